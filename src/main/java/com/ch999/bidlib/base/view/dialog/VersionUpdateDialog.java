/*
 * Shows an app-update dialog, configured through its Builder, whose root is sized to 70% of the
 * screen width; it downloads a package from btUrl and offers to open it once the download
 * finishes. The single button's label also serves as its state: the start or retry text starts a
 * download, the finished text opens the stored file, and the labels in between make taps do
 * nothing. A forced dialog shows only the single button and swallows the back key. A dialog that
 * is not forced shows a cancel/update pair instead, and choosing update switches to the single
 * button. While a download is running, every key press is swallowed.
 */
package com.ch999.bidlib.base.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ch999.bidbase.utils.BidToastUtils;
import com.ch999.bidlib.R;
import com.ch999.bidlib.base.util.VersionUtils;

import java.io.File;
import java.math.RoundingMode;
import java.text.DecimalFormat;

import net.tsz.afinal.http.AjaxCallBack;

public class VersionUpdateDialog extends Dialog implements View.OnClickListener {
    //文字信息
    private String titleText;
    private String contentText;
    private String btText;
    private String subTitleText;

    //按钮背景颜色
    private String btBgColor;
    //按钮转移连接,跟地址
    private String btUrl;

    //按钮监听事件点击回调
    private OnBtClickListener mClickBottomListener;

    // view 信息
    private LinearLayout mDialogRootLayout;//dialog 根布局
    private TextView mDialogTitle;//标题
    private TextView mDialogContent;//内容
    private LinearLayout mDialogSingleLayout;//单个按钮背景
    private LinearLayout mDialogDoubleLayout;//双个按钮背景
    private TextView mDialogBtTextView;//按钮文本
    private TextView mbtCancel;//退出按钮 双个
    private TextView mbtOk;//更新按钮按钮


    //是否强制弹窗
    private boolean mIsForceClose;
    private Context mContext;

    //倒计时工具类
    private CountDownTimer mCountDownTimer;


    //下载文件存放的地址
    private File mDownLoadFile;
    /**
     * strStart is replaced by btText when one is given, so the label comparisons in onClick match
     * the configured text.
     */
    private String strStart = "更新";
    private String strEnd = "点击安装";
    private String reStart = "重新下载";
    //是否正在下载
    private boolean mIsDownLoading = false;

    /**
     * Private, so instances come only from Builder.build, which supplies the theme.
     */
    private VersionUpdateDialog(Builder builder, int themeResId) {
        super(builder.context, themeResId);
        mContext = builder.context;
        titleText = builder.titleText;
        contentText = builder.contentText;
        btText = builder.btText;
        btBgColor = builder.btBgColor;
        btUrl = builder.btUrl;
        mIsForceClose = builder.mIsForceClose;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run before initData, because initData writes into the views that initView
        // looks up.
        setContentView(R.layout.bid_update_dialog_layout);
        initView();
        initData();
    }

    private void initView() {
        mDialogRootLayout = findViewById(R.id.dialog_root_layout);
        mDialogTitle = findViewById(R.id.dialog_title);
        mDialogContent = findViewById(R.id.dialog_msg);
        mDialogSingleLayout = findViewById(R.id.dialog_bt_root);
        mDialogBtTextView = findViewById(R.id.dialog_bt_tv);
        mDialogDoubleLayout = findViewById(R.id.dialog_double_layout);
        mbtCancel = findViewById(R.id.dialog_btn_cancel);
        mbtOk = findViewById(R.id.dialog_btn_ok);
        mDialogSingleLayout.setOnClickListener(this);
        mbtCancel.setOnClickListener(this);
        mbtOk.setOnClickListener(this);
        // Touches outside never close the dialog, whether or not it is forced.
        setCanceledOnTouchOutside(false);
    }

