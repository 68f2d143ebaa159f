/*
 * The user-center screen shows login state, balance, avatar, a certification banner and a menu
 * list, and fades its toolbar in as the content scrolls. initDataAndView binds views and listeners
 * once. Every onResume and every pull-to-refresh calls setUp, which reads the cached user,
 * switches the header between logged-out and logged-in layouts, and asks the presenter for center
 * info. The presenter's getMyCenterInfoSuccess callback fills mUserMenuBean, the verification
 * fields and the menu adapter. showBalance, the certification click and authenOpenUrl all depend
 * on state that this callback or setUp leaves behind. The show/hide-money choice is persisted in
 * MDCache and restored when views are bound.
 */
package com.ch999.bidlib.base.view.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.ch999.View.MDProgressDialog;
import com.ch999.bidbase.BidBaseFragment;
import com.ch999.bidbase.data.NewUserInfo;
import com.ch999.bidbase.utils.BidTools;
import com.ch999.bidbase.utils.RouterOpenUtil;
import com.ch999.bidbase.view.BidCustomMsgDialog;
import com.ch999.bidbase.view.TextImageView;
import com.ch999.bidlib.R;
import com.ch999.bidlib.base.adapter.PersonMenuAdapter;
import com.ch999.bidlib.base.bean.UserCenterBean;
import com.ch999.bidlib.base.contract.BidMainContract;
import com.ch999.bidlib.base.presenter.PersonPresenter;
import com.ch999.bidlib.base.util.VersionUtils;
import com.ch999.commonUI.UITools;
import com.ch999.lib.statistics.JiujiStatistics;
import com.ch999.lib.statistics.core.IPageAutoTracker;
import com.ch999.util.StatusBarUtil;
import com.github.mmin18.widget.RealtimeBlurView;
import com.monkeylu.fastandroid.safe.SafeDialogHandler;
import com.gardevex.cache.MDCache;
import com.gardevex.mylib.Routers.MDRouters;
import com.gardevex.mylib.Tools.Logs;
import com.gardevex.mylib.ottoBusProvider.BusEvent;
import com.gardevex.mylib.ottoBusProvider.BusProvider;
import com.gardevex.mylib.utils.AsynImageUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.FalsifyFooter;

import config.PreferencesProcess;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 我的中心
 */
public class PersonFragmentBid extends BidBaseFragment implements View.OnClickListener, BidMainContract.IPersonView, IPageAutoTracker {

    /**
     * Key under which getMyCenterInfoSuccess writes the member type to the default SPUtils
     * instance after each load while logged in.
     */
    public static final String CURRENT_TYPE = "currentType";
    /**
     * MDCache key for whether balances are shown or masked; a missing value reads as true, so
     * balances are shown by default.
     */
    private static final String SHOW_HIDE_MONEY = "showHideMoney";

    private ImageView setting;
    private TextView personName, personBalance, mBtnCharge, personBalanceOld;
    private ImageView tvTitle,ivCertification;
    private ImageView bottomBg,mShowOrHideIv;
    private NestedScrollView svPersonContent;
    private CircleImageView personImg;
    private LinearLayout toolbar;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView personRecyclerView;
    private PersonMenuAdapter personMenuAdapter;
    private BidMainContract.IPersonPresenter presenter;
    private boolean isLogin;
    private MDProgressDialog dialog;
    private TextImageView personTitleTv;
    /**
     * Last opacity fraction, from 0 to 1, given to changeToolBarStats; it lets repeated calls at 1
     * skip the redraw.
     */
    private float lastF;
    private RealtimeBlurView realtBlur;
    private View fakeBar;
    private NewUserInfo newUserInfo;

    /**
     * Starts empty, so a certification tap before any load falls through to the default branch of
     * the channel check.
     */
    private String mVerifyChannel = "";
    private int mMemberType;
    /**
     * Set together with mVerifyChannel in getMyCenterInfoSuccess, and read only in the "allinpay"
     * branch of the certification click.
     */
    private Boolean mFaceCheck;
    private boolean isShowMoney =  true;
    /**
     * Menu data from the last load while logged in; setUp resets it to null when no user is
     * cached, which makes showBalance return without drawing.
     */
    private UserCenterBean.UserMenuBean mUserMenuBean = null;

