/*
 * Builds and opens in-app routes: a Builder collects a scheme, path, Bundle and request code, then
 * create() makes an MDRouters with a Context or Activity, and go() hands the final path to the
 * Routers library. createRounter applies the scheme first, then the path, then the Bundle, because
 * setBundle rewrites the path by adding the scheme prefix and a query string built from the
 * Bundle. The default scheme, the original route URL and the build callback are static, so every
 * builder and router shares them. go() calls openForResult when a non-zero request code was set
 * and open otherwise, passing the shared original URL each time.
 */
package com.gardevex.mylib.Routers;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.github.mzule.activityrouter.router.RouterCallback;
import com.github.mzule.activityrouter.router.Routers;
import com.gardevex.mylib.Tools.Logs;
import com.gardevex.mylib.Tools.Tools;

import java.util.Set;

public class MDRouters {
    /**
     * 默认路由前缀,可配置
     */
    private static String mDefaultScheme = "jiuji://";
    /**
     * 源网址
     */
    private static String mOriginalRouteUrl = "";
    /**
     * Static, so one callback set through setCallBack is notified by every Builder.build call.
     */
    private static CallBack mCallBack;
    /**
     * Copied from the default when the instance is created, so a later setDefaultScheme affects
     * only routers created after it.
     */
    private String mScheme = mDefaultScheme;
    private String mPath;
    private Bundle mBundle;
    private Context mContext;
    /**
     * Zero means a plain open; any other value makes go() open for a result.
     */
    private int mRequestCode;
    private Activity mActivity;

    /**
     * 设置路由前缀,可配置
     *
     * @param scheme
     */
    public static void setDefaultScheme(String scheme) {
        mDefaultScheme = scheme;
    }

    /**
     * @return 获取路由前缀
     */
    public static String getDefaultScheme() {
        return mDefaultScheme;
    }

    /**
     * Keeps the first non-empty URL: after setting "a", a call with "b" leaves "a", while a null
     * or empty argument resets it so the next non-empty value is taken.
     */
    public static void setOriginalRouteUrl(String originalRouteUrl) {
        if (TextUtils.isEmpty(originalRouteUrl)) {
            mOriginalRouteUrl = "";
            return;
        }
        if (TextUtils.isEmpty(mOriginalRouteUrl)) {
            mOriginalRouteUrl = originalRouteUrl;
        }
    }

    public static String getOriginalRouteUrl() {
        return mOriginalRouteUrl;
    }

    public static void setCallBack(CallBack callBack) {
        mCallBack = callBack;
    }

    public String getScheme() {
        return mScheme;
    }

    public void setScheme(String scheme) {
        mScheme = scheme;
    }

    public String getPath() {
        return mPath;
    }

    public void setPath(String path) {
        // A null or empty path is ignored and any earlier mPath stays.
        if (TextUtils.isEmpty(path)) return;
        // 全角问号转为半角
        path = path.replace("？", "?");
        mPath = path;
        if (mPath.startsWith("http")) {
            if (!mPath.contains("?")) {
                mPath = path;
            }
        }
    }

    public Bundle getBundle() {
        return mBundle;
    }

    /**
     * Joins the Bundle entries into "key=value" pairs separated by '&' and appends them to the
     * path already set, so setPath must run first.
     */
    public void setBundle(Bundle bundle) {
        mBundle = bundle;
        // The bundle must be non-null here; createRounter only calls this with a non-null Bundle.
        Set<String> ss = bundle.keySet();
        StringBuilder cmd = new StringBuilder();
        if (ss.size() > 0) {
            for (String key : ss) {
                // Values go through StringBuilder.append(Object), so {id=5, t=x} gives "id=5&t=x&"
                // before the trailing '&' is removed; pair order follows keySet iteration.
                cmd.append(key).append("=").append(bundle.get(key)).append("&");
            }
        }
        if (cmd.toString().endsWith("&")) {
            cmd.deleteCharAt(cmd.length() - 1);
        }
        String path = getPath();
        // With no path the Bundle is still stored but nothing is appended.
        if (Tools.isEmpty(path)) return;

        if (path.startsWith("http")) {
            // Paths containing ".html#" are kept as given; the parameters stay only in mBundle.
            if (path.contains(".html#")) {
                //空路径分享,动态接口
                mPath = path;
            } else {
                if (!TextUtils.isEmpty(cmd.toString())) {
                    boolean isContain = path.contains("?");
                    mPath = path + (!isContain ? "?" : "&") + cmd;
                }
            }
        } else {
            mPath = path.startsWith(mScheme) ? path : getScheme() + path;
            if (!TextUtils.isEmpty(cmd.toString())) {
                boolean isContain = mPath.contains("?");
                mPath = mPath + (!isContain ? "?" : "&") + cmd;
            }
        }
    }