    private void initData() {
        if (!TextUtils.isEmpty(titleText)) {
            mDialogTitle.setText(titleText);
        }
        if (!TextUtils.isEmpty(contentText)) {
            mDialogContent.setText(contentText);
        }
        if (!TextUtils.isEmpty(btText)) {
            strStart = btText;
            mDialogBtTextView.setText(strStart);
        }
        //更改效果背景颜色
        if (!TextUtils.isEmpty(btBgColor)) {
            GradientDrawable shapeDrawable = new GradientDrawable();
            // The corner radius of 22 is in pixels; Color.parseColor takes forms such as "#FF6600"
            // and throws IllegalArgumentException for a string it cannot parse.
            shapeDrawable.setCornerRadius(22);
            shapeDrawable.setColor(Color.parseColor(btBgColor));
            mDialogSingleLayout.setBackground(shapeDrawable);
        }
        //是否强制下载
        if (mIsForceClose) {
            mDialogSingleLayout.setVisibility(View.VISIBLE);
            mDialogDoubleLayout.setVisibility(View.GONE);
        } else {
            mDialogSingleLayout.setVisibility(View.GONE);
            mDialogDoubleLayout.setVisibility(View.VISIBLE);
        }
        //设置dialog横向占比
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        ViewGroup.LayoutParams layoutParams = mDialogRootLayout.getLayoutParams();
        // Example: a 1080-pixel-wide screen gives a root width of 756 pixels.
        layoutParams.width = (int) (screenWidth * 0.7);
        mDialogRootLayout.setLayoutParams(layoutParams);

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.dialog_bt_root) {
            // The label text decides the action; while it shows the start-of-download text or a
            // percentage, neither branch matches, so taps during a download are ignored.
            if (TextUtils.equals(mDialogBtTextView.getText(), strStart)
                    || TextUtils.equals(mDialogBtTextView.getText(), reStart)) {
                //下载
                startDownLoad();
            } else if (TextUtils.equals(mDialogBtTextView.getText(), strEnd)) {
                //安装
                if (mDownLoadFile != null) {
                    // The file is set only by a successful download; startDownLoad clears it, so a
                    // retry cannot open an earlier file.
                    VersionUtils.openFile(mDownLoadFile, mContext);
                }
            }
        } else if (id == R.id.dialog_btn_cancel) {
            if (null != mClickBottomListener) {
                mClickBottomListener.onCloseBtClick();
            }
            // This dismiss call goes through the override below, which also runs releaseDialog.
            dismiss();
        } else if (id == R.id.dialog_btn_ok) {
            //下载
            startDownLoad();
        }
    }

    @Override
    public void show() {
        // If the dialog is already visible, it is dismissed and shown again, which also runs
        // releaseDialog.
        if (isShowing()) dismiss();
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        releaseDialog();
    }

    /**
     * Cancels and clears mCountDownTimer when it is set; the null check makes repeat calls
     * harmless.
     */
    public void releaseDialog() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    /**
     * 开始下载
     */
    private void startDownLoad() {
        mIsDownLoading = true;
        // Switches to the single-button layout so progress has somewhere to show, even when the
        // download was started from the cancel/update pair.
        mDialogDoubleLayout.setVisibility(View.GONE);
        mDialogSingleLayout.setVisibility(View.VISIBLE);
        mDialogBtTextView.setText("开始下载");
        mDownLoadFile = null;
        VersionUtils.downNew(btUrl, mContext, new AjaxCallBack<File>() {
            @Override
            public void onLoading(long count, long current) {
                super.onLoading(count, current);
                DecimalFormat df;
                df = new DecimalFormat("0.00");//格式化小数
                df.setRoundingMode(RoundingMode.HALF_UP);
                // Example: 512 of 2048 bytes gives "25.00%"; the 0.00 pattern with HALF_UP
                // rounding always shows two decimals.
                String num = df.format((float) current / count * 100);
                mDialogBtTextView.setText(num + "%");
            }

            @Override
            public void onSuccess(File file) {
                super.onSuccess(file);
                mIsDownLoading = false;
                // Setting strEnd makes the next tap on the button open mDownLoadFile.
                mDialogBtTextView.setText(strEnd);
                mDownLoadFile = file;
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                super.onFailure(t, errorNo, strMsg);
                mIsDownLoading = false;
                // Failure shows the library's message as a toast and sets the retry label, which
                // onClick treats like the start label.
                BidToastUtils.shortToast(mContext, strMsg);
                mDialogBtTextView.setText(reStart);
            }
        });
    }

    /**
     * 重写物理按键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the event: during a download every key is swallowed, and a
        // forced dialog also swallows back at all times.
        if (mIsDownLoading || (mIsForceClose && keyCode == KeyEvent.KEYCODE_BACK)) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    public VersionUpdateDialog setOnBtClickListener(OnBtClickListener listener) {
        mClickBottomListener = listener;
        return this;
    }

    /**
     * Collects the settings for the dialog; any string left unset stays null, and initData then
     * keeps the layout's default text and background.
     */
    public static class Builder {
        private Context context;
        private String titleText;
        private String contentText;
        private String btText;
        private String btBgColor;
        private String btUrl;
        private boolean mIsForceClose;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder titleText(String titleText) {
            this.titleText = titleText;
            return this;
        }

        public Builder contentText(String contentText) {
            this.contentText = contentText;
            return this;
        }

        public Builder btText(String btText) {
            this.btText = btText;
            return this;
        }

        public Builder btBgColor(String btBgColor) {
            this.btBgColor = btBgColor;
            return this;
        }

        public Builder btUrl(String btUrl) {
            this.btUrl = btUrl;
            return this;
        }

        public Builder mIsForceClose(boolean isForceClose) {
            this.mIsForceClose = isForceClose;
            return this;
        }

        public VersionUpdateDialog build() {
            // Every dialog uses bid_update_dialog_theme; the listener is attached afterwards
            // through setOnBtClickListener.
            VersionUpdateDialog versionDialog = new VersionUpdateDialog(this, R.style.bid_update_dialog_theme);
            return versionDialog;
        }
    }


    /**
     * 按钮回调事件
     */
    public interface OnBtClickListener {
        /**
         * 更新事件回调
         */
        void onConfirmBtClick(String btid);

        /**
         * 取消事件;
         */
        void onCloseBtClick();
    }
}
