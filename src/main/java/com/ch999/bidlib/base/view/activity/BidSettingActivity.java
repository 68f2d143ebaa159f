/*
 * Shows the signed-in user's settings page and keeps it in step with state that can change while
 * the screen is away. onCreate wires the toolbar, the clicks and the list adapter, and onResume
 * then runs refreshView every time the screen returns. Each run reads the cached profile, the
 * system notification state and the server's setting rows again, after a visit to the profile, the
 * system settings or a routed page. The presenter answers through askSuccess or askFail. If the
 * cached user is gone, the screen closes itself.
 */
package com.ch999.bidlib.base.view.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ch999.baseres.BaseActivity;
import com.ch999.bidbase.data.NewUserInfo;
import com.ch999.bidbase.utils.BidTools;
import com.ch999.bidbase.view.BidCustomMsgDialog;
import com.ch999.bidlib.R;
import com.ch999.bidlib.base.adapter.BidSettingAdapter;
import com.ch999.bidlib.base.bean.BidSettingBean;
import com.ch999.bidlib.base.contract.BidMainContract;
import com.ch999.bidlib.base.presenter.BidSettingPresenter;
import com.ch999.bidlib.databinding.BidActivitySettingBinding;
import com.gardevex.cache.MDCache;
import com.gardevex.mylib.Routers.MDRouters;
import com.gardevex.mylib.utils.AsynImageUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的 - 设置 (route bid_setting): the cached user's head, the push switch, the server's setting
 * groups (account and security, address, about ...) and log out.
 */
public class BidSettingActivity extends BaseActivity implements BidMainContract.IBidSettingView {

    private BidActivitySettingBinding mBinding;
    /**
     * Created in setUp, which runs inside onCreate, so it exists before the first onResume calls
     * refreshView.
     */
    private BidSettingPresenter mPresenter;
    private BidSettingAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = BidActivitySettingBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        findViewById();
        setUp();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This also runs on the first start, right after onCreate, so the data load lives here and
        // not in setUp. It also updates the push label when the user comes back from the system
        // notification page.
        refreshView();
    }

    @Override
    public void findViewById() {
        mBinding.customTool.getCenterTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        mBinding.customTool.setCenterTitle("设置");
        mBinding.llPersonInfo.setOnClickListener(v -> startActivity(new Intent(context, BidUserInfoActivity.class)));
        mBinding.clSettingPush.setOnClickListener(v -> {
            // Opens this app's own notification page. On systems without that screen the start
            // throws ActivityNotFoundException, and the app details page opens instead.
            Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", getPackageName(), null)));
            }
        });
        // Only 退出 clears the login through BidTools.loginOut and closes the screen; 取消 just
        // dismisses the dialog.
        mBinding.tvOutLogin.setOnClickListener(v -> BidCustomMsgDialog.showMsgDialogClickTwo(context, "温馨提示",
                "确定退出登录吗？", "退出", "取消", true, (dialog, which) -> {
                    dialog.dismiss();
                    BidTools.loginOut(context);
                    finish();
                }, (dialog, which) -> dialog.dismiss()));
    }

    @Override
    public void setUp() {
        // A row whose link is null or empty does nothing on click; any other link goes through the
        // router exactly as given.
        mAdapter = new BidSettingAdapter(this, new ArrayList<>(), bean -> {
            if (bean.getLink() != null && !bean.getLink().isEmpty()) {
                new MDRouters.Builder().build(bean.getLink()).create(context).go();
            }
        });
        mBinding.rvSetting.setLayoutManager(new LinearLayoutManager(context));
        mBinding.rvSetting.setAdapter(mAdapter);
        mPresenter = new BidSettingPresenter(this);
    }

    @Override
    public void refreshView() {
        // The profile is read on every refresh instead of being kept in a field, so anything
        // stored in the cache while the screen was away shows on return.
        Object cached = new MDCache(context).getObject(BidTools.USER_INFO_KEY);
        if (!(cached instanceof NewUserInfo)) {
            // logged out elsewhere: nothing of the account to show
            finish();
            return;
        }
        NewUserInfo user = (NewUserInfo) cached;
        AsynImageUtil.display(user.getHeadPic(), mBinding.ivUserFace, R.mipmap.ic_avatar);
        mBinding.tvNickName.setText(user.getUserName());
        String phone = user.getPhoneNum();
        // Only an 11-digit number is masked: 13812345678 keeps its first three and last four
        // digits and shows as 138****5678. Null or any other length is shown unchanged.
        mBinding.tvUserMobile.setText(phone != null && phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone);
        boolean pushOn = NotificationManagerCompat.from(context).areNotificationsEnabled();
        mBinding.tvSettingPushRemark.setText(pushOn ? "已开启" : "未开启，开启后可及时收到竞拍消息");
        // The state badge is shown only while notifications are on; when they are off, the remark
        // line carries the hint.
        mBinding.tvSettingPushState.setVisibility(pushOn ? View.VISIBLE : View.GONE);
        // The setting rows are fetched again on each resume, and the reply lands in askSuccess.
        mPresenter.getSupport(context);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void askSuccess(Object o, boolean isPush) {
        // The presenter's object must be a List<BidSettingBean>. The cast is unchecked, so the
        // list is handed to the adapter without any further check.
        mAdapter.refreshData((List<BidSettingBean>) o);
    }

    @Override
    public void askFail(String errorMessage) {
        BidCustomMsgDialog.showCustomToastDilaog(context, errorMessage);
    }
}
