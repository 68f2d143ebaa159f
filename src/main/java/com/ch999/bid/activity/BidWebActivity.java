package com.ch999.bid.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.net.http.SslError;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.bumptech.glide.Glide;
import com.ch999.View.MDToolbar;
import com.ch999.baseres.BaseActivity;
import com.ch999.baseres.permission.JiujiRxPermissions;
import com.ch999.bid.BidApplication;
import com.ch999.bid.R;
import com.ch999.bidbase.activity.ImageGalleryActivity;
import com.ch999.bidbase.data.NewUserInfo;
import com.ch999.bidbase.utils.BidRoutersAction;
import com.ch999.bidbase.utils.BidToastUtils;
import com.ch999.bidbase.utils.BidTools;
import com.ch999.bidbase.utils.ResultFloodTypeCallback;
import com.ch999.bidlib.base.request.DataControl;
import com.ch999.commonUI.UITools;
import com.ch999.inventory.easy.FastActivityResult;
import com.ch999.util.PickImageUtil;
import com.cocosw.bottomsheet.BottomSheet;
import com.example.ricky.loadinglayout.LoadingLayout;
import com.example.ricky.loadinglayout.LoadingLayoutConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.gardevex.baselib.http.OkHttpUtils;
import com.gardevex.baselib.http.callback.FileCallBack;
import com.gardevex.cache.MDCache;
import com.gardevex.mylib.Routers.MDRouters;
import com.gardevex.mylib.Tools.Logs;
import com.gardevex.mylib.Tools.Tools;
import com.gardevex.mylib.http.iface.DataResponse;
import com.gardevex.mylib.ottoBusProvider.BusEvent;
import com.gardevex.mylib.ottoBusProvider.BusProvider;
import com.gardevex.mylib.utils.FileUtil;

