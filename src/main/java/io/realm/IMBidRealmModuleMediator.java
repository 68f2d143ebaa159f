/*
 * Routes every schema and object operation the Realm library asks of this module to one of six
 * per-model proxy classes. Each method first works out the model class, or takes the simple name
 * it is given, and then walks an equals chain over the six types. On a match it calls that proxy's
 * static method; when nothing matches it throws the base mediator's missing-proxy exception. The
 * only shared state is the immutable MODEL_CLASSES set, built once in the static block. The bulk
 * insert methods pick the proxy from the first element of the collection and hand the rest of the
 * iterator to that same proxy.
 */
package io.realm;

import android.util.JsonReader;

import com.ch999.imbid.realm.object.IMFileDataBean;
import com.ch999.imbid.realm.object.IMOrderDataBean;
import com.ch999.imbid.realm.object.IMOrderNameBean;
import com.ch999.imbid.realm.object.IMProductDataBean;
import com.ch999.imbid.realm.object.IMStaffInfo;
import com.ch999.imbid.realm.object.IMUserInfo;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Marks this class as the module that groups the six model classes; the mediator subclass supplies
 * the per-class dispatch methods that RealmProxyMediator declares.
 */
@RealmModule
class IMBidRealmModuleMediator extends RealmProxyMediator {

