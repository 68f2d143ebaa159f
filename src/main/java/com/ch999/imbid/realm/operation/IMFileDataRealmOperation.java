/*
 * Gives the chat plain-object access to IMFileDataBean rows. Every method opens the default Realm,
 * works inside it and closes it before returning. Reads hand back detached copies, so callers may
 * keep them after the Realm closes, but changes must be written back through insertOrUpdate or the
 * update helpers.
 */
package com.ch999.imbid.realm.operation;

import com.ch999.imbid.realm.object.IMFileDataBean;

import java.util.List;

import io.realm.Realm;

/** Keeps the chat's local files (voice, image, video being sent) in the default Realm, by id. */
public class IMFileDataRealmOperation {
    private static final IMFileDataRealmOperation INSTANCE = new IMFileDataRealmOperation();

    public static IMFileDataRealmOperation getInstance() {
        return INSTANCE;
    }

    /** The file with this id; null if none. */
    public IMFileDataBean getOne(long id) {
        try (Realm realm = Realm.getDefaultInstance()) {
            IMFileDataBean bean = realm.where(IMFileDataBean.class).equalTo("id", id).findFirst();
            // copyFromRealm detaches the row, which keeps the object readable after
            // try-with-resources closes the Realm.
            return bean == null ? null : realm.copyFromRealm(bean);
        }
    }

    /** The files from one user to another that have not gone out yet (status 4 is sent). */
    public List<IMFileDataBean> getCurrentConFiles(String from, String to) {
        try (Realm realm = Realm.getDefaultInstance()) {
            // Rows with status 1, 2 or 3 are returned and rows with 4 are excluded; no match gives
            // an empty list.
            return realm.copyFromRealm(realm.where(IMFileDataBean.class).equalTo("from", from).equalTo("to", to)
                    .notEqualTo("status", 4).findAll());
        }
    }

    /** Stores the file; false when there is none to store. */
    public boolean insertOrUpdate(IMFileDataBean bean) {
        if (bean == null) return false;
        try (Realm realm = Realm.getDefaultInstance()) {
            // executeTransaction blocks the calling thread until the write commits.
            realm.executeTransaction(r -> r.insertOrUpdate(bean));
        }
        return true;
    }

    /** The time of the message the file went out with, which identifies that message; 0 if the file is unknown. */
    public long getCreateTime(long id) {
        IMFileDataBean bean = getOne(id);
        // A missing row falls back to 0.
        return bean == null ? 0 : bean.getCreateTime();
    }

    public void updateCreateTime(long id, long createTime) {
        update(id, bean -> bean.setCreateTime(createTime));
    }

    /** The file's upload state. */
    public void updateStatus(long id, int status) {
        update(id, bean -> bean.setStatus(status));
    }

    /**
     * Finds the managed row inside the write transaction, so the change is saved on commit. An
     * unknown id changes nothing and reports nothing.
     */
    private void update(long id, Change change) {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> {
                IMFileDataBean bean = r.where(IMFileDataBean.class).equalTo("id", id).findFirst();
                if (bean != null) change.apply(bean);
            });
        }
    }

    private interface Change {
        void apply(IMFileDataBean bean);
    }
}
