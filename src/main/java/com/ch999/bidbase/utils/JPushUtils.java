/*
 * Singleton wrapper over the JiujiPush library. init must run before getInstance returns anything
 * but null. Alias binding and tag adding go straight to JiujiPush, while a set of tag ids is kept
 * in memory and saved to ACache under ACACHE_KEY as one comma-joined string.
 */
package com.ch999.bidbase.utils;

import android.content.Context;
import android.text.TextUtils;

import com.ch999.xpush.util.JiujiPush;
import com.gardevex.mylib.Tools.Tools;
import com.gardevex.mylib.utils.ACache;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class JPushUtils {

    private String TAG = getClass().getSimpleName();
    /**
     * Volatile so the double-checked locking in init publishes a fully built instance.
     */
    private static volatile JPushUtils instance;
    private Context mContext;

    public static String ACACHE_KEY = "ppidtags";
    private Set<String> mTagsPpid;

    private String mCityID = "";

    /**
     * JPush是否已经初始化
     */
    public static boolean isJpushInit = false;

    private JPushUtils(Context context) {
        this.mContext = context;
        mTagsPpid = new HashSet<String>();
    }

    /**
     * Only the first context is kept; later calls are no-ops.
     */
    public static void init(Context context) {
        if (instance == null) {
            synchronized (JPushUtils.class) {
                if (instance == null) {
                    instance = new JPushUtils(context);
                }
            }
        }
    }

    public static JPushUtils getInstance() {
        return instance;
    }

    /**
     * 绑定或解绑别名
     *
     * @param mLoginName 会员登录名
     */
    public void setAligsUserID(String mLoginName) {
        // A null or empty name unbinds, passing that same empty value on; anything else binds.
        if (Tools.isEmpty(mLoginName)) {
            JiujiPush.getInstance().unBindAlias(mLoginName);
        } else {
            JiujiPush.getInstance().bindAlias(mLoginName);
        }

    }

    /**
     * 清理tags
     */
    public void clearTags() {
        // Only the cached string is blanked; mTagsPpid and the tags held by JiujiPush keep their
        // contents.
        ACache aCache = ACache.get(mContext);
        aCache.put(ACACHE_KEY, "");
    }

    /**
     * 增加标签
     */
    public void addPushTag(String tag) {
        JiujiPush.getInstance().addTags(tag);
    }

    private Set<String> getTags() {
        if (mTagsPpid != null) {
            // Adds the current city id on every call; it is "" until setCityID runs.
            mTagsPpid.add(getCityID());
        }
        return mTagsPpid;
    }

    private void addPPID(String mPPID) {
        if (TextUtils.isEmpty(mPPID)) {
            new RuntimeException("ppid is null.");
        }
        // Set.add returns false for a duplicate, so the cache is rewritten only on a new id. For
        // {"a","b"} it stores "a,b," with a trailing comma, in HashSet order.
        if (mTagsPpid.add(mPPID)) {
            Iterator iterator = mTagsPpid.iterator();
            StringBuffer sb = new StringBuffer();
            while (iterator.hasNext()) {
                sb.append(iterator.next()).append(",");
            }
            ACache aCache = ACache.get(mContext);
            aCache.put(ACACHE_KEY, sb.toString());
        }
    }

    private String getCityID() {
        return mCityID;
    }

    private void setCityID(String mCityID) {
        if (TextUtils.isEmpty(mCityID)) {
            new RuntimeException("ppid is null.");
        }
        this.mCityID = mCityID;
    }
}
