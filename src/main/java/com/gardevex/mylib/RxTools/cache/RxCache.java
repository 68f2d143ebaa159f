/*
 * Caches objects in Realm as CacheEntity rows whose key is the MD5 hex of the caller's key and
 * whose version is the app version code, so entries written by another app version are not found
 * by the lookups or by remove. put writes at once on the calling thread, storing the object's
 * toString text and simple class name. The observer-based reads run the lookup on a background
 * scheduler, delivering on the main thread or on the computation scheduler. Every operation gets
 * its own Realm instance from LibApplication's shared configuration.
 */
package com.gardevex.mylib.RxTools.cache;

import android.content.Context;
import android.content.pm.PackageManager;

import com.gardevex.mylib.Tools.Tools;

import io.realm.Realm;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RxCache {
    Context context;
    private Realm mRealm;
    private String UNIQUENAME = "RxCache";
    private int DISK_CACHE_MAX_SIZE = 1024 * 1024 * 50;

    private RxCache(Context context) {
        this.context = context;
    }

    /**
     * Each call makes a new instance; nothing is kept between calls except what Realm stores.
     */
    public static RxCache get(Context context) {
        return new RxCache(context);
    }

    public void put(String key, Object object) {
        save(key, object);
    }

    /**
     * Looks up on the io scheduler and delivers the value on the Android main thread.
     */
    public void get(String key, Observer<Object> observer) {
        obs(key).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * Both the lookup and the delivery run on the computation scheduler, for callers off the main
     * thread.
     */
    public void getCache(String key, Observer<Object> observer) {
        obs(key).subscribeOn(Schedulers.computation()).observeOn(Schedulers.computation()).subscribe(observer);
    }

    private Observable<Object> obs(final String key) {
        return Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                // Emits the stored value, or null when no row matches key and current version.
                subscriber.onNext(getObject(key));
            }
        });
    }

    private Object getObject(String key) {
        // This Realm instance is closed once the value has been read.
        Realm realm = Realm.getInstance(LibApplication.mRealmConfigurationInstance);
        try {
            // Both filters must match: a row saved under an older version code is skipped even
            // when its key matches.
            CacheEntity entity = realm.where(CacheEntity.class).equalTo("version", String.valueOf(Tools.getVersionCode(context))).equalTo("key", hashKeyForDisk(key)).findFirst();
            if (entity != null) {
                return entity.getValue();
            }
            return null;
        } finally {
            realm.close();
        }
    }

    /**
     * Same lookup as getObject, but returns the row itself, null when none matches, taking the
     * version from getVersionCode().
     */
    public CacheEntity getCache(String key) {
        Realm realm = Realm.getInstance(LibApplication.mRealmConfigurationInstance);
        CacheEntity entity = realm.where(CacheEntity.class).equalTo("key", hashKeyForDisk(key)).equalTo("version", String.valueOf(getVersionCode())).findFirst();
        if (entity != null) {
            return entity;
        }
        return null;
    }

    public int getVersionCode() {
        int version = 0;
        try {
            version = context.getPackageManager().
                    getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    private Observable<Boolean> obs(final String key, final Object object) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                save(key, object);
            }
        });
    }

    /**
     * 存储Realm
     */
    private void save(final String key, final Object object) {
        // The object must be non-null, since its toString and class are read; copyToRealmOrUpdate
        // replaces an existing row with the same primary key.
        Realm saveRealm = Realm.getInstance(LibApplication.mRealmConfigurationInstance);
        saveRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                CacheEntity entity = new CacheEntity();
                entity.setKey(hashKeyForDisk(key));
                entity.setValue(object.toString());
                entity.setCla(object.getClass().getSimpleName());
                entity.setVersion(String.valueOf(Tools.getVersionCode(context)));//增加版本区分
                realm.copyToRealmOrUpdate(entity); //更新
            }
        });
        saveRealm.close();
    }

    /**
     * 删除当前版本下的key
     */
    public void remove(final String key) {
        // Deletes only rows for this key under the current version code; rows from other versions
        // remain.
        mRealm = Realm.getInstance(LibApplication.mRealmConfigurationInstance);
        mRealm.executeTransaction(realm -> {
            mRealm.where(CacheEntity.class).equalTo("key", hashKeyForDisk(key)).equalTo("version", String.valueOf(getVersionCode())).findAll().deleteAllFromRealm();
        });
        mRealm.close();
    }


    /**
     * 清除所有缓存
     */
    public void clearAllCache() {
        mRealm = Realm.getInstance(LibApplication.mRealmConfigurationInstance);
        mRealm.executeTransaction(realm -> {
            // No version filter here, so rows from every app version are deleted.
            mRealm.where(CacheEntity.class).findAll().deleteAllFromRealm();
        });
        mRealm.close();
    }


    /**
     * 将key转为MD5十六进制串,无MD5时用hashCode
     */
    public static String hashKeyForDisk(String key) {
        String cacheKey;
        try {
            // MD5 gives 16 bytes, turned into 32 hex characters; if MD5 is unavailable the decimal
            // String.hashCode of the key is used instead.
            final MessageDigest mDigest = MessageDigest.getInstance("MD5");
            mDigest.update(key.getBytes());
            cacheKey = bytesToHexString(mDigest.digest());
        } catch (NoSuchAlgorithmException e) {
            cacheKey = String.valueOf(key.hashCode());
        }
        return cacheKey;
    }

    /**
     * 字节数组转十六进制字符串
     */
    private static String bytesToHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            // Masking gives 0 to 255, so byte -1 becomes "ff" and byte 10 becomes "a", padded to
            // "0a" so each byte takes exactly two characters.
            String hex = Integer.toHexString(0xFF & bytes[i]);
            if (hex.length() == 1) {
                sb.append('0');
            }
            sb.append(hex);
        }
        return sb.toString();
    }
}