    public Context getContext() {
        return mContext;
    }

    public void setContext(Context context) {
        mContext = context;
    }

    public int getRequestCode() {
        return mRequestCode;
    }

    public void setRequestCode(int requestCode) {
        mRequestCode = requestCode;
    }

    public Activity getActivity() {
        return mActivity;
    }

    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    /**
     * 将路由转化为真实跳转
     */
    public void go() {
        String path = getPath();
        if (Tools.isEmpty(path)) {
            Logs.Error("MDRouters", "path is null");
            return;
        }
        // openForResult uses the Activity, which only create(Activity) sets; both branches pass
        // the shared original route URL.
        if (getRequestCode() != 0) {
            Routers.openForResult(getActivity(), path, mOriginalRouteUrl, getRequestCode());
        } else {
            Routers.open(getContext(), path, mOriginalRouteUrl);
        }
    }

    /**
     * 将路由转化为真实跳转 带有回调
     *
     * @param callback 回调
     */
    public void go(RouterCallback callback) {
        String path = getPath();
        if (Tools.isEmpty(path)) {
            Logs.Error("MDRouters", "path is null");
            return;
        }
        // Same branching as go(), with the callback passed through to the Routers call.
        if (getRequestCode() != 0) {
            Routers.openForResult(getActivity(), path, mOriginalRouteUrl, getRequestCode(), callback);
        } else {
            Routers.open(getContext(), path, mOriginalRouteUrl, callback);
        }
    }

    public interface CallBack {
        void onBuild(String path);
    }

    public static class Builder {
        private String scheme;
        private String path;
        private Bundle bundle;
        private int requestCode;

        public Builder() {
        }

        public Builder(String scheme) {
            this.scheme = scheme;
        }

        public Builder build(String path) {
            // Null or empty paths pass through unchanged; others lose surrounding whitespace
            // before the callback sees them.
            this.path = TextUtils.isEmpty(path) ? path : path.trim();
            if (mCallBack != null) {
                mCallBack.onBuild(this.path);
            }
            Logs.Debug("MDRouters", "build " + path + ", " + mOriginalRouteUrl);
            return this;
        }

        /**
         * 拼接参数
         *
         * @param bundle 参数
         */
        public Builder bind(Bundle bundle) {
            this.bundle = bundle;
            return this;
        }

        public Builder requestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }


        public MDRouters create(Activity activity) {
            MDRouters mR = createRounter();
            mR.setActivity(activity);
            // Setting both fields lets either branch of go() find what it needs.
            mR.setContext(activity);
            return mR;
        }

        public MDRouters create(Context context) {
            MDRouters mR = createRounter();
            mR.setContext(context);
            return mR;
        }

        private MDRouters createRounter() {
            MDRouters r = new MDRouters();
            // Applied before setBundle, which writes the scheme prefix into the path.
            if (!TextUtils.isEmpty(scheme)) {
                r.setScheme(this.scheme);
            }
            r.setPath(this.path);
            // For web or empty paths the Bundle is optional; for in-app paths an empty Bundle is
            // made so setBundle always runs and adds the scheme prefix even without parameters.
            if (TextUtils.isEmpty(this.path) || this.path.startsWith("http")) {
                if (bundle != null)
                    r.setBundle(bundle);//可置空
            } else {
                if (bundle == null) {
                    bundle = new Bundle();
                }
                r.setBundle(bundle);
            }

            // Zero is skipped, leaving the router's default of zero and a plain open in go().
            if (requestCode != 0) {
                r.setRequestCode(requestCode);
            }

            return r;
        }

    }
}