import imagecompressutil.example.com.lubancompresslib.CompressUtil;
import imagecompressutil.example.com.lubancompresslib.ProcessListener;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import okhttp3.Call;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BidWebActivity extends BaseActivity implements MDToolbar.OnMenuClickListener, LoadingLayoutConfig.IOnLoadingRepeat {
    /**
     * Match-parent layout params shared by showCustomView for both the fullscreen holder and the
     * video view placed inside it.
     */
    protected static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout
            .LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
    /**
     * Chosen in findViewById between the two WebViews in the layout, according to the TITLE_KEY
     * extra; every other method works on this reference.
     */
    private WebView mWebViewContent;
    /**
     * Most recent target whose text does not contain "login"; set in setUp from mPath and again
     * for each navigation that falls through to the WebView's default loading.
     */
    private String mLoginPath = "";
    /**
     * mPath is the target address, rewritten by paramSZ and the probe subscriber and tested by
     * onKeyDown; mNewString is the last toolbar title computed by viewTitleReWrite;
     * mWebViewTopTitle is the raw title from onReceivedTitle.
     */
    private String mPath, mNewString, mWebViewTopTitle;
    private Context mContext;
    /**
     * Shared between readPictureDegree, which decodes a camera photo into it, and saveImg, which
     * fills it on a background thread and reads it again in onPostExecute.
     */
    private Bitmap mBitmap = null;
    private File mFile = null;
    private FileOutputStream mFileOut = null;
    /**
     * Last JSON object sent by the page through JsInterface.send; onBackClick clears it.
     */
    private JSONObject mShareJson;
    /**
     * Either the intent's "data" bundle or, when that extra is absent, a fresh empty bundle, so it
     * is non-null once setUp has run; viewTitleReWrite reads and removes the passed title key from
     * it.
     */
    private Bundle mBundle;
    private ProgressBar mProgressBar;
    private MDToolbar mDToolbar;
    /**
     * Set by the older onReceivedError overload and consumed by onLoadResource, which then delays
     * the loading-layout switch by 500 ms.
     */
    private boolean isRepeatLian;
    private LoadingLayout mLoadingLayout;
    private int mRightIcon = 0;//右侧按钮类型，2为保存图片
    /**
     * Decoded image address taken from a downloadImg command; onRigthClick downloads it when
     * mRightIcon is 2.
     */
    private String downloadUrl;
    /**
     * Pending upload request from the older openFileChooser path, answered with a single Uri.
     */
    private ValueCallback<Uri> mFileUploadCallbackFirst;
    /**
     * Pending upload request from onShowFileChooser, answered with a Uri array; openFileInput
     * stores whichever callback the page supplied and sets the other to the null it received, and
     * setReceiveValue clears both after answering.
     */
    private ValueCallback<Uri[]> mFileUploadCallbackSecond;
    /**
     * Fullscreen video state: the holder added to the decor view, the page's custom view, and the
     * callback that must be told when that view is hidden.
     */
    private FrameLayout mFullscreenContainer;
    private View mCustomView;
    private WebChromeClient.CustomViewCallback mCustomViewCallback;
    private float mDensity = 0f;
    private Uri mImageUri;
    /**
     * True once the user has chosen the camera or gallery option in the picker sheet; the sheet's
     * dismiss listener answers the page with null only while this is false, and results reset it.
     */
    private boolean mSelectImageFlage = false;
    private String mScheme = "";
    /**
     * Filled lazily from FileUtil.appSavePath on the first image save and reused afterwards.
     */
    private String mFilePath;//图片的路径
    private boolean isSignProgress = false;//是否是电子签流程

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // mPath must be set to "" before setUp, because setUp and the later checks call contains
        // on it even when no "pathUrl" was passed; findViewById must precede setUp, which uses the
        // views it looks up.
        super.onCreate(savedInstanceState);
        mPath = "";
        mContext = getApplicationContext();
        isRepeatLian = false;
        // Resizing keeps form fields in the page visible above the keyboard, and the keyboard
        // starts hidden.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setContentView(R.layout.activity_forweb);
        findViewById();
        setUp();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // WebView timers are resumed each time the screen returns to the foreground.
        mWebViewContent.resumeTimers();
    }

    boolean isPause = false;

    @Override
    protected void onPause() {
        super.onPause();
        isPause = true;
        saveWebViewPosation(null);
    }

    /**
     * Called from onPause with null and from shouldOverrideUrlLoading with the target; only a
     * non-empty target starting with "http" makes the toolbar's back image visible, and the rest
     * only reads and logs the WebView's current address.
     */
    private void saveWebViewPosation(String url) {
        if(!TextUtils.isEmpty(url) && url.startsWith("http")){
            mDToolbar.getImgBackage().setVisibility(View.VISIBLE);
        }
        if (mWebViewContent != null) {
            if (!TextUtils.isEmpty(mWebViewContent.getUrl()) && mWebViewContent.getUrl().contains("http")) {
                mWebViewContent.getScrollY();
                Logs.Error("url-----------" + mWebViewContent.getUrl());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Loading an empty address stops whatever the page is still doing as the screen goes away.
        if (mWebViewContent != null) {
            mWebViewContent.loadUrl("");
        }
        // Removes this activity from the event bus.
        BusProvider.getInstance().unregister(this);
    }

    @Override
    public void findViewById() {
        // getExtras is dereferenced directly, so the launching intent must carry extras; the
        // TITLE_KEY boolean picks which of the two WebViews is shown and used, and the other is
        // hidden.
        if (getIntent().getExtras().getBoolean(TITLE_KEY, false)) {
            mWebViewContent = (WebView) findViewById(R.id.wv_with_title);
            findViewById(R.id.webView_content).setVisibility(View.GONE);
            findViewById(R.id.wv_with_title).setVisibility(View.VISIBLE);
        } else {
            mWebViewContent = (WebView) findViewById(R.id.webView_content);
            findViewById(R.id.webView_content).setVisibility(View.VISIBLE);
            findViewById(R.id.wv_with_title).setVisibility(View.GONE);
        }
        mProgressBar = (ProgressBar) findViewById(R.id.progressBar);
        mDToolbar = (MDToolbar) findViewById(R.id.toolbar);
        mLoadingLayout = (LoadingLayout) findViewById(R.id.loading_layout);
        // titleSZ needs mDToolbar, so it runs only after the toolbar has been looked up.
        titleSZ();

    }

    @Override
    public void setUp() {
        mLoadingLayout.prepare();
        mLoadingLayout.setOnLoadingRepeatListener(this);
        // Tapping the loading layout re-runs findViewById and setUp, which rebuilds the toolbar
        // and settings and loads mPath again.
        mLoadingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                findViewById();
                setUp();
            }
        });
        // Without a "data" extra, or without "pathUrl" in it, mPath stays "" and isAllinSign is
        // not called, so isSignProgress keeps its false default.
        if (getIntent().hasExtra("data")) {
            mBundle = getIntent().getBundleExtra("data");
            if (mBundle.containsKey("pathUrl")) {
                mPath = mBundle.getString("pathUrl");
                Logs.Debug(mPath + "");
                isAllinSign(mPath);
            }
        } else {
            mBundle = new Bundle();

        }
        // An empty mPath contains no "login", so mLoginPath becomes "" in that case.
        if (!mPath.contains("login")) {
            mLoginPath = mPath;
        }
        useWebViewLoad();
    }

    /**
     * 当前webview是否加载电子合同
     *
     * @param url
     */
    private void isAllinSign(String url) {
        // Reads only the "version" query parameter: an address with version containing the marker
        // text sets the flag, while a missing or empty version, or any other value, clears it.
        Uri uri = Uri.parse(url);
        String version = uri.getQueryParameter("version");
        if (!TextUtils.isEmpty(version) && version.contains("allinpay")) {
            isSignProgress = true;
        } else {
            isSignProgress = false;
        }
    }


    /**
     * 标题相关属性设置
     */
    public void titleSZ() {
        // Sets placeholder titles and colours; the main title is replaced once the page reports
        // its own title.
        mDToolbar.setBackTitle(" ");
        mDToolbar.setBackTitleColor(ContextCompat.getColor(context, R.color.font_dark));
        mDToolbar.setMainTitle("星购商城 ");
        mDToolbar.setMainTitleColor(ContextCompat.getColor(context, R.color.font_dark));
        mDToolbar.setRightTitle("");
        mDToolbar.setOnMenuClickListener(this);
        mDToolbar.setToolbarBackgroud(ContextCompat.getColor(context, R.color.es_w));
        mDToolbar.setBackIcon(R.mipmap.icon_cancel_black, UITools.dip2px(context, 16), UITools.dip2px(context, 16));
        // The back image steps back through page history while there is any, and closes the screen
        // only when the WebView cannot go back.
        mDToolbar.getImgBackage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mWebViewContent.canGoBack()) {
                    mWebViewContent.goBack();
                } else {
                    finish();
                }
            }
        });
    }

    /**
     * 对跳转网页进行相关的参数处理
     */

    public void paramSZ() {
        // One specific appointment page marks the bundle with an empty "pastingappoint" entry.
        if (mPath.contains("https://m.market.example/pastingappoint.aspx?from=tb9")) {
            mBundle.putString("pastingappoint", "");
        }
        // Event pages without a query get ".html" appended: a path ending "/event/123" becomes
        // "/event/123.html", while "/event/123?x=1" and paths already ending in ".html" are left
        // unchanged.
        if (mPath.contains("https://m.market.example/event/") && !mPath.contains("?")) {
            if (!mPath.endsWith(".html")) {
                mPath = String.format("%s.html", mPath);
            }
        }
    }

    /**
     * 一些网页的特殊处理
     */

    public void conflictIntent() {
        // An address counts as news detail when it contains the NEWS route and ".html" but neither
        // "#" nor "&"; a shop-map address that is not news detail closes the screen.
        boolean isNewsDetail = mPath.contains(BidRoutersAction.NEWS) && !mPath.contains("#")
                && mPath.contains(".html") && !mPath.contains("&");
        if (!isNewsDetail && mPath.contains("https://m.market.example/store/shopmap.aspx?wxid=")) {
            // finish only schedules the close, so useWebViewLoad still runs its remaining setup
            // afterwards.
            this.finish();
        }
    }

    /**
     * 使用系统自带的webview加载网页
     */
    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    public void useWebViewLoad() {
        //跳转网页的各种特殊属性设置
        conflictIntent();
        // Cookies are written before any load so the first request already carries the
        // Authorization cookie, and the clients are installed before loadUrl so the first
        // navigation is intercepted.
        paramSZ();
        //cookie相关的设置
        setCookie();
        //WebView相关的设置
        initWebSettings(mWebViewContent);
        //WebViewClick设置，设置所有的点击事件
        webViewClick();
        //WebChrome相关设置
        webViewChrome();
        //WebView长点击事件响应
        webViewLongClick();

        //各种网络协议设置
        if (!mScheme.startsWith("jiuji://")) {
            // Opens the address on a computation thread; HttpURLConnection raises
            // FileNotFoundException for a missing resource such as a 404, which is mapped to
            // false, while other exceptions are only logged.
            Observable.create(new Observable.OnSubscribe<Boolean>() {
                @Override
                public void call(Subscriber<? super Boolean> subscriber) {
                    try {
                        new URL(mPath).openConnection().getInputStream();
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (e instanceof FileNotFoundException) {
                            subscriber.onNext(false);
                        }
                    }
                    subscriber.onNext(true);
                }
            }).subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Boolean>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(Boolean aBoolean) {
                            // A false probe result rewrites the address before loading: "h/p"
                            // becomes "h/p.html", "h/p?a=1" becomes "h/p.html?a=1", and an address
                            // already containing ".html" keeps its text; the load happens on the
                            // main thread, where WebView calls must run.
                            if (!aBoolean) {
                                if (mPath.indexOf("?") == -1) {
                                    mPath = mPath + ".html";
                                } else {
                                    StringBuffer sb = new StringBuffer();
                                    sb.append(mPath);
                                    if (!mPath.contains(".html")) {
                                        sb.insert(mPath.indexOf("?"), ".html");
                                    }
                                    mPath = sb.toString();
                                }
                            }
                            mWebViewContent.loadUrl(mPath);
                        }
                    });
        }
    }

    /**
     * 当页面开始加载时，设置页面标题
     *
     * @param title
     * @param webChrome 结束加载事件标志
     */
    public void viewTitleReWrite(String title, int webChrome) {
        Logs.Debug("title======1=" + title);
        if (!Tools.isEmpty(title)) {
            if (title.contains(" ")) {
                title.replace(" ", "");
            }
        }
        // For the two personal-info titles the passed title is dropped, so the page's own title is
        // shown.
        if (title.equals("个人信息-星购商城触屏版") || title.equals("个人信息")) {
            mBundle.remove(BidRoutersAction.WEBVIEWTITLE);
        }
        mNewString = title;
        // A non-empty passed title overrides the page title; otherwise one site suffix or prefix
        // is stripped, tested in the order written, so only the first match is removed and a title
        // with none of them is shown as is.
        if (mBundle.containsKey(BidRoutersAction.WEBVIEWTITLE)) {
            //如果当前传值的标题为空的话
            if (Tools.isEmpty(mBundle.getString(BidRoutersAction.WEBVIEWTITLE))) {
                if (title.contains("-星购触屏版")) {
                    mNewString = title.replace("-星购触屏版", "");
                } else if (title.contains("-星购商城触屏版")) {
                    mNewString = title.replace("-星购商城触屏版", "");
                } else if (title.contains("- 星购商城")) {
                    mNewString = title.replace("- 星购商城", "");
                } else if (title.contains("星购商城-")) {
                    mNewString = title.replace("星购商城-", "");
                } else {
                    mNewString = title;
                }
            } else {//有传值的标题，使用传入的标题
                mNewString = mBundle.getString(BidRoutersAction.WEBVIEWTITLE);
            }
        } else {
            if (title.contains("-星购触屏版")) {
                mNewString = title.replace("-星购触屏版", "");
            } else if (title.contains("-星购商城触屏版")) {
                mNewString = title.replace("-星购商城触屏版", "");
            } else if (title.contains("- 星购商城")) {
                mNewString = title.replace("- 星购商城", "");
            } else if (title.contains("星购商城-")) {
                mNewString = title.replace("星购商城-", "");
            } else {
                mNewString = title;
            }
        }
        Logs.Debug("title======2=" + mWebViewContent.getUrl());
        mDToolbar.setMainTitle(mNewString);
        // onPageFinished passes 1, which removes the passed title so later pages in this WebView
        // show their own titles; onReceivedTitle passes 0 and keeps it.
        if (webChrome == 1) {//页面结束加载时，移除传入的页面标题
            mBundle.remove(BidRoutersAction.WEBVIEWTITLE);
        }
    }

    /**
     * WebChrome 处理
     */
    public void webViewChrome() {
        mWebViewContent.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The bar is hidden once loading reaches 100 and otherwise shows the current
                // percentage.
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);
                } else {
                    mProgressBar.setVisibility(View.VISIBLE);
                    mProgressBar.setProgress(newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The raw title is kept for onRigthClick before being rewritten for display.
                mWebViewTopTitle = title;
                viewTitleReWrite(title, 0);
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message,
                                     final JsResult result) {

                // Returning true tells the WebView the app shows the alert itself, so
                // result.confirm must be called or the page's script stays blocked; the dialog is
                // not cancelable, leaving OK as the only way out.
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("提示对话框");
                builder.setMessage(message);
                builder.setPositiveButton(android.R.string.ok,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                result.confirm();
                            }
                        });
                builder.setCancelable(false);
                builder.create();
                builder.show();
                return true;
            }

            @Override
            public boolean onJsConfirm(WebView view, String url,
                                       String message, final JsResult result) {
                // OK confirms and Cancel cancels; because the dialog is not cancelable, one of
                // these two always answers the page's confirm call.
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("带选择的对话框");
                builder.setMessage(message);
                builder.setPositiveButton(android.R.string.ok,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                result.confirm();
                            }
                        });
                builder.setNeutralButton(android.R.string.cancel,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                result.cancel();
                            }
                        });
                builder.setCancelable(false);
                builder.create();
                builder.show();
                return true;
            }

            // Older WebViews call these overloads without a public override; all three funnel into
            // openFileInput as a single-file request, and the accept type and capture hints are
            // not passed on.
            public void openFileChooser(ValueCallback<Uri> valueCallback) {
                openFileChooser(valueCallback, null);
            }

            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
                openFileChooser(valueCallback, acceptType, null);
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                openFileInput(valueCallback, null, false);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // Multiple selection is allowed only when the page's chooser asks for
                    // MODE_OPEN_MULTIPLE; returning true means this class owns filePathCallback
                    // and must answer it.
                    openFileInput(null, filePathCallback, fileChooserParams.getMode() == FileChooserParams.MODE_OPEN_MULTIPLE);
                }
                return true;
            }

            // Answers any earlier pending callback with null before storing the new ones, because
            // a WebView does not open another chooser until its previous callback has received a
            // value.
            protected void openFileInput(final ValueCallback<Uri> fileUploadCallbackFirst, final ValueCallback<Uri[]> fileUploadCallbackSecond, boolean multiple) {
                if (mFileUploadCallbackFirst != null) {
                    mFileUploadCallbackFirst.onReceiveValue(null);
                }
                mFileUploadCallbackFirst = fileUploadCallbackFirst;

                if (mFileUploadCallbackSecond != null) {
                    mFileUploadCallbackSecond.onReceiveValue(null);
                }
                mFileUploadCallbackSecond = fileUploadCallbackSecond;

                mSelectImageFlage = false;
                new BottomSheet.Builder(BidWebActivity.this).title("选择图片").sheet(R.menu.pick_img).listener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // For the camera the flag is set before the permission request, for the
                        // gallery only once permission is granted, so whether dismissal cancels
                        // the upload depends on the flag's value when onDismiss runs.
                        if (which == R.id.camera) {
                            mSelectImageFlage = true;
                            JiujiRxPermissions jiujiRxPermissions = new JiujiRxPermissions(BidWebActivity.this);
                            jiujiRxPermissions.request(4103, ((ok, permission) -> {
                                if (ok) {
                                    PickImageUtil.startCamera(BidWebActivity.this);
                                }
                            }));
                        } else if (which == R.id.photo) {
                            JiujiRxPermissions jiujiRxPermissions = new JiujiRxPermissions(BidWebActivity.this);
                            jiujiRxPermissions.request(4101, ((ok, permission) -> {
                                if (ok) {
                                    mSelectImageFlage = true;
                                    openSelectPic(multiple);
                                }
                            }));
                        }
                    }
                }).show().setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Dismissing the sheet without a chosen option answers the pending
                        // callback with null and clears it, which releases the page's file input.
                        if (mFileUploadCallbackFirst != null && !mSelectImageFlage) {
                            mFileUploadCallbackFirst.onReceiveValue(null);
                            mFileUploadCallbackFirst = null;
                        } else if (mFileUploadCallbackSecond != null && !mSelectImageFlage) {
                            mFileUploadCallbackSecond.onReceiveValue(null);
                            mFileUploadCallbackSecond = null;
                        }
                    }
                });
            }

            @Override
            public void onGeolocationPermissionsHidePrompt() {
                super.onGeolocationPermissionsHidePrompt();
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(final String origin,
                                                           final GeolocationPermissions.Callback callback) {
                // Allow grants location to the requesting origin with retain set to true, Deny
                // refuses it without retaining.
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setMessage("是否允许获取您的位置信息");
                builder.setPositiveButton("允许",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                callback.invoke(origin, true, true);
                            }
                        });
                builder.setNegativeButton("拒绝",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                callback.invoke(origin, false, false);
                            }
                        });
                builder.show();
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            @Override
            public View getVideoLoadingProgressView() {
                // An empty match-parent frame is shown while a video is loading.
                FrameLayout frameLayout = new FrameLayout(BidWebActivity.this);
                frameLayout.setLayoutParams(new SwipeToLoadLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));

                return frameLayout;
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                // Entering and leaving fullscreen video are delegated to showCustomView and
                // hideCustomView, which keep the related fields in step.
                showCustomView(view, callback);
            }

            @Override
            public void onHideCustomView() {
                hideCustomView();

            }
        });

    }

    /**
     * WebView点击处理，各种协议跳转
     */

    public void webViewClick() {
        // Checks run in a fixed order: payment link, signing result, close, logout, home,
        // signedComplete, photoAlbum, downloadImg, router, then default; returning true stops the
        // WebView from loading the address, while the super call returns false and lets it load.
        mWebViewContent.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, final String url) {
                mBundle.remove("BidRoutersAction.WEBVIEWTITLE");
                Logs.Debug("shouldOverrideUrlLoading" + url + "==mBundle==" + mBundle.toString());
                try {
                    // A payment-scheme link is handed to an external app through ACTION_VIEW; when
                    // no app can take it, the caught exception turns into a toast asking to
                    // install the client.
                    if (url.startsWith("alipays")) {
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        return true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    UITools.showMsg(context, "未检测到支付宝客户端，请安装后重试.");
                    return true;
                }
                saveWebViewPosation(url);
                Map data = new HashMap();
                data.put("tag", "push");
                data.put("name", "跳转");
                data.put("value", url);
                // A signing completion or error address reports the signing state and closes the
                // screen; finish is posted 500 ms later on the main handler, after asyncSignState
                // has been called.
                if(isTlLinkJudgments(url)){
                    asyncSignState(url);
                    ThreadUtils.getMainHandler().postDelayed(() ->{
                        finish();
                    },500);
                    return true;
                }
                if (url.contains("jiuji://closeView")) {
                    finish();
                    return true;
                } else if (url.contains("jiuji://exitLogin")) {
                    //用户退出登录
                    BidTools.loginOut(context);
                    new MDRouters.Builder().build("bid_main").create(context).go();
                    BusEvent busEvent = new BusEvent();
                    busEvent.setAction(10);
                    BusProvider.getInstance().post(busEvent);
                    finish();
                    return true;
                } else if (url.equals("https://huishou.market.example/")) {
                    //回到首页
                    new MDRouters.Builder().build("bid_main").create(context).go();
                    BusEvent busEvent = new BusEvent();
                    busEvent.setAction(10);
                    BusProvider.getInstance().post(busEvent);
                    finish();
                }
                if (url.contains("jiuji://signedComplete")) {
                    if(isSignProgress){
                        finish();
                    }else{
                        updateTokenAndJump();
                    }
                    return true;
                }
                if (url.contains("jiuji://jsBridge:0/photoAlbum")) {
                    String current_picture = Uri.parse(url).getQueryParameter("current");
                    String list_order_picture = Uri.parse(url).getQueryParameter("list_order_picture");
                    String[] source = list_order_picture.split(",");
                    ArrayList<String> mImageUrls = new ArrayList<>();
                    for (String item : source) {
                        mImageUrls.add(item);
                    }
                    int showIndex = mImageUrls.indexOf(current_picture);
                    Intent intent = new Intent(mContext, ImageGalleryActivity.class);
                    // The gallery is started from the application context, which needs
                    // FLAG_ACTIVITY_NEW_TASK.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putStringArrayListExtra("source", mImageUrls);
                    intent.putExtra("position", showIndex);
                    mContext.startActivity(intent);
                    return true;
                } else {
                    // Any navigation that is not a photoAlbum command drops "webview_key" from the
                    // bundle.
                    if (mBundle.containsKey("webview_key")) {
                        mBundle.remove("webview_key");
                    }
                }
                if (url.contains("jiuji://jsBridge:0/downloadImg")) {
                    mRightIcon = 2;
                    String name = url.split("name=")[1];
                    String downLoadUrl = url.split("url=")[1];
                    try {
                        if (downLoadUrl.contains("&")) {
                            downLoadUrl = downLoadUrl.split("&")[0];
                        }
                        downloadUrl = URLDecoder.decode(downLoadUrl, "utf-8");
                        mDToolbar.setRightVisibility(View.VISIBLE);
                        mDToolbar.setRightIcon(R.color.transparent);
                        if (name.contains("&")) {
                            name = name.split("&")[0];
                        }
                        mDToolbar.setRightTitle(URLDecoder.decode(name, "utf-8"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    // Addresses the application's router handles are consumed here; any other
                    // address shows the progress bar, updates mLoginPath unless it contains
                    // "login", and is left for the WebView to load.
                    if (BidApplication.handleRouterIntercept(context, url)) {
                        return true;
                    } else {
                        mProgressBar.setVisibility(View.VISIBLE);
                        if (!url.contains("login")) {
                            mLoginPath = url;
                        }
                        return super.shouldOverrideUrlLoading(view, url);
                    }
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                Logs.Debug("title======" + view.getTitle());
                super.onPageFinished(view, url);
                // The bar is hidden here as well, in case progress never reported 100.
                mProgressBar.setVisibility(View.GONE);
                // String.valueOf turns a missing page title into the text "null", so
                // viewTitleReWrite receives a non-null string.
                String title = String.valueOf(view.getTitle());
                viewTitleReWrite(title, 1);//结束事件
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Only logs the error code on API 23 and up; the default implementation forwards
                // main-frame errors to the older overload below.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Logs.Debug("gg==========1==onReceivedError" + error.getErrorCode());
                }
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // Only an HTTP error for the main page address switches the loading layout to
                    // layer 2; failing sub-resources such as images leave it alone.
                    if (request.getUrl().toString().equals(mWebViewContent.getUrl())) {
                        mLoadingLayout.setDisplayViewLayer(2);
                    }
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                           android.net.http.SslError error) {
                // 默认处理：证书错误时取消加载
                super.onReceivedSslError(view, handler, error);
            }


            @SuppressLint("NewApi")
            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
                // Marks that an error occurred so onLoadResource delays its next switch, and shows
                // layer 2 of the loading layout.
                super.onReceivedError(view, errorCode, description, failingUrl);
                Logs.Debug("error=" + description);
                isRepeatLian = true;
                mLoadingLayout.setDisplayViewLayer(2);
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                // Runs for every resource the page loads; with network available it shows layer 4,
                // posted 500 ms later through the toolbar's handler when an error was recorded
                // since the last switch, and without network it shows layer 2.
                super.onLoadResource(view, url);
                if (checkNet()) {
                    if (isRepeatLian) {
                        isRepeatLian = false;
                        mDToolbar.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mLoadingLayout.setDisplayViewLayer(4);
                            }
                        }, 500);
                    } else {
                        mLoadingLayout.setDisplayViewLayer(4);
                    }
                } else {
                    mLoadingLayout.setDisplayViewLayer(2);
                }

            }

            @SuppressLint("NewApi")
            @Override
            public void onReceivedLoginRequest(WebView view, String realm,
                                               String account, String args) {
                super.onReceivedLoginRequest(view, realm, account, args);
                Logs.Debug("Login=" + account + "==" + realm + "==" + args);
            }

        });

    }

    //签约完成或出错的跳转地址拦截，直接返回上一界面
    private boolean isTlLinkJudgments(String url){
        // True when the address contains the signing-complete path or the "error/undefined"
        // fragment anywhere in its text.
        if(url.contains("app/native/sign/complete") || url.contains("error/undefined")){
            return true;
        }
        return false;
    }

    /**
     * 异步上传电子签成功与否的状态
     * @param url
     */
    private void asyncSignState(String url){
        DataControl dataControl = new DataControl();
        // The address is URL-decoded once before parsing; an empty bizContent or one already
        // containing "status" skips the upload, and the callbacks ignore the result.
        url = EncodeUtils.urlDecode(url);
        Uri uri = Uri.parse(url);
        String bizContent = uri.getQueryParameter("bizContent");
        if(TextUtils.isEmpty(bizContent)){
            return;
        }
        if(bizContent.contains("status")){
            return;
        }
        dataControl.asyncSignState(bizContent, new ResultFloodTypeCallback<Object>(BidWebActivity.this) {
            @Override
            public void onSucc(Object t, String msg, String errorCode, int id) {

            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    /**
     * 更新token并跳转到主页
     */
    private void updateTokenAndJump() {
        // Delegates to DataControl with the arguments true and 0; signedComplete outside the
        // e-signing flow ends up here.
        DataControl.updateTokenBackHome(BidWebActivity.this, true, 0);
    }

    private void openSelectPic(boolean multiple) {
        // Up to 9 images may be picked for a multiple-selection chooser, otherwise 1; picked paths
        // are parsed to Uris and compressed, and the page receives the compressed Uris on success
        // or the originals on failure.
        BidTools.openSelectPic(BidWebActivity.this, null, multiple ? 9 : 1, false, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {
                mSelectImageFlage = false;
                List<Uri> uriList = null;
                if (result != null) {
                    uriList = new ArrayList<>();
                    for (LocalMedia media : result) {
                        uriList.add(Uri.parse(media.getPath()));
                    }
                }
                boolean callBackNull = true;
                if (uriList != null) {
                    callBackNull = false;
                    List<Uri> finalUriList = uriList;
                    compressImage(context, uriList, new DataResponse() {
                        @Override
                        public void onSucc(Object data) {
                            setReceiveValue((List<Uri>) data);
                        }

                        @Override
                        public void onFail(String msg) {
                            setReceiveValue(finalUriList);
                        }
                    });
                }
                // A null result list answers the page with null; onCancel below only logs, leaving
                // the pending callback for the next openFileInput to answer with null.
                if (callBackNull) {
                    setReceiveValue(null);
                }
            }

            @Override
            public void onCancel() {
                Logs.Debug("PictureSelector Cancel");
            }
        });
    }

    /**
     * The older callback gets the first Uri, the newer one the whole array, and an empty or null
     * list gives both of them null; both fields are cleared afterwards, so each request is
     * answered at most once.
     */
    private void setReceiveValue(List<Uri> uris) {
        Uri[] uriArray = null;
        if (uris != null && uris.size() > 0) {
            uriArray = new Uri[uris.size()];
            for (int i = 0; i < uris.size(); i++) {
                uriArray[i] = uris.get(i);
            }
        }
        if (mFileUploadCallbackFirst != null) {
            mFileUploadCallbackFirst.onReceiveValue(uriArray == null || uriArray.length <= 0 ? null : uriArray[0]);
        } else if (mFileUploadCallbackSecond != null) {
            mFileUploadCallbackSecond.onReceiveValue(uriArray);
        }
        mFileUploadCallbackFirst = null;
        mFileUploadCallbackSecond = null;
    }

    public void webViewLongClick() {
        mWebViewContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                WebView webView = (WebView) v;
                final WebView.HitTestResult hitTestResult = webView.getHitTestResult();
                // Only a long press on an image with a non-empty address opens the save sheet and
                // consumes the event; other hit types return false and keep the WebView's default
                // handling.
                if (hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE) {
                    if (!Tools.isEmpty(hitTestResult.getExtra())) {
                        showSaveDialog(hitTestResult.getExtra());
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results of requests started through FastActivityResult are dispatched first; this class
        // itself handles only request code 100.
        FastActivityResult.dispatch(this, requestCode, resultCode, data);
        if (requestCode == 100) {
            boolean callBackNull = true;
            // A successful result with a readable Uri is rotated upright and sent to the page; a
            // cancelled result or a null Uri answers the pending chooser with null.
            if (resultCode == RESULT_OK) {
                mSelectImageFlage = false;
                mImageUri = PickImageUtil.handleResult(requestCode, resultCode, data);
                if (mImageUri != null) {
                    callBackNull = false;
                    mImageUri = readPictureDegree(mImageUri);
                    List<Uri> imgList = new ArrayList<>();
                    imgList.add(mImageUri);
                    setReceiveValue(imgList);
                    compressImage(context, imgList, new DataResponse() {
                        @Override
                        public void onSucc(Object data) {
                            setReceiveValue((List<Uri>) data);
                        }

                        @Override
                        public void onFail(String msg) {
                            setReceiveValue(imgList);
                        }
                    });
                }
            }
            if (callBackNull) {
                setReceiveValue(null);
            }
        }
    }

    /**
     * Decodes the image, reads its EXIF orientation, rotates the bitmap by 90, 180 or 270 degrees
     * to match, saves the rotated copy as a new MediaStore image and returns that entry's Uri;
     * example: a 4000x3000 photo tagged ROTATE_90 is stored as 3000x4000.
     */
    public Uri readPictureDegree(Uri uri) {
        try {
            mBitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), uri);
        } catch (IOException e) {
            e.printStackTrace();
            // When the image cannot be decoded the original Uri is returned unchanged.
            return uri;
        }
        int rotation = 0;
        try {
            ParcelFileDescriptor parcelFileDescriptor =
                    context.getContentResolver().openFileDescriptor(uri, "r");
            try {
                FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
                ExifInterface exif = null;
                // The FileDescriptor constructor of ExifInterface exists from API 24, so older
                // versions read EXIF through the file path resolved from the Uri.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    exif = new ExifInterface(fileDescriptor);
                } else {
                    exif = new ExifInterface(FileUtil.uriToFile(context, uri).getAbsolutePath());
                }
                int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                switch (orientation) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        rotation = 90;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        rotation = 180;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        rotation = 270;
                        break;
                    // Flipped, transposed and normal orientations all give rotation 0, so the copy
                    // keeps the source layout.
                    default:
                        rotation = 0;
                        break;
                }
            } catch(Throwable e) {
                // Closes the descriptor when reading fails, attaches any close error as suppressed
                // and rethrows, which the outer catch only logs; in that case rotation stays 0 and
                // an unrotated copy is still stored.
                if(parcelFileDescriptor != null) {
                    try {
                        parcelFileDescriptor.close();
                    } catch (Throwable closeError) {
                        e.addSuppressed(closeError);
                    }
                }
                throw e;
            }
            if(parcelFileDescriptor != null) {
                parcelFileDescriptor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation);
        // Filtering is enabled so rotated pixels are smoothed.
        Bitmap newBitmap = Bitmap.createBitmap(mBitmap, 0, 0, mBitmap.getWidth(), mBitmap.getHeight(), matrix, true);
        return Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), newBitmap, null, null));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Logs.Debug(mPath);
    }

    public void compressImage(Context context, List<Uri> mImageList, DataResponse dr) {
        // Compresses every Uri in the list; the list success callback hands the compressed Uris to
        // the caller, the single-Uri callback is unused, and an error passes only the message, so
        // callers fall back to their own list.
        new CompressUtil(context)
                .withUriList(mImageList)
                .needCompress(true)
                .setProcessListener(new ProcessListener() {
                    @Override
                    public void success(List<Uri> compressUri) {
                        dr.onSucc(compressUri);
                    }

                    @Override
                    public void success(Uri compressUri) {

                    }

                    @Override
                    public void error(String msg) {
                        dr.onFail(msg);
                    }
                }).excute();
    }

    /**
     * 返回的事件处理
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes only the back key-down; the branch depends on mPath, the address the screen was
        // opened with, not the page currently shown.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (mWebViewContent.canGoBack()) {
                // For the four listed start pages goBack is called twice in a row; event-host
                // pages close the screen even when history exists, and other pages step back once.
                if (mPath.contains("https://huishou.market.example/MHsOrderList/Index") ||
                        mPath.contains("https://huishou.market.example/m/?from=tb5") ||
                        mPath.equals("https://m.market.example/appRush.aspx") ||
                        mPath.contains("https://m.market.example/menu.aspx?from=tb10")) {
                    mWebViewContent.goBack();
                    mWebViewContent.goBack();
                } else {
                    if (!mPath.contains("https://www.market.example/event")) {
                        mWebViewContent.goBack();
                    } else {
                        finish();
                    }
                }
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Black container for fullscreen video; onTouchEvent returns true, so touches that its
     * children do not handle stop here instead of reaching the views underneath.
     */
    static class FullscreenHolder extends FrameLayout {

        FullscreenHolder(Context ctx) {
            super(ctx);
            setBackgroundColor(ctx.getResources().getColor(android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            return true;
        }
    }

    @Override
    public void onBackClick() {
        // The toolbar's back menu closes the screen regardless of page history, unlike the back
        // image set in titleSZ.
        if (mShareJson != null) {
            mShareJson = null;
        }
        finish();
    }

    @Override
    public void onRigthClick() {
        // The raw page title is cut at the site suffix.
        if (!TextUtils.isEmpty(mWebViewTopTitle) && mWebViewTopTitle.contains("-星购商城触屏版")) {
            mWebViewTopTitle = mWebViewTopTitle.split("-星购商城触屏版")[0];
        }
        if (mRightIcon == 2) {
            if (!Tools.isEmpty(downloadUrl)) {
                BidToastUtils.shortToast(context, "正在下载");
                String fileName = downloadUrl.split("/")[downloadUrl.split("/").length - 1];
                new OkHttpUtils()
                        .get()
                        .url(downloadUrl)
                        .build()
                        .execute(new FileCallBack(Environment.getExternalStorageDirectory().getAbsolutePath(), fileName) {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                BidToastUtils.shortToast(context, "下载失败");
                            }

                            @Override
                            public void onSucc(File response, String msg, String errorCode, int id) {
                                BidToastUtils.shortToast(context, "下载完成：" + Environment.getExternalStorageDirectory().getAbsolutePath() + fileName);
                            }
                        });
            }
        }
    }

    /**
     * 保存图片的弹出框
     */
    private void showSaveDialog(final String url) {
        // The sheet offers cancel, which dismisses it, and save, which starts saveImg with the
        // image address.
        new BottomSheet.Builder(this).sheet(R.menu.save_img).listener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case R.id.ic_cancel:
                        dialog.dismiss();
                        break;
                    case R.id.ic_save:
                        saveImg(url);
                        break;
                }
            }
        }).show();
    }

    /**
     * 保存图片
     */
    private void saveImg(final String url) {
        // Glide's get blocks, so the fetch runs in doInBackground; the bitmap is requested at
        // 150x150, and a fetch failure or interruption returns false so onPostExecute shows the
        // failure toast.
        new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... params) {
                try {
                    mBitmap = Glide.with(context)
                            .asBitmap()
                            .load(url)
                            .into(150, 150)
                            .get();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    return false;
                } catch (ExecutionException e) {
                    return false;
                }

                if (mFilePath == null) {
                    mFilePath = FileUtil.appSavePath();
                }
                File dirFile = new File(mFilePath);
                if (!dirFile.exists()) {
                    dirFile.mkdirs();
                }
                // Each save gets a new name from the current time in milliseconds, so repeated
                // saves do not overwrite one another.
                mFile = new File(dirFile, new Date().getTime() + ".png");
                try {
                    mFileOut = new FileOutputStream(mFile);
                    if (!mBitmap.isRecycled()) {
                        // PNG is lossless, so Android ignores the quality value 85 here.
                        mBitmap.compress(Bitmap.CompressFormat.PNG, 85, mFileOut);
                    }
                    mFileOut.flush();
                    mFileOut.close();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return true;
            }

            @Override
            protected void onPostExecute(Boolean aBoolean) {
                super.onPostExecute(aBoolean);
                if (aBoolean) {
                    saveImageToGallery(mFile, context, mBitmap);
                } else {
                    BidToastUtils.shortToast(context, "保存失败");
                }
            }
        }.execute();
    }

    /**
     * 保存图片到图库
     */
    private static void saveImageToGallery(File file, Context context, Bitmap bitmap) {
        // Inserts a copy of the saved file into MediaStore, then broadcasts a media-scan request
        // for the file's own path so gallery apps can list it.
        try {
            MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(),
                    file.getName(), null);
            BidToastUtils.shortToast(context, "图片保存至" + file.getAbsolutePath() + "/" + file.getName());
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.parse("file://" + file.getAbsolutePath())));
    }

    private void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // if a view already exists then immediately terminate the new one
        if (mCustomView != null) {
            callback.onCustomViewHidden();
            return;
        }

        // The video view is wrapped in a black holder and laid over the whole window through the
        // decor view, with the status bar hidden; the callback is kept for hideCustomView.
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        decor = (FrameLayout) getWindow().getDecorView();
        mFullscreenContainer = new FullscreenHolder(this);
        mFullscreenContainer.addView(view, COVER_SCREEN_PARAMS);
        decor.addView(mFullscreenContainer, COVER_SCREEN_PARAMS);
        mCustomView = view;
        setStatusBarVisibility(false);
        mCustomViewCallback = callback;
    }

    private void hideCustomView() {
        // Does nothing when no fullscreen view is shown; otherwise it restores the status bar,
        // removes the holder, tells the WebView through the stored callback and shows the WebView
        // again.
        if (mCustomView == null) {
            return;
        }
        setStatusBarVisibility(true);
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        decor.removeView(mFullscreenContainer);
        mFullscreenContainer = null;
        mCustomView = null;
        mCustomViewCallback.onCustomViewHidden();
        mWebViewContent.setVisibility(View.VISIBLE);
    }

    @Override
    public void onErrorRepeat() {
    }

    @Override
    public void onNoNetworkRepeat() {

    }

    private void setStatusBarVisibility(boolean visible) {
        // setFlags only touches bits in the FLAG_FULLSCREEN mask: visible passes 0 and clears the
        // flag, hidden passes FLAG_FULLSCREEN and sets it.
        int flag = visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
    }

    @Override
    public void refreshView() {

    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface",
            "NewApi"})
    public void initWebSettings(WebView webView) {
        // The stock user agent is read first so the app marker can be appended to it, giving
        // "<stock agent> paimai/<app version>/<device model>".
        String UserAgent = webView.getSettings().getUserAgentString();
        //设置webview参数
        WebSettings settings = webView.getSettings();
        settings.setDefaultTextEncodingName("UTF-8");
        ////////////////////////////网络图片//////////////////////////////////////
        //获取网络图片
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an https page load some http resources.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);//可以加载Http和Https
            webView.getSettings().setBlockNetworkImage(false);
        } else {
            webView.getSettings().setBlockNetworkImage(false);
        }
        webView.getSettings().setBlockNetworkLoads(false);
        webView.requestFocus();
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        settings.setAllowFileAccess(true);
        ////////////////////////////网络图片//////////////////////////////////////
        //////////////////////////////////缓存///////////////////////////////////////////////
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setSavePassword(false);
        webView.getSettings().setUserAgentString(UserAgent + " paimai/" + Tools.currentVersion(context) + "/"
                + android.os.Build.MODEL);
        Logs.Debug("userAgentString:" + webView.getSettings().getUserAgentString());

        settings.setDomStorageEnabled(true);//开启DOM存储区域
        settings.setDatabaseEnabled(true);//开启数据库的存储使用权限，默认false
        // The cache mode is chosen once, at setup: with no network the WebView reads only from its
        // cache.
        if (Tools.isNetworkAvailable(context)) {
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);//默认缓存策略
        } else {
            settings.setCacheMode(WebSettings.LOAD_CACHE_ONLY);
            //无网络时只读取缓存
        }

        webView.setBackgroundColor(0); // 设置背景色
        webView.setVerticalScrollBarEnabled(false);
        webView.setVerticalScrollbarOverlay(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setHorizontalScrollbarOverlay(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Exposes JsInterface to page scripts as the global object "shareAndroid"; only its
        // @JavascriptInterface methods, send and processHTML, can be called from JavaScript.
        webView.addJavascriptInterface(new JsInterface(context),
                "shareAndroid");//这里的另一个参数为自定义的标示(js调取是需要用到)

        // File URLs may not read other files or other origins through script, even though file
        // access itself is enabled above.
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        // 允许webview使用插件（针对flash）
        settings.setPluginState(WebSettings.PluginState.ON);
        // 支持定位
        settings.setGeolocationEnabled(true);
        settings.setGeolocationDatabasePath(context.getFilesDir().getPath());
        // Every density branch sets text zoom to 100; only the default zoom level differs between
        // them.
        mDensity = context.getResources().getDisplayMetrics().density;
        settings.setTextSize(WebSettings.TextSize.SMALLEST);
        if (mDensity >= 240f) {
            settings.setTextZoom(100);
            mWebViewContent.getSettings().setDefaultZoom(
                    WebSettings.ZoomDensity.FAR);
        } else if (mDensity >= 160f && mDensity < 240f) {
            settings.setTextZoom(100);
            mWebViewContent.getSettings().setDefaultZoom(
                    WebSettings.ZoomDensity.MEDIUM);
        } else if (mDensity < 160f) {
            settings.setTextZoom(100);
            mWebViewContent.getSettings().setDefaultZoom(
                    WebSettings.ZoomDensity.CLOSE);
        }
        WebView.setWebContentsDebuggingEnabled(false);
    }


    /**
     * 检测网络
     *
     * @return
     */
    private boolean checkNet() {
        // Reports the network state from Tools.isNetworkAvailable.
        if (!Tools.isNetworkAvailable(context)) {
            return false;
        }
        return true;

    }

    /**
     * 设置cookie
     */
    private void setCookie() {
        // Reads the cached user under "newUserData"; with no cached user the cookie is written as
        // "Authorization=" with an empty token, and "isapp=1" is set either way.
        MDCache cache = new MDCache(context);
        NewUserInfo userInfo = (NewUserInfo) cache.getObject("newUserData");
        String token = "";
        if (userInfo != null) {
            token = userInfo.getToken();
        }
        BidTools.setCookie(context, "Authorization=" + token);
        BidTools.setCookie(context, "isapp=1");
    }


    private class JsInterface {
        /**
         * Writes the passed context into the activity's context field; initWebSettings passes that
         * same field in.
         */
        JsInterface(Context ctx) {
            context = ctx;
        }

        //send方法为JS给java传的值
        @JavascriptInterface
        public void send(String data) {
            Logs.Debug("send====1" + data);
            // Each call replaces mShareJson, but the main-thread task uses the local copy, so a
            // later call cannot change what this update shows.
            mShareJson = JSON.parseObject(data);
            JSONObject shareJson = mShareJson;
            //JS调用在WebView自己的线程上，标题栏须在主线程修改
            ThreadUtils.getMainHandler().post(() -> {
                // "pageTitle" takes priority over "title"; when "title" is used and "link" equals
                // the edit-info page, a fixed phone-number title is shown instead.
                if (shareJson.containsKey("pageTitle")) {
                    mDToolbar.setMainTitle(shareJson.getString("pageTitle"));
                } else {
                    if (shareJson.containsKey("title")) {
                        if (shareJson.containsKey("link") && shareJson.getString("link").equals("https://m.market.example/user/editinfo.aspx?m=mobile")) {
                            mDToolbar.setMainTitle("修改手机号");
                            return;
                        }
                        mDToolbar.setMainTitle(shareJson.getString("title"));
                    }
                }
            });

        }

        @JavascriptInterface
        public void processHTML(String result) {
            //js 返回的html
        }
    }

    /**
     * Boolean intent extra read in findViewById; true selects the WebView with the title layout,
     * and a missing value counts as false.
     */
    public static final String TITLE_KEY = "is_website_with_title";
}
