/*
 * Launch screen that shows the agreement dialog through AgreementHelper and then either plays a
 * splash ad or goes straight to the "bid_main" route. onCreate inflates the binding and stores
 * context before setUp, because the later steps use both. The agreement callback calls
 * requestSplashAd. Its network result flows into showSplashAd. Every ad outcome shown here ends in
 * enterMainPage, which routes and finishes this activity.
 */
package com.ch999.bid.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.BarUtils;
import com.ch999.bid.databinding.BidActivityLaunchBinding;
import com.ch999.bid.model.SplashAdData;
import com.ch999.bidlib.base.util.AgreementHelper;
import com.ch999.lib.jiujihttp.JiujiHttp;
import com.ch999.lib.jiujihttp.callback.SimpleRequestCallback;
import com.gyf.immersionbar.ImmersionBar;
import com.gardevex.mylib.Routers.MDRouters;

import config.PreferencesProcess;

public class MainActivity extends AppCompatActivity {


    private BidActivityLaunchBinding mViewBinding = null;
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewBinding = BidActivityLaunchBinding.inflate(getLayoutInflater());
        setContentView(mViewBinding.getRoot());
        ImmersionBar.with(this).init();
        // Assigned before setUp, since the agreement path can reach requestSplashAd and
        // enterMainPage, which both read context.
        context = this;
        setUp();
    }

    public void setUp() {
        handlePolicy();
        BarUtils.setStatusBarVisibility(this, false);
    }

    @Override
    protected void onDestroy() {
        // The ad view is made visible only in showSplashAd, so its resources are released only
        // when an ad was actually shown.
        if (mViewBinding.splashAdView.getVisibility() == View.VISIBLE) {
            mViewBinding.splashAdView.releaseResource();
        }
        super.onDestroy();
    }

    /**
     * 进入首页
     */
    private void enterMainPage(String jumpInfo) {
        Bundle bundle = new Bundle();
        // An empty or null jumpInfo leaves the bundle without the key instead of storing an empty
        // value.
        if (!TextUtils.isEmpty(jumpInfo)) {
            bundle.putString("jumpInfo", jumpInfo);
        }
        new MDRouters.Builder().build("bid_main").bind(bundle).create(context).go();
        // Finishing removes the launch screen from the back stack once routing starts.
        finish();
    }

    /**
     * 获取广告
     */
    private void requestSplashAd() {
        // Without agreement, no ad request is made and the main page opens directly.
        if (!AgreementHelper.isAgree()) {
            enterMainPage(null);
            return;
        }
        // City id falls back to 0 when none is stored.
        int cityId = PreferencesProcess.getInt("cityIdInfo", 0);
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(WINDOW_SERVICE);
        // Real metrics include system bar areas, so a 1080x2340 display sends "1080,2340" as
        // screenSize.
        windowManager.getDefaultDisplay().getRealMetrics(dm);
        int weight = dm.widthPixels;
        int height = dm.heightPixels;
        String adScreenSize = weight + "," + height;
        // The read timeout is 300 ms, so a slow response goes to onError and opens the main page
        // without an ad.
        JiujiHttp.get(SplashAdData.class, "https://m.auction.example/web/api/nc/floors/boot/ad/v1")
                .param("screenSize", adScreenSize)
                .param("moduleId", "openAdvertis")
                .param("city", cityId)
                .readTimeoutMillis(300L) //读取超时时间
                .execute(new SimpleRequestCallback<SplashAdData>() {
                    @Override
                    public void onSuccess(SplashAdData data) {
                        super.onSuccess(data);
                        showSplashAd(data);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        enterMainPage(null);
                    }
                });
    }

    public void handlePolicy() {
        // The callback ignores the accepted value and always continues to requestSplashAd.
        isPolicyAccept = AgreementHelper.INSTANCE.showAgreementDialogIfNeeded(accepted -> {
            afterAcceptPolicy();
            return null;
        });
    }

    private boolean isPolicyAccept = true;

    private void showSplashAd(SplashAdData data) {
        // An ad needs at least a video or an image, otherwise the main page opens.
        if (data == null || (TextUtils.isEmpty(data.getVideo()) && TextUtils.isEmpty(data.getImg()))) {
            enterMainPage(null);
            return;
        }
        // A zero or negative countdown skips the ad.
        if (data.getCountDown() <= 0) {
            enterMainPage(null);
            return;
        }
        mViewBinding.splashAdView.setVisibility(View.VISIBLE);
        // When the listener reports true, the ad link is forwarded as jumpInfo; otherwise none is.
        mViewBinding.splashAdView.setOnAdEndListener(ad -> {
            if (ad) {
                enterMainPage(data.getLink());
            } else {
                enterMainPage(null);
            }
            return null;
        });
        // The flag ends up true when the link is empty or the view rejects it. An empty link gives
        // true without calling isValidUrl.
        Boolean isValidUrl = TextUtils.isEmpty(data.getLink());
        if (!isValidUrl) {
            isValidUrl = !mViewBinding.splashAdView.isValidUrl(data.getLink());
        }
        mViewBinding.splashAdView.showSplashAdView(data.getImg(), data.getVideo(), data.getCountDown(), isValidUrl);
    }

    private void afterAcceptPolicy() {
        requestSplashAd();
    }

}