    public static PersonFragmentBid newInstance() {
        Bundle args = new Bundle();
        PersonFragmentBid fragment = new PersonFragmentBid();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Opens the bid_main route, then posts a BusEvent with action 12 on the shared bus for any
     * subscriber.
     */
    public static void jumpPersonPage(Context context) {
        RouterOpenUtil.INSTANCE.openUrl(context, "bid_main");
        BusEvent e = new BusEvent();
        e.setAction(12);
        BusProvider.getInstance().post(e);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.bid_fragment_person;
    }

    @Override
    protected void initDataAndView() {
        // Views must be bound before the helpers that attach adapters and listeners. The final
        // changeToolBarStats(0) starts the toolbar fully transparent, and because lastF is still 0
        // the skip check does not fire.
        findViewById();
        initRecyclerView();
        initRefreshRule();
        initClickMethod();
        initProgressDialog();
        changeToolBarStats(0);
    }

    @Override
    public void onResume() {
        super.onResume();
        JiujiStatistics.INSTANCE.onResumed(this);
        // Rereads the cached user on every resume, so a login or logout made elsewhere changes the
        // header and triggers a fresh center-info request.
        setUp();
        realtBlur.setBlurRadius(SizeUtils.dp2px(40));
    }

    @Override
    public void onDestroyView() {
        // Detaches the view from the presenter before the base class tears the view down.
        if (presenter != null)
            presenter.detachView(context);
        super.onDestroyView();
        // hideLoading also stops the refresh spinner and dismisses the dialog through
        // SafeDialogHandler.
        if (dialog != null)
            hideLoading();
    }

    @Override
    public void showToastMessage(String msg) {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.e("QHC", "onHiddenChanged");
        // Becoming visible only reports the page to statistics; unlike onResume, it does not
        // reload data.
        if (!hidden) {
            JiujiStatistics.INSTANCE.onResumed(this);
        }
    }

    @Override
    public void stateErrorView() {

    }

    @Override
    public void stateEmptyView() {

    }

    @Override
    public void stateContentView() {

    }

    @Override
    public String getScreenUrl() {
        return "app/native/homeMine";
    }

    private void findViewById() {
        setting = (ImageView) rootView.findViewById(R.id.iv_setting);
        personName = (TextView) rootView.findViewById(R.id.bid_person_name);
        personImg = (CircleImageView) rootView.findViewById(R.id.bid_person_img);
        personTitleTv = (TextImageView) rootView.findViewById(R.id.id_person_balance_title);
        personBalance = (TextView) rootView.findViewById(R.id.id_person_balance);
        personBalanceOld = (TextView) rootView.findViewById(R.id.id_person_balance_old);
        mBtnCharge = (TextView) rootView.findViewById(R.id.id_person_balance_rechage);
        refreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.bid_smart_refresh);
        ivCertification = (ImageView) rootView.findViewById(R.id.iv_certification);
        personRecyclerView = (RecyclerView) rootView.findViewById(R.id.bid_person_recycler_view);
        realtBlur = rootView.findViewById(R.id.realt_blur);
        toolbar = rootView.findViewById(R.id.ll_person_title);
        fakeBar = rootView.findViewById(R.id.fake_status_bar);
        tvTitle = rootView.findViewById(R.id.tv_person_title);
        mShowOrHideIv = rootView.findViewById(R.id.show_hide_iv);
        svPersonContent = rootView.findViewById(R.id.sv_person_content);
        // Sets the banner height to 26.8% of the screen width minus 32dp. For example, on a
        // 1080px-wide screen at density 3: (1080 - 96) * 0.268 = 263px.
        int wight = getResources().getDisplayMetrics().widthPixels;
        ivCertification.getLayoutParams().height = (int)((wight - UITools.dip2px(context,32)) * 0.268);

        // Restores the masking choice before any balance is drawn.
        isShowMoney = new MDCache(context).getBoolean(SHOW_HIDE_MONEY,true);
    }

    private void initRecyclerView() {
        // The adapter is created and attached only once, even if initialization runs again.
        if (personMenuAdapter == null) {
            personMenuAdapter = new PersonMenuAdapter(context);
            personRecyclerView.setAdapter(personMenuAdapter);
        }

    }

