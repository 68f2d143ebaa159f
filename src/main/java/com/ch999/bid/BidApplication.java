/*
 * Application entry point that configures process-wide services at start-up: Realm storage, the
 * WebView data directory, preferences, the shared OkHttp client, image loading, routing and
 * loading-layout defaults. onCreate runs these in a fixed order and initialises preferences before
 * anything reads the AgreementAcceptance flag. That flag gates push, crash reporting, the crash
 * guard and the download folder in the static createInit and setUpInit. The router callback passes
 * each URI through agreement handling, then handleRouterIntercept, and falls back to the address
 * editor or a web page when no route matches. A login-expired event (integer 1000) on RxBus
 * triggers loginAgain, and memory callbacks are forwarded to the image loader.
 */
package com.ch999.bid;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.multidex.MultiDex;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.Utils;
import com.ch999.bid.activity.BidWebActivity;
import com.ch999.bid.helper.JiujiAgreementHelper;
import com.ch999.bid.helper.JiujiRxPermissionsHelper;
import com.ch999.bid.push.CustomPushReceiver;
import com.ch999.bid.request.BaseHeaderInterceptor;
import com.ch999.bidbase.BidBaseApplication;
import com.ch999.bidbase.JiujiDependencyInitHelper;
import com.ch999.bidbase.utils.BidTools;
import com.ch999.bidbase.utils.IMBidHelper;
import com.ch999.bidbase.utils.JGApplication;
import com.ch999.bidbase.utils.JPushUtils;
import com.ch999.bidbase.utils.RxBus;
import com.ch999.bidbase.utils.SharePreferenceManager;
import com.ch999.bidlib.base.util.AgreementHelper;
import com.ch999.bidlib.base.util.VersionUtils;
import com.ch999.bidlib.base.view.activity.ReceiveAddressSelectAndEditActivity;
import com.ch999.im.imui.utils.IMSPManager;
import com.ch999.imbid.realm.IMBidRealmModule;
import com.ch999.upgrade.UpgradeUtil;
import com.ch999.upgrade.entity.UpdateUiData;
import com.ch999.xpush.util.JiujiPush;
import com.example.ricky.loadinglayout.LoadingLayoutConfig;
import com.github.mzule.activityrouter.router.RouterCallback;
import com.github.mzule.activityrouter.router.RouterCallbackProvider;
import com.github.mzule.activityrouter.router.SimpleRouterCallback;
import com.monkeylu.fastandroid.FastAndroid;
import com.gardevex.baselib.http.OkHttpUtils;
import com.gardevex.cache.MDCache;
import com.gardevex.mylib.Routers.MDRouters;
import com.gardevex.mylib.RxTools.cache.LibRealmModule;
import com.gardevex.mylib.Tools.Logs;
import com.gardevex.mylib.Tools.Tools;
import com.gardevex.mylib.http.cookie.AddCookiesInterceptor;
import com.gardevex.mylib.http.cookie.ReceivedCookiesInterceptor;
import com.gardevex.mylib.ottoBusProvider.BusEvent;
import com.gardevex.mylib.ottoBusProvider.BusProvider;
import com.gardevex.mylib.utils.AsynImageUtil;
import com.gardevex.mylib.utils.FileUtil;
import com.tencent.bugly.crashreport.CrashReport;
import com.wanjian.cockroach.Cockroach;
import com.wanjian.cockroach.ExceptionHandler;
import com.xuexiang.xutil.XUtil;
import com.xuexiang.xutil.app.ProcessUtils;

import config.PreferencesProcess;

import imageloader.libin.com.images.loader.ImageLoader;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.io.File;
import java.util.Arrays;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 拍卖app application 接口
 */