    /**
     * The fixed set of model types this module serves. It is wrapped unmodifiable, so the single
     * instance that getModelClasses hands out cannot be changed by any caller.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The initial capacity of 6 matches the adds below. Adding a model means adding it here
        // and to every equals chain in this class; any chain that lacks it sends that class to the
        // missing-proxy exception.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(6);
        modelClasses.add(IMStaffInfo.class);
        modelClasses.add(IMOrderNameBean.class);
        modelClasses.add(IMProductDataBean.class);
        modelClasses.add(IMOrderDataBean.class);
        modelClasses.add(IMUserInfo.class);
        modelClasses.add(IMFileDataBean.class);
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // Builds a new map on every call, with one entry per model, each value taken from that
        // proxy's own expected schema. The keys are the same six classes as MODEL_CLASSES, so the
        // two must be kept in step.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(6);
        infoMap.put(IMStaffInfo.class, com_ch999_imbid_realm_object_IMStaffInfoRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(IMOrderNameBean.class, com_ch999_imbid_realm_object_IMOrderNameBeanRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(IMProductDataBean.class, com_ch999_imbid_realm_object_IMProductDataBeanRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(IMOrderDataBean.class, com_ch999_imbid_realm_object_IMOrderDataBeanRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(IMUserInfo.class, com_ch999_imbid_realm_object_IMUserInfoRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(IMFileDataBean.class, com_ch999_imbid_realm_object_IMFileDataBeanRealmProxy.getExpectedObjectSchemaInfo());
        return infoMap;
    }

    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // checkClass from the base mediator runs before any comparison. The final else still
        // catches any class that gets past it without matching one of the six.
        checkClass(clazz);

        // Each branch passes the caller's OsSchemaInfo to the matching proxy, which builds the
        // column info for that one table.
        if (clazz.equals(IMStaffInfo.class)) {
            return com_ch999_imbid_realm_object_IMStaffInfoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(IMOrderNameBean.class)) {
            return com_ch999_imbid_realm_object_IMOrderNameBeanRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(IMProductDataBean.class)) {
            return com_ch999_imbid_realm_object_IMProductDataBeanRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(IMOrderDataBean.class)) {
            return com_ch999_imbid_realm_object_IMOrderDataBeanRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(IMUserInfo.class)) {
            return com_ch999_imbid_realm_object_IMUserInfoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(IMFileDataBean.class)) {
            return com_ch999_imbid_realm_object_IMFileDataBeanRealmProxy.createColumnInfo(schemaInfo);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        // Maps a model class to its bare name with no package; for example, IMUserInfo.class
        // yields "IMUserInfo". getClazzImpl below is its inverse, so both chains must list the
        // same six names spelled identically.
        if (clazz.equals(IMStaffInfo.class)) {
            return "IMStaffInfo";
        } else if (clazz.equals(IMOrderNameBean.class)) {
            return "IMOrderNameBean";
        } else if (clazz.equals(IMProductDataBean.class)) {
            return "IMProductDataBean";
        } else if (clazz.equals(IMOrderDataBean.class)) {
            return "IMOrderDataBean";
        } else if (clazz.equals(IMUserInfo.class)) {
            return "IMUserInfo";
        } else if (clazz.equals(IMFileDataBean.class)) {
            return "IMFileDataBean";
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public Class<? extends RealmModel> getClazzImpl(String className) {
        // Validation comes before the chain, so the equals calls below run only on a name that
        // checkClassName accepted.
        checkClassName(className);

        // The lookup uses an exact, case-sensitive match. "IMOrderDataBean" returns
        // IMOrderDataBean.class, while "imorderdatabean" or
        // "com.ch999.imbid.realm.object.IMOrderDataBean" falls through to the missing-proxy
        // exception.
        if (className.equals("IMStaffInfo")) {
            return IMStaffInfo.class;
        } else if (className.equals("IMOrderNameBean")) {
            return IMOrderNameBean.class;
        } else if (className.equals("IMProductDataBean")) {
            return IMProductDataBean.class;
        } else if (className.equals("IMOrderDataBean")) {
            return IMOrderDataBean.class;
        } else if (className.equals("IMUserInfo")) {
            return IMUserInfo.class;
        } else if (className.equals("IMFileDataBean")) {
            return IMFileDataBean.class;
        } else {
            throw getMissingProxyClassException(className);
        }
    }

    @Override
    public boolean hasPrimaryKeyImpl(Class<? extends RealmModel> clazz) {
        // This uses isAssignableFrom rather than equals, so a proxy subclass of one of these
        // models also answers true. IMOrderNameBean is the one model left out, so it and its proxy
        // report no primary key; keep this list in step with the key fields on the models.
        return IMStaffInfo.class.isAssignableFrom(clazz)
                || IMProductDataBean.class.isAssignableFrom(clazz)
                || IMOrderDataBean.class.isAssignableFrom(clazz)
                || IMUserInfo.class.isAssignableFrom(clazz)
                || IMFileDataBean.class.isAssignableFrom(clazz);
    }

    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context object is fetched once and reused for both the set and the clear below.
        // Every proxy is built with a no-argument constructor, so this context is the only route
        // shown for the realm, row and column info.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // The context must be filled before any proxy is constructed. The five arguments are
            // stored exactly as given, with baseRealm narrowed to BaseRealm; a baseRealm of
            // another type fails this cast inside the try.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // The class check runs inside the try, after set. A rejected class therefore still
            // leaves through finally and clears the context.
            checkClass(clazz);

            // The class itself is matched, not its supertypes. The new proxy is returned through
            // clazz.cast, so the caller gets the requested model type, backed by the row placed in
            // the context.
            if (clazz.equals(IMStaffInfo.class)) {
                return clazz.cast(new com_ch999_imbid_realm_object_IMStaffInfoRealmProxy());
            } else if (clazz.equals(IMOrderNameBean.class)) {
                return clazz.cast(new com_ch999_imbid_realm_object_IMOrderNameBeanRealmProxy());
            } else if (clazz.equals(IMProductDataBean.class)) {
                return clazz.cast(new com_ch999_imbid_realm_object_IMProductDataBeanRealmProxy());
            } else if (clazz.equals(IMOrderDataBean.class)) {
                return clazz.cast(new com_ch999_imbid_realm_object_IMOrderDataBeanRealmProxy());
            } else if (clazz.equals(IMUserInfo.class)) {
                return clazz.cast(new com_ch999_imbid_realm_object_IMUserInfoRealmProxy());
            } else if (clazz.equals(IMFileDataBean.class)) {
                return clazz.cast(new com_ch999_imbid_realm_object_IMFileDataBeanRealmProxy());
            } else {
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Clearing in finally runs after a successful return and after any exception. The
            // realm, row and column info set above therefore do not linger for the next
            // newInstance call on this context.
            objectContext.clear();
        }
    }

    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // The test uses equals, so it depends on the unwrapping just above. A managed IMStaffInfo
        // proxy resolves to IMStaffInfo.class through getSuperclass, and a plain unmanaged
        // IMStaffInfo resolves to itself; both reach this branch.
        if (clazz.equals(IMStaffInfo.class)) {
            // Column info is read from the realm's current schema and cast to the proxy's own
            // ColumnInfo subtype. The update flag, cache and import flags pass through untouched,
            // and the result is cast back to the caller's type.
            return clazz.cast(com_ch999_imbid_realm_object_IMStaffInfoRealmProxy.copyOrUpdate(realm, (com_ch999_imbid_realm_object_IMStaffInfoRealmProxy.IMStaffInfoColumnInfo) realm.getSchema().getColumnInfo(IMStaffInfo.class), (IMStaffInfo) obj, update, cache, flags));
        } else if (clazz.equals(IMOrderNameBean.class)) {
            return clazz.cast(com_ch999_imbid_realm_object_IMOrderNameBeanRealmProxy.copyOrUpdate(realm, (com_ch999_imbid_realm_object_IMOrderNameBeanRealmProxy.IMOrderNameBeanColumnInfo) realm.getSchema().getColumnInfo(IMOrderNameBean.class), (IMOrderNameBean) obj, update, cache, flags));
        } else if (clazz.equals(IMProductDataBean.class)) {
            return clazz.cast(com_ch999_imbid_realm_object_IMProductDataBeanRealmProxy.copyOrUpdate(realm, (com_ch999_imbid_realm_object_IMProductDataBeanRealmProxy.IMProductDataBeanColumnInfo) realm.getSchema().getColumnInfo(IMProductDataBean.class), (IMProductDataBean) obj, update, cache, flags));
        } else if (clazz.equals(IMOrderDataBean.class)) {
            return clazz.cast(com_ch999_imbid_realm_object_IMOrderDataBeanRealmProxy.copyOrUpdate(realm, (com_ch999_imbid_realm_object_IMOrderDataBeanRealmProxy.IMOrderDataBeanColumnInfo) realm.getSchema().getColumnInfo(IMOrderDataBean.class), (IMOrderDataBean) obj, update, cache, flags));
        } else if (clazz.equals(IMUserInfo.class)) {
            return clazz.cast(com_ch999_imbid_realm_object_IMUserInfoRealmProxy.copyOrUpdate(realm, (com_ch999_imbid_realm_object_IMUserInfoRealmProxy.IMUserInfoColumnInfo) realm.getSchema().getColumnInfo(IMUserInfo.class), (IMUserInfo) obj, update, cache, flags));
        } else if (clazz.equals(IMFileDataBean.class)) {
            return clazz.cast(com_ch999_imbid_realm_object_IMFileDataBeanRealmProxy.copyOrUpdate(realm, (com_ch999_imbid_realm_object_IMFileDataBeanRealmProxy.IMFileDataBeanColumnInfo) realm.getSchema().getColumnInfo(IMFileDataBean.class), (IMFileDataBean) obj, update, cache, flags));
        } else {
            // No checkClass call precedes this chain, so an object of an unknown type is only
            // rejected here, after the class has been worked out.
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public long insert(Realm realm, RealmModel object, Map<RealmModel,Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        // Returns the long produced by the proxy's insert. The caller's cache map is passed
        // straight through, so the caller can keep using it across several calls.
        if (clazz.equals(IMStaffInfo.class)) {
            return com_ch999_imbid_realm_object_IMStaffInfoRealmProxy.insert(realm, (IMStaffInfo) object, cache);
        } else if (clazz.equals(IMOrderNameBean.class)) {
            return com_ch999_imbid_realm_object_IMOrderNameBeanRealmProxy.insert(realm, (IMOrderNameBean) object, cache);
        } else if (clazz.equals(IMProductDataBean.class)) {
            return com_ch999_imbid_realm_object_IMProductDataBeanRealmProxy.insert(realm, (IMProductDataBean) object, cache);
        } else if (clazz.equals(IMOrderDataBean.class)) {
            return com_ch999_imbid_realm_object_IMOrderDataBeanRealmProxy.insert(realm, (IMOrderDataBean) object, cache);
        } else if (clazz.equals(IMUserInfo.class)) {
            return com_ch999_imbid_realm_object_IMUserInfoRealmProxy.insert(realm, (IMUserInfo) object, cache);
        } else if (clazz.equals(IMFileDataBean.class)) {
            return com_ch999_imbid_realm_object_IMFileDataBeanRealmProxy.insert(realm, (IMFileDataBean) object, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // Bulk insert. An empty collection gives an iterator with no elements, so the method
        // returns without writing anything and without throwing.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // A single cache, sized to the collection, serves both the first-element insert and the
        // iterator insert below, so both share what was recorded for objects already inserted in
        // this call.
        Map<RealmModel,Long> cache = new HashMap<RealmModel,Long>(objects.size());
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz beforehand.
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());
            // Only the first element's class is inspected here. It decides which proxy receives
            // every later element of the collection.
            if (clazz.equals(IMStaffInfo.class)) {
                com_ch999_imbid_realm_object_IMStaffInfoRealmProxy.insert(realm, (IMStaffInfo) object, cache);
            } else if (clazz.equals(IMOrderNameBean.class)) {
                com_ch999_imbid_realm_object_IMOrderNameBeanRealmProxy.insert(realm, (IMOrderNameBean) object, cache);
            } else if (clazz.equals(IMProductDataBean.class)) {
                com_ch999_imbid_realm_object_IMProductDataBeanRealmProxy.insert(realm, (IMProductDataBean) object, cache);
            } else if (clazz.equals(IMOrderDataBean.class)) {
                com_ch999_imbid_realm_object_IMOrderDataBeanRealmProxy.insert(realm, (IMOrderDataBean) object, cache);
            } else if (clazz.equals(IMUserInfo.class)) {
                com_ch999_imbid_realm_object_IMUserInfoRealmProxy.insert(realm, (IMUserInfo) object, cache);
            } else if (clazz.equals(IMFileDataBean.class)) {
                com_ch999_imbid_realm_object_IMFileDataBeanRealmProxy.insert(realm, (IMFileDataBean) object, cache);
            } else {
                // An unsupported first element throws before anything else is read from the
                // iterator. Whatever the proxy inserted earlier in this call is not undone by this
                // method.
                throw getMissingProxyClassException(clazz);
            }
            // The iterator now sits just past the first element, so the iterator overload receives
            // only the rest. For example, with [a, b, c] all of type IMFileDataBean, a goes
            // through the single-object insert above, and b and c go to the IMFileDataBean proxy
            // here, all sharing one cache. A one-element collection skips this block.
            if(iterator.hasNext()) {
                if (clazz.equals(IMStaffInfo.class)) {
                    com_ch999_imbid_realm_object_IMStaffInfoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(IMOrderNameBean.class)) {
                    com_ch999_imbid_realm_object_IMOrderNameBeanRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(IMProductDataBean.class)) {
                    com_ch999_imbid_realm_object_IMProductDataBeanRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(IMOrderDataBean.class)) {
                    com_ch999_imbid_realm_object_IMOrderDataBeanRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(IMUserInfo.class)) {
                    com_ch999_imbid_realm_object_IMUserInfoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(IMFileDataBean.class)) {
                    com_ch999_imbid_realm_object_IMFileDataBeanRealmProxy.insert(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }
    
    @Override
    public long insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel,Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // Follows the same unwrapping and routing as the single-object insert but calls each
        // proxy's insertOrUpdate, so how a row whose key already exists is handled is up to the
        // proxy. The proxy's long is returned unchanged.
        if (clazz.equals(IMStaffInfo.class)) {
            return com_ch999_imbid_realm_object_IMStaffInfoRealmProxy.insertOrUpdate(realm, (IMStaffInfo) obj, cache);
        } else if (clazz.equals(IMOrderNameBean.class)) {
            return com_ch999_imbid_realm_object_IMOrderNameBeanRealmProxy.insertOrUpdate(realm, (IMOrderNameBean) obj, cache);
        } else if (clazz.equals(IMProductDataBean.class)) {
            return com_ch999_imbid_realm_object_IMProductDataBeanRealmProxy.insertOrUpdate(realm, (IMProductDataBean) obj, cache);
        } else if (clazz.equals(IMOrderDataBean.class)) {
            return com_ch999_imbid_realm_object_IMOrderDataBeanRealmProxy.insertOrUpdate(realm, (IMOrderDataBean) obj, cache);
        } else if (clazz.equals(IMUserInfo.class)) {
            return com_ch999_imbid_realm_object_IMUserInfoRealmProxy.insertOrUpdate(realm, (IMUserInfo) obj, cache);
        } else if (clazz.equals(IMFileDataBean.class)) {
            return com_ch999_imbid_realm_object_IMFileDataBeanRealmProxy.insertOrUpdate(realm, (IMFileDataBean) obj, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        // Mirrors the bulk insert with insertOrUpdate. As there, an empty collection is a no-op,
        // and the cache is created once per call.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // The first element is consumed here and both decides and starts the routing. The
        // remaining elements are not type-checked by this method before the proxy receives them.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz beforehand.
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());
            if (clazz.equals(IMStaffInfo.class)) {
                com_ch999_imbid_realm_object_IMStaffInfoRealmProxy.insertOrUpdate(realm, (IMStaffInfo) object, cache);
            } else if (clazz.equals(IMOrderNameBean.class)) {
                com_ch999_imbid_realm_object_IMOrderNameBeanRealmProxy.insertOrUpdate(realm, (IMOrderNameBean) object, cache);
            } else if (clazz.equals(IMProductDataBean.class)) {
                com_ch999_imbid_realm_object_IMProductDataBeanRealmProxy.insertOrUpdate(realm, (IMProductDataBean) object, cache);
            } else if (clazz.equals(IMOrderDataBean.class)) {
                com_ch999_imbid_realm_object_IMOrderDataBeanRealmProxy.insertOrUpdate(realm, (IMOrderDataBean) object, cache);
            } else if (clazz.equals(IMUserInfo.class)) {
                com_ch999_imbid_realm_object_IMUserInfoRealmProxy.insertOrUpdate(realm, (IMUserInfo) object, cache);
            } else if (clazz.equals(IMFileDataBean.class)) {
                com_ch999_imbid_realm_object_IMFileDataBeanRealmProxy.insertOrUpdate(realm, (IMFileDataBean) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // As in the bulk insert, [x, y] of type IMUserInfo sends x through the single-object
            // call and y through the IMUserInfo proxy's iterator overload. A single element skips
            // this block.
            if (iterator.hasNext()) {
                if (clazz.equals(IMStaffInfo.class)) {
                    com_ch999_imbid_realm_object_IMStaffInfoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(IMOrderNameBean.class)) {
                    com_ch999_imbid_realm_object_IMOrderNameBeanRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(IMProductDataBean.class)) {
                    com_ch999_imbid_realm_object_IMProductDataBeanRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(IMOrderDataBean.class)) {
                    com_ch999_imbid_realm_object_IMOrderDataBeanRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(IMUserInfo.class)) {
                    com_ch999_imbid_realm_object_IMUserInfoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(IMFileDataBean.class)) {
                    com_ch999_imbid_realm_object_IMFileDataBeanRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }
    
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The class is checked before any JSON is read, so an unsupported type fails without
        // touching the JSONObject.
        checkClass(clazz);

        // The update flag and the JSONObject go unchanged to the proxy, which does the parsing. A
        // JSONException from the proxy propagates to the caller, and the result is cast back to
        // the requested type.
        if (clazz.equals(IMStaffInfo.class)) {
            return clazz.cast(com_ch999_imbid_realm_object_IMStaffInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(IMOrderNameBean.class)) {
            return clazz.cast(com_ch999_imbid_realm_object_IMOrderNameBeanRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(IMProductDataBean.class)) {
            return clazz.cast(com_ch999_imbid_realm_object_IMProductDataBeanRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(IMOrderDataBean.class)) {
            return clazz.cast(com_ch999_imbid_realm_object_IMOrderDataBeanRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(IMUserInfo.class)) {
            return clazz.cast(com_ch999_imbid_realm_object_IMUserInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(IMFileDataBean.class)) {
            return clazz.cast(com_ch999_imbid_realm_object_IMFileDataBeanRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        // As with the JSON-object path, validation comes first, so an unsupported class throws
        // before the reader is advanced.
        checkClass(clazz);

        // The proxy reads from the caller's JsonReader and returns the created object. Any
        // IOException from the stream propagates through this method unchanged.
        if (clazz.equals(IMStaffInfo.class)) {
            return clazz.cast(com_ch999_imbid_realm_object_IMStaffInfoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(IMOrderNameBean.class)) {
            return clazz.cast(com_ch999_imbid_realm_object_IMOrderNameBeanRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(IMProductDataBean.class)) {
            return clazz.cast(com_ch999_imbid_realm_object_IMProductDataBeanRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(IMOrderDataBean.class)) {
            return clazz.cast(com_ch999_imbid_realm_object_IMOrderDataBeanRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(IMUserInfo.class)) {
            return clazz.cast(com_ch999_imbid_realm_object_IMUserInfoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(IMFileDataBean.class)) {
            return clazz.cast(com_ch999_imbid_realm_object_IMFileDataBeanRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        if (clazz.equals(IMStaffInfo.class)) {
            // The top object is copied at depth 0. maxDepth and the caller's cache go with it
            // unchanged, and the copy is cast back to the caller's type.
            return clazz.cast(com_ch999_imbid_realm_object_IMStaffInfoRealmProxy.createDetachedCopy((IMStaffInfo) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(IMOrderNameBean.class)) {
            return clazz.cast(com_ch999_imbid_realm_object_IMOrderNameBeanRealmProxy.createDetachedCopy((IMOrderNameBean) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(IMProductDataBean.class)) {
            return clazz.cast(com_ch999_imbid_realm_object_IMProductDataBeanRealmProxy.createDetachedCopy((IMProductDataBean) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(IMOrderDataBean.class)) {
            return clazz.cast(com_ch999_imbid_realm_object_IMOrderDataBeanRealmProxy.createDetachedCopy((IMOrderDataBean) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(IMUserInfo.class)) {
            return clazz.cast(com_ch999_imbid_realm_object_IMUserInfoRealmProxy.createDetachedCopy((IMUserInfo) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(IMFileDataBean.class)) {
            return clazz.cast(com_ch999_imbid_realm_object_IMFileDataBeanRealmProxy.createDetachedCopy((IMFileDataBean) realmObject, 0, maxDepth, cache));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public <E extends RealmModel> boolean isEmbedded(Class<E> clazz) {
        // There is no checkClass call here. The six known models all answer false, and an unknown
        // class reaches the final else and throws, rather than returning false.
        if (clazz.equals(IMStaffInfo.class)) {
            return false;
        } else if (clazz.equals(IMOrderNameBean.class)) {
            return false;
        } else if (clazz.equals(IMProductDataBean.class)) {
            return false;
        } else if (clazz.equals(IMOrderDataBean.class)) {
            return false;
        } else if (clazz.equals(IMUserInfo.class)) {
            return false;
        } else if (clazz.equals(IMFileDataBean.class)) {
            return false;
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public <E extends RealmModel> void updateEmbeddedObject(Realm realm, E unmanagedObject, E managedObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) managedObject.getClass().getSuperclass();

        // Consistent with isEmbedded returning false for all six, every known class throws the
        // not-embedded exception with its fully qualified name. Only an unknown class gets the
        // missing-proxy exception instead.
        if (clazz.equals(IMStaffInfo.class)) {
            throw getNotEmbeddedClassException("com.ch999.imbid.realm.object.IMStaffInfo");
        } else if (clazz.equals(IMOrderNameBean.class)) {
            throw getNotEmbeddedClassException("com.ch999.imbid.realm.object.IMOrderNameBean");
        } else if (clazz.equals(IMProductDataBean.class)) {
            throw getNotEmbeddedClassException("com.ch999.imbid.realm.object.IMProductDataBean");
        } else if (clazz.equals(IMOrderDataBean.class)) {
            throw getNotEmbeddedClassException("com.ch999.imbid.realm.object.IMOrderDataBean");
        } else if (clazz.equals(IMUserInfo.class)) {
            throw getNotEmbeddedClassException("com.ch999.imbid.realm.object.IMUserInfo");
        } else if (clazz.equals(IMFileDataBean.class)) {
            throw getNotEmbeddedClassException("com.ch999.imbid.realm.object.IMFileDataBean");
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public boolean transformerApplied() {
        // Returns the constant true on every call, whatever the state of any realm or model class.
        return true;
    }
}