    private void initRefreshRule() {
        refreshLayout.setEnablePureScrollMode(false);
        // The footer is a FalsifyFooter, so pulling up only bounces; only a pull-down refresh does
        // work, and it reruns setUp.
        refreshLayout.setRefreshFooter(new FalsifyFooter(getContext()));
        refreshLayout.setFooterMaxDragRate(1);
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            setUp();
        });
    }

    private void initClickMethod() {
        personName.setOnClickListener(this);
        personImg.setOnClickListener(this);
        personTitleTv.setOnClickListener(this);
        mShowOrHideIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the flag, persists it, swaps the eye icon and redraws the balances.
                // showBalance draws nothing until center info has arrived while logged in.
                if(isShowMoney){
                    new MDCache(context).put(SHOW_HIDE_MONEY,false);
                    isShowMoney = false;
                }else {
                    new MDCache(context).put(SHOW_HIDE_MONEY,true);
                    isShowMoney = true;
                }
                mShowOrHideIv.setImageResource(isShowMoney? R.mipmap.ic_password_visibility_show:R.mipmap.ic_password_visibility_hide);
                showBalance();
            }
        });
        personBalanceOld.setOnClickListener(v -> {
            if (BidTools.isLogin(context,true))
                RouterOpenUtil.INSTANCE.openUrl(context, "app_money");
        });
        setting.setOnClickListener(view -> {
            new MDRouters.Builder().build("bid_setting").create(context).go();
        });
        // Recharge goes through authenOpenUrl, so it is blocked while the certification banner is
        // showing.
        mBtnCharge.setOnClickListener((v)->{
            JiujiStatistics.INSTANCE.onClick("center_topup","","个人中心-点击充值");
            authenOpenUrl("app/native/allinpayBalanceRecharge");
        });
        svPersonContent.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // The fade spans 120dp of scroll: scrollY of 0 or less gives 0, and scrollY at or
            // beyond 120dp gives 1. In between the fade is linear; for example, at density 3
            // maxHeight is 360px, so scrollY 90 gives 0.25.
            float maxHeight = 2 * UITools.dip2px(context, 60);
            Logs.Debug("test:mDistance->" + scrollY + "maxheight:->" + maxHeight);
            if (scrollY <= 0) {
                Logs.Debug("test:currentY <= minHeight");
                changeToolBarStats(0.0f);
            } else if (scrollY >= maxHeight) {
                Logs.Debug("test:currentY >= maxHeight");
                changeToolBarStats(1.0f);
            } else {
                Logs.Debug("test:currentY >= other");
                changeToolBarStats(scrollY / maxHeight);
            }
        });
        // Channel "jiuji" and any unrecognised value clear the stored allinpay data and open
        // bid_certification. For "allinpay" without a face check, the member type and channel are
        // stored and bid_certification opens. For "allinpay" with a face check done,
        // personalCertification opens with the member type in a Bundle.
        ivCertification.setOnClickListener(view ->{
            if (mVerifyChannel.equals("jiuji")){
                VersionUtils.putAllinPay(0,"");
                RouterOpenUtil.INSTANCE.openUrl(context, "bid_certification");
            }else if (mVerifyChannel.equals("allinpay")){
                if (!mFaceCheck){
                    VersionUtils.putAllinPay(mMemberType, mVerifyChannel);
                    RouterOpenUtil.INSTANCE.openUrl(context, "bid_certification");
                }else{
                    Bundle bundle = new Bundle();
                    bundle.putInt("memberType", mMemberType);
                    RouterOpenUtil.INSTANCE.openUrl(context,"app/personalCertification",bundle);
                }
            }else{
                VersionUtils.putAllinPay(0,"");
                RouterOpenUtil.INSTANCE.openUrl(context, "bid_certification");
            }
        });
        personBalance.setOnClickListener(v -> {
            if (BidTools.isLogin(context,true)){
                authenOpenUrl("app/native/allinpayBalance");
            }
        });

    }

    private void authenOpenUrl(String url) {
        // The banner's visibility serves as the verification flag: it is GONE when the user is
        // real-name verified (set on load) or logged out (set in setUp). Otherwise a dialog asks
        // the user to certify, and its confirm button triggers the banner click.
        if (ivCertification.getVisibility() == View.GONE){
            RouterOpenUtil.INSTANCE.openUrl(requireContext(),url);
        }else{
            BidCustomMsgDialog.showMsgDialogClickTwo(
                    context,
                    "提示",
                    "请先完成认证流程",
                    "确定",
                    "取消",
                    true,
                    (dialogInterface, i) -> {
                        ivCertification.callOnClick();
                    },
                    (dialogInterface, i) -> {
                        dialogInterface.dismiss();
                    });
        }
    }

    private void initProgressDialog() {
        if (dialog == null)
            dialog = new MDProgressDialog(context);
    }

    @Override
    public void onClick(View view) {
        // Name, avatar and balance-title taps act only when logged out, where they open login;
        // when logged in, this handler does nothing.
        if(!isLogin) {
            openLogin();
        }
    }

    /**
     * 设置登录或者未登录界面
     */
    private void setUp() {
        // Login state rests solely on whether a "newUserData" object is cached.
        newUserInfo = (NewUserInfo) new MDCache(context).getObject("newUserData");
        if(newUserInfo == null) {
            // 未登录
            personTitleTv.setText("登录/注册");
            personTitleTv.showRightDrawable(ResourceUtils.getDrawable(R.mipmap.icon_bid_arrow_right_white), SizeUtils.dp2px(12));
            personTitleTv.setTextSize(24);
            isLogin = false;
            personName.setVisibility(View.GONE);
            personBalance.setText("余额：-");
            personBalance.setTextSize(14);
            personBalanceOld.setVisibility(View.INVISIBLE);
            personImg.setImageResource(R.mipmap.ic_avatar);
            mBtnCharge.setVisibility(View.GONE);
            ((RelativeLayout.LayoutParams)personImg.getLayoutParams()).setMargins(0, SizeUtils.dp2px(10), 0, 0);
            ivCertification.setVisibility(View.GONE);
            mShowOrHideIv.setVisibility(View.GONE);
            mUserMenuBean = null;
        }
        else{
            // 登录
            personTitleTv.setText("我的资产");
            personTitleTv.setTextSize(14);
            personTitleTv.setCompoundDrawables(null,null,null,null);
            personName.setVisibility(View.VISIBLE);
            // The balance stays blank until center info returns and showBalance fills it.
            personBalance.setText("");
            personBalance.setTextSize(24);
            personBalanceOld.setVisibility(View.VISIBLE);
            mBtnCharge.setVisibility(View.VISIBLE);
            ivCertification.setVisibility(View.VISIBLE);
            mShowOrHideIv.setVisibility(View.VISIBLE);
            personName.setText(newUserInfo.getUserName());
            AsynImageUtil.display(newUserInfo.getHeadPic(),personImg);
            ((RelativeLayout.LayoutParams)personImg.getLayoutParams()).setMargins(0,0,0,0);
            isLogin = true;
        }
        // The presenter is created lazily. The request runs on every setUp whether logged in or
        // not, so the menu items load in both states.
        if (presenter == null)
            presenter = new PersonPresenter(this);
        presenter.getMyCenterInfo(context);
    }

    /**
     * 打开登陆界面
     */
    private void openLogin() {
        // Login opens only while the fragment is visible, with request code 5.
        if(!isHidden())
            new MDRouters.Builder().build("bid_login")
                    .requestCode(5)
                    .create(getActivity())
                    .go();
    }

    @Override
    public void showLoading() {
        SafeDialogHandler.INSTANCE.safeShowDailog(dialog);
    }

    @Override
    public void hideLoading() {
        // Also ends the pull-to-refresh animation, so a refresh started by pulling stops when
        // loading ends.
        refreshLayout.finishRefresh();
        SafeDialogHandler.INSTANCE.safeDismissDialog(dialog);
    }

    @Override
    public void getMyCenterInfoSuccess(final UserCenterBean bean) {
        // A null bean is ignored. The header fields update only when a user was cached at the last
        // setUp; menu items are set in either case.
        if (bean != null) {
            if (newUserInfo != null) {
                mUserMenuBean = bean.getUserMenu();
                PreferencesProcess.putBoolean("bid_base_second_password_set_flag", bean.isSecondPasswordSetFlag());
                showName(bean.getUserMenu()); //刷新名字
                showBalance();
                mShowOrHideIv.setImageResource(isShowMoney? R.mipmap.ic_password_visibility_show:R.mipmap.ic_password_visibility_hide);
                AsynImageUtil.display(bean.getUserMenu().getAvatar(), personImg, R.mipmap.ic_avatar);
                // The banner hides once real-name verification is true; this visibility then lets
                // authenOpenUrl open pages directly.
                ivCertification.setVisibility(bean.getUserMenu().isRealNameVerified() ? View.GONE : View.VISIBLE);
                mMemberType = bean.getUserMenu().getMemberType();
                mVerifyChannel = bean.getVerifyChannel();
                mFaceCheck = bean.getFaceVerify();
                SPUtils.getInstance().put(CURRENT_TYPE,mMemberType);
                // The original-balance line is shown only when the server flag is true.
                showOriginalBalance(bean.getAllinpayShowJiuji());
            }
            refreshLayout.finishRefresh();
            personMenuAdapter.setPersonMenuBeanList(bean.getItems());
        }
    }

    private void showBalance(){
        if (mUserMenuBean == null) {
            return;
        }
        // Masking keeps the "原余额：" prefix, so the second line reads "原余额：****".
        if(isShowMoney){
            personBalance.setText(mUserMenuBean.getAllinpayProperty());
            personBalanceOld.setText("原余额：" + mUserMenuBean.getProperty());
        }else {
            personBalance.setText("****");
            personBalanceOld.setText("原余额：****");
        }

    }

    private void showName(UserCenterBean.UserMenuBean info) {
        personName.setVisibility(View.VISIBLE);
        if (info.isRealNameVerified()){
            personName.setText(info.getRealName());
        }else{
            String userName = info.getUserName();
            // Usernames longer than 3 characters go through BidTools.getStarString2 with 3 and 4;
            // empty or shorter names are shown unchanged.
            if (!TextUtils.isEmpty(userName) && userName.length() > 3){
                personName.setText(BidTools.getStarString2(userName,3,4));
            }else{
                personName.setText(userName);
            }
        }
    }

    private void showOriginalBalance(Boolean show){
        personBalanceOld.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Formats to two decimals with the default locale; for example, 12.5 becomes "12.50".
     */
    private void refreshRemindMoney(double money) {
        personBalance.setText(String.format("%.2f", money));
    }


    public void changeToolBarStats(float lastF) {
        // Skips the redraw when the opacity stays at 1, which scrolling beyond 120dp produces
        // repeatedly.
        if (this.lastF == 1 && lastF == this.lastF) {

        } else {
            Drawable background = toolbar.getBackground();
            Drawable fakeBackground = fakeBar.getBackground();
            // mutate gives these views their own drawable state, so the alpha change does not
            // affect other views that share the same background resource.
            background = background.mutate();
            fakeBackground = fakeBackground.mutate();
            // Background alpha is 255 times the fraction; for example, 0.25 gives 63.
            background.setAlpha((int) (255 * lastF));
            fakeBackground.setAlpha((int) (255 * lastF));
            // The title and settings icon dim toward the midpoint and brighten at both ends: 0.25
            // gives 0.75, 0.5 gives 0.5, and 0.75 gives 0.75. Both branches use the same black
            // icon.
            if(lastF > 0.5) {
                tvTitle.setAlpha(lastF);
                setting.setImageResource(R.mipmap.bid_setting_black);
                setting.setAlpha(lastF);
            }else {
                tvTitle.setAlpha(1- lastF);
                setting.setImageResource(R.mipmap.bid_setting_black);
                setting.setAlpha(1 - lastF);
            }
            // Status bar translucency is reapplied on every opacity change that is not skipped.
            StatusBarUtil.setTranslucentForImageViewInFragment(getActivity(), 0, null, true);

        }
        // Stored after drawing, so the next call compares against this value.
        this.lastF = lastF;
    }


}