public class BidApplication extends BidBaseApplication implements RouterCallbackProvider {
    /**
     * Set in onCreate to the running instance so static code can reach the application; it is null
     * before onCreate has run.
     */
    public static BidApplication mInstance;
    /**
     * Application context captured in onCreate; setUp, initHttpUtils and the preference setup read
     * it, so they must run after it is assigned.
     */
    private Context context;
    /**
     * Preference file opened by PreferencesProcess.init; BID_UUID and AgreementAcceptance are read
     * through that store.
     */
    private final String SPNAME_CONFIGS = "bid_spre";
    private static final String SPNAME_JCHAT_CONFIGS = "JChat_configs";
    private static final String SPNAME_IMBID_CONFIGS = "imbid_configs";
    /**
     * Copied from BuildConfig.DEBUG in onCreate and passed to crash reporting and the HTTP client.
     */
    private boolean mIsDebug = false;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        //是否是调试环境
        mIsDebug = BuildConfig.DEBUG;
        // Realm must be initialised before any RealmConfiguration is built, so this call comes
        // before initRealmConfig.
        Realm.init(this);
        context = getApplicationContext();
        initRealmConfig();
        // Runs before any WebView is created in this process, because the data directory suffix
        // can only be set before the first WebView is used.
        webviewSetPath(this);
        (new JiujiDependencyInitHelper(this)).init();
        MDCache.Companion.setCache(false, 17);
        // Must come before the BID_UUID check and createInit, which both read from this preference
        // store.
        PreferencesProcess.init(context, SPNAME_CONFIGS);

        // A random identifier is generated only when none is stored, so it stays the same across
        // launches for as long as the preferences are kept.
        if (Tools.isEmpty(PreferencesProcess.getString("BID_UUID", ""))){
            PreferencesProcess.putString("BID_UUID", UUID.randomUUID().toString());
        }
        initHttpUtils();
        JiujiAgreementHelper.init(this);
        JiujiRxPermissionsHelper.INSTANCE.init(this);
        // createInit and setUp both return early until the user has accepted the agreement, so on
        // a first launch their consent-dependent setup is skipped.
        createInit(this);
        setUp();
    }

    /**
     * Sets up push, the RxBus listener, the download folder and the dependency helper's
     * post-consent step, but only when AgreementAcceptance is true. Being public and static, it
     * needs only an Application and initialised preferences.
     */
    public static void  createInit(Application application){
        if(!PreferencesProcess.getBoolean("AgreementAcceptance",false)) {
            return;
        }
        initJPush(application);
        initRxBus();

        //文件下载保存目录配置
        FileUtil.init(Utils.getApp(),"bid");

        (new JiujiDependencyInitHelper(application)).agreeInit();

    }

    private void initUpdateConfig(){
        UpgradeUtil.init();
        UpdateUiData data = new UpdateUiData();
        data.setUpdateStyle(3);
        data.setBtnConfirmLeftColor("#484848");
        data.setBtnConfirmRightColor("#242424");
        data.setTopBgTopColor("#FFC34A");
        data.setTopBgBottomColor("#FFAD3E");
        data.setUpdateLogo(R.mipmap.ic_update_bg);
        data.setBtnConfirmTextColor("#FFD28C");
        data.setBtnUpdateLaterTextColor("#747577");
        UpgradeUtil.setUi(data);
    }

    private static void initJPush(Application application){
        //极光推送
        JPushUtils.init(application);
        XUtil.init(application);
        // Only the process named after the application ID registers the push client; other
        // processes skip that step but still run the JPush, XUtil and IMBidHelper setup.
        if ("com.ch999.auction".equals(ProcessUtils.getCurrentProcessName())) {
            JiujiPush.getInstance().initPushClient(application, 1003, CustomPushReceiver.class);
            JiujiPush.getInstance().register();
        }
        IMBidHelper.init(application);

    }

    /**
     * Each call adds one more subscription. Only the value 1000 passes the filter, and loginAgain
     * then runs on the main thread; errors go to an empty handler.
     */
    public static void initRxBus(){
        // 1000: 登录过期
        RxBus.getInstance().toObserverable(Integer.class)
                .filter(integer -> integer == 1000)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> loginAgain()
                        , e -> {});
    }

    private void initRealmConfig() {
        // deleteRealmIfMigrationNeeded makes a schema change wipe bid.realm instead of migrating
        // it, so stored data is lost after such a change.
        RealmConfiguration configuration = new RealmConfiguration.Builder()
                .deleteRealmIfMigrationNeeded()
                .allowWritesOnUiThread(true)
                .allowQueriesOnUiThread(true)
                .name("bid.realm")
                .modules(new LibRealmModule(), new IMBidRealmModule())
                .build();
        Realm.setDefaultConfiguration(configuration);
        // Built with the same settings as the default configuration and stored in the inherited
        // field, so both refer to the same bid.realm file.
        mRealmConfigurationInstance = new RealmConfiguration.Builder()
                .deleteRealmIfMigrationNeeded()
                .allowWritesOnUiThread(true)
                .allowQueriesOnUiThread(true)
                .name("bid.realm")
                .modules(new LibRealmModule(), new IMBidRealmModule())
                .build();
        File realmFile = mRealmConfigurationInstance.getRealmDirectory();

        // A missing directory is created; if creation fails, the error is only reported to crash
        // reporting and start-up carries on.
        if (!realmFile.exists()){
            if (!realmFile.mkdirs()){
                CrashReport.postCatchedException(new RuntimeException("创建Realm 目录失败"));
            }
        }

    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Secondary dex files are installed here, before onCreate, so classes outside the main dex
        // can be loaded by the time start-up code runs.
        MultiDex.install(base);
    }

    /**
     * The boolean is passed as the library's debug flag; onCreate supplies BuildConfig.DEBUG to it
     * through setUpInit.
     */
    private static void initBugly(Context context, boolean bugglyDebug) {
        // 崩溃上报
        CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", bugglyDebug);
    }

    /**
     * app 防闪退
     */
    private static void initBandage() {
        // Installs handlers whose callbacks report uncaught and recovered exceptions to crash
        // reporting.
        Cockroach.install(Utils.getApp(), new ExceptionHandler() {

            @Override
            protected void onUncaughtExceptionHappened(Thread thread, Throwable throwable) {
                CrashReport.postCatchedException(throwable);
            }

            @Override
            protected void onBandageExceptionHappened(Throwable throwable) {
                CrashReport.postCatchedException(throwable);
            }

            @Override
            protected void onEnterSafeMode() {
                LogUtils.e("onEnterSafeMode");
            }

            @Override
            protected void onMayBeBlackScreen(Throwable e) {
                //黑屏时建议直接杀死app
                Exception exception = new Exception("黑屏 " + e.getMessage());
                exception.setStackTrace(e.getStackTrace());
                CrashReport.postCatchedException(e);
                // Sends the user to the home screen first, then exits the app 1000 ms later on the
                // main thread.
                ActivityUtils.startHomeActivity();
                ThreadUtils.getMainHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        AppUtils.exitApp();
                    }
                }, 1000);
            }
        });
    }


    /**
     * 集成第三方jar包等需要初始化的相关配置
     */
    private void setUp() {
        // Returns at once until the agreement is accepted; the rest of setUp runs either way.
        setUpInit(context, mIsDebug);
        initUpdateConfig();
        // Routes built with MDRouters.Builder, such as bid_main, use this scheme by default.
        MDRouters.setDefaultScheme("jiuji://");
        AsynImageUtil.init(getApplicationContext());
        // The pattern is split on a literal pipe, escaped because | means alternation in a regex.
        // This yields two path prefixes, /pic/ and /newstatic/, which are passed to the image
        // filter together with the host.
        AsynImageUtil.initComFilter("qr.shop.example", Arrays.asList(("/pic/|/newstatic/").split("\\|")));
        ImageLoader.init(context);
        SharePreferenceManager.init(getApplicationContext(), SPNAME_JCHAT_CONFIGS);
        IMSPManager.init(getApplicationContext(), SPNAME_IMBID_CONFIGS);
        FastAndroid.init(context);

        initLoadLayout();
    }

    /**
     * Uses the same preference gate as createInit. Once the agreement is accepted, it sets the
     * download folder, installs the crash guard and starts crash reporting, in that order.
     */
    public static void setUpInit(Context context, boolean isDebug) {
        if(!PreferencesProcess.getBoolean("AgreementAcceptance",false)) {
            return;
        }
        //文件下载保存目录配置
        FileUtil.init(context,"bid");
        initBandage();
        initBugly(context, isDebug);
    }

    /**
     * 初始化HttpUtil
     */
    private void initHttpUtils() {
        try {
            // Application interceptors see the request in the order they were added and the
            // response in reverse order. So BaseHeaderInterceptor is the last to touch each
            // request and ReceivedCookiesInterceptor the last to see each response. Reads and
            // writes time out after 30 seconds.
            OkHttpClient mOkHttpClient = new OkHttpClient().newBuilder()
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    // 接收cookie
                    .addInterceptor(new ReceivedCookiesInterceptor(context))
                    .addInterceptor(new HttpLoggingInterceptor())
                    // 发送cookie
                    .addInterceptor(new AddCookiesInterceptor(context))
                    // 添加用户信息到头部
                    .addInterceptor(new BaseHeaderInterceptor(context))
                    .build();
            // The four messages are the texts shown to users for parsing, network, server and
            // timeout failures.
            OkHttpUtils utils = new OkHttpUtils();
            utils.setHintTxtDataError("数据解析出错，请稍后再试");
            utils.setHintTxtNetworkError("网络连接失败，请检查您的网络连接");
            utils.setHintTxtRequestFail("服务器开小差，请稍后再试");
            utils.setHintTxtTimeout("请求超时，请稍后再试");
            utils.setErrorRecord(true);
            utils.initClient(mOkHttpClient, getApplicationContext(), mIsDebug);
        } catch (Exception e) {
            // A failure is only printed, and start-up continues without the client being handed to
            // OkHttpUtils.
            e.printStackTrace();
        }
    }

    /**
     * 解决使用多进程去运行 Android WebView 方案
     */
    public  void webviewSetPath(Context context){
        try {
            // API 28 is the first level that has WebView.setDataDirectorySuffix; on older versions
            // nothing is done.
            if (Build.VERSION.SDK_INT >= 28) {
                String processName = getProcessName(context);
                // The main process is named after the package and keeps the default directory. Any
                // other process, for example one named package:web, gets its own suffix so that
                // processes do not share WebView data.
                if (!context.getPackageName().equals(processName)) {//判断不等于默认进程名称
                    Logs.Error("webviewSetPath:" + processName);
                    WebView.setDataDirectorySuffix(processName);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Finds this process's name by matching the current pid against the running app processes. It
     * returns null for a null context or when no entry matches.
     */
    public String getProcessName(Context context) {
        if (context == null) return null;
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
            if (processInfo.pid == android.os.Process.myPid()) {
                return processInfo.processName;
            }
        }
        return null;
    }

    private void initLoadLayout() {
        LoadingLayoutConfig
                .getInstance()
                .setEmptyImageResId(R.mipmap.bid_icon_oneprice_nodata)
                .setEmptyDescription("暂无数据")
                .setErrorImageResId(R.mipmap.bid_icon_oneprice_nodata)
                .setErrorDescription("出错啦，请稍后再试")
                .setErrorRepeat("点击重试")
                .setNoNetworkImageResId(R.mipmap.bid_icon_oneprice_nodata)
                .setNoNetworkDescription("无法连接网络，请检查您的网络设置")
                .setLoadingGifId(R.drawable.loadinglayout_loading)
                .setNoNetworkRepeat("点击重试");
    }

    /**
     * 字体缩放不为默认值时恢复默认配置
     **/
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // A system font scale such as 1.3 makes this true, and the configuration is then replaced
        // with defaults so app text keeps its designed size. At a scale of 1.0 the resources are
        // returned unchanged.
        if (resources.getConfiguration().fontScale != 1.0f) {
            Configuration configuration = new Configuration();
            configuration.setToDefaults();//设置默认
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    /**
     * RouterActivity回调拦截
     */
    @Override
    public RouterCallback provideRouterCallback() {
        return new SimpleRouterCallback() {
            @Override
            public void notFound(Context context, Uri uri) {
                Logs.Debug("MDRouter not found ====" + uri.toString());
                //还未达到配置config 页面，因此在此处尝试一次跳转
                String url = uri.toString();
                // URLs for the address editor open the address screen in add-only mode; every
                // other unmatched URL is shown in BidWebActivity.
                if (url.contains("app/addOrEditAddress/v1")) {
                    Intent intent = new Intent(context, ReceiveAddressSelectAndEditActivity.class);
                    intent.putExtra("isOnlyAddNewAddres", true);
                    // NEW_TASK is required because the context may not be an Activity;
                    // EXCLUDE_FROM_RECENTS keeps the screen out of the recents list.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    startActivity(intent);
                } else {
                    Bundle bundle = new Bundle();
                    // The full unmatched URL is passed as pathUrl inside a bundle stored under the
                    // data extra.
                    bundle.putString("pathUrl",url);
                    Intent intent = new Intent();
                    intent.setData(Uri.parse("bid_web"));
                    intent.setClass(context, BidWebActivity.class);
                    intent.putExtra("data", bundle);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    getApplicationContext().startActivity(intent);
                }

            }

            @Override
            public boolean beforeOpen(Context context, Uri uri) {
                Logs.Debug("MDRouter===" + uri.toString());

                // Returning true tells the router the URI was handled here; false lets normal
                // routing go ahead. Agreement links are checked before the app-specific
                // intercepts.
                if(AgreementHelper.route(context,uri)){
                    return true;
                }

                if (handleRouterIntercept(context, uri.toString())) {
                    return true;
                }

                return false;
            }

            @Override
            public void error(Context context, Uri uri, Throwable e) {
                Logs.Debug("MDRouter error ====" + e.getMessage());
            }
        };
    }


    /**
     * 处理跳转拦截
     */
    public static boolean handleRouterIntercept(Context context, String url) {
        // Branches are tested in order and the first match wins. The first two need an exact URL
        // and the rest only a substring. Every matched branch returns true, even when it ends up
        // doing nothing.
        if (url.equals("https://m.shop.example/app/version")) {
            //升级
            UpgradeUtil.checkUpgrade(context, false, UpgradeUtil.INSTANCE.getSTRATEGY_DAY_ONE(), aBoolean -> {
                VersionUtils.setIsOpenUpdateDialog(aBoolean);
                return null;
            });
            return true;
        } else if (url.equals("https://m.shop.example/app/telephone")) {
            //电话拨打
            BidTools.tel(BidBaseApplication.context, "400-000-0000");
            return true;
        } else if (url.contains("https://m.shop.example/app/appHome")) {
            BusEvent busEvent = new BusEvent();
            // Posts action 10 on the bus, then opens bid_main.
            busEvent.setAction(10);
            BusProvider.getInstance().post(busEvent);
            new MDRouters.Builder().build("bid_main").create(context).go();
            return true;
        } else if (url.contains("app_dial?")) {
            Uri uri = Uri.parse(url);
            String mobile = uri.getQueryParameter("mobile");
            // An empty or missing mobile parameter skips dialing, but the URL still counts as
            // handled.
            if (!Tools.isEmpty(mobile)) {
                BidTools.tel(BidBaseApplication.context, mobile);
            }
            return true;
        } else if (url.contains("app_onlineService")) {
            JGApplication.gotoChatView(context, "", null, 0L);
            return true;
        } else if (url.contains("app_rechargelist")) {
            new MDRouters.Builder().build("bid_money_record/recharge").create(context).go();
            return true;
        } else if (url.contains("app_refundlist")) {
            new MDRouters.Builder().build("bid_money_record/withdraw").create(context).go();
            return true;
        } else if (url.contains("https://m.shop.example/app/tab")) {
            // Stays 0 when the tab parameter is missing or not a number, because parseInt then
            // throws and the catch keeps the default. For a URL ending in ?tab=2, action 13 is
            // posted with 2 before bid_main opens.
            int tab = 0;
            try {
                Uri uri = Uri.parse(url);
                String index = uri.getQueryParameter("tab");
                tab = Integer.parseInt(index);
            } catch (Exception ignore) {
            }
            BusEvent busEvent = new BusEvent();
            busEvent.setAction(13);
            busEvent.setObject(tab);
            BusProvider.getInstance().post(busEvent);
            new MDRouters.Builder().build("bid_main").create(context).go();
            return true;
        }
        return false;
    }

    /**
     * 登录过期
     */
    private static void loginAgain() {
        // Clears the login state before routing, then opens bid_login with backHome set.
        // Utils.getApp supplies the context because this method is static.
        BidTools.loginOut(Utils.getApp());
        Bundle bundle = new Bundle();
        bundle.putBoolean("backHome", true);
        new MDRouters.Builder().build("bid_login").bind(bundle).create(Utils.getApp()).go();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Lets the image loader trim its caches to the level the system reports.
        ImageLoader.trimMemory(level);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // On low memory, every in-memory image cache is cleared.
        ImageLoader.clearAllMemoryCaches();

    }
}
