/*
 * Second step of an after-sale request: shows the chosen products with reason inputs and submits
 * them. setUp builds the toolbar, asks the presenter for reason tags, creates a
 * RefunReasonController over the container layout and reads the extras that set the mode: isEdit,
 * isReapply, refundId and, when editing, a URL-encoded JSON refund record. Products come either
 * from a presenter query by "productIds" (delivered to onProductsShow) or from the "products" JSON
 * extra. Submitting asks the controller for JSON and sends it as an update or a new request. On
 * success it sets the result, posts bus events, opens the result screen and closes itself.
 */
package com.ch999.bidlib.base.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.ch999.baseres.BaseActivity;
import com.ch999.bidbase.utils.JGApplication;
import com.ch999.bidlib.R;
import com.ch999.bidlib.base.adapter.RefunReasonController;
import com.ch999.bidlib.base.bean.MyRefundOrderBeanNew;
import com.ch999.bidlib.base.bean.NewOrderDetailBean;
import com.ch999.bidlib.base.bean.RefrundReasonTagBean;
import com.ch999.bidlib.base.contract.BidMainContract;
import com.ch999.bidlib.base.presenter.RefunProductPresenter;
import com.ch999.bidlib.base.util.RefundBindUtils;
import com.ch999.bidbase.view.BidCustomMsgDialog;
import com.ch999.commonUI.toolbar.CustomToolBar;
import com.monkeylu.fastandroid.safe.SafeDialogHandler;
import com.gardevex.baselib.http.OkHttpUtils;
import com.gardevex.mylib.Routers.MDRouters;
import com.gardevex.mylib.Tools.Tools;
import com.gardevex.mylib.ottoBusProvider.BusEvent;
import com.gardevex.mylib.ottoBusProvider.BusProvider;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

public class RefunReasonActivity extends BaseActivity implements BidMainContract.IRefunProductView {

    /**
     * A permission result with this code and a first grant opens image selection through the
     * controller.
     */
    public static final int REQUEST_CAMERA_CODE = 0x100;
    public static final int PRIC_SELECT_PHOTOS = 1003;


    CustomToolBar customToolBar;
    /**
     * A plain LinearLayout that the controller fills as the container for the product rows.
     */
    LinearLayout mRecyclerView;

    Button mBtnSubmit;

    private Activity mContext;

    /**
     * Replaced by the parsed "products" extra in one branch, or cleared and refilled in
     * onProductsShow in the other.
     */
    List<NewOrderDetailBean.ProductInfoListBean> mProductList = new ArrayList<>();

    RefunProductPresenter mPresenter;
    RefunReasonController controller;
    private boolean isAlert=false;//是否修改售后
    private boolean isReapply = false;
    String auctionBatch;
    public RefrundReasonTagBean reasonTagBean;
    /**
     * Stays 0 when the extra is absent; passed to the controller when building the submit JSON.
     */
    private int refundId = 0;
    private MyRefundOrderBeanNew.RefundsBean refundsData;
    String subid;
    private String productIds="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bid_activity_refun_apply_reason);
        mContext = this;
        findViewById();
        setUp();

    }

    @Override
    public void findViewById() {

        mRecyclerView = findViewById(R.id.bid_recycler_view);
        mBtnSubmit = findViewById(R.id.bid_btn_submit);
        customToolBar = findViewById(R.id.custom_tool);
    }

    @Override
    public void setUp() {
        customToolBar.getCenterTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        customToolBar.getCenterTextView().setTextSize(18);
        customToolBar.getCenterTextView().setText("申请售后");
        customToolBar.getLeftImageButton().setOnClickListener(view -> {
            finish();
        });
        TextView tvTitle = (TextView) customToolBar.getRightCustomView().findViewById(R.id.tv_title_right);
        tvTitle.setText("售后规则");
        tvTitle.setOnClickListener(v -> {
            RefundBindUtils.openAfterSaleRules(v.getContext());
        });
        customToolBar.getRightCustomView().findViewById(R.id.iv_title_right).setOnClickListener(view -> {
            JGApplication.gotoChatView(mContext, "", null, 0);
        });
        // Created before the tag request and the controller, since both use it.
        mPresenter = new RefunProductPresenter(this,mContext);

        mPresenter.getRefundReasonTag(this);
        controller = new RefunReasonController(this, mPresenter, mRecyclerView);
        isAlert = getIntent().getBooleanExtra("isEdit",false);
        isReapply = getIntent().getBooleanExtra("isReapply",false);
        refundId = getIntent().getIntExtra("refundId", 0);
        // The refund record is read only in edit mode; it is URL-decoded and then parsed, and a
        // decoding error leaves refundsData null.
        if(isAlert && getIntent().hasExtra("refundData")){
            try {
                refundsData = JSON.parseObject(URLDecoder.decode(getIntent().getStringExtra("refundData"),"utf-8"),MyRefundOrderBeanNew.RefundsBean.class);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        subid = getIntent().getStringExtra("subid");
        auctionBatch = getIntent().getStringExtra("auctionBatch");
        String products = getIntent().getStringExtra("products");
        // The presence of "productIds" picks the path: fetch the products from the server, or use
        // the JSON list passed in from the previous screen.
        if(getIntent().hasExtra("productIds")){
            productIds = getIntent().getStringExtra("productIds");
            mPresenter.queryRefundProducts(this,subid,productIds);
        }else {
            // The "products" string is what RefunApplyActivity put in the bundle from its
            // adapter's checked items.
            mProductList = JSON.parseArray(products, NewOrderDetailBean.ProductInfoListBean.class);
            String userName = getIntent().getStringExtra("userName");
            controller.refreshData(mProductList,subid,refundsData, userName);
        }

        mBtnSubmit.setOnClickListener(v -> {
            submitApply();
        });
    }

    //申请提交
    private void submitApply() {
        // An empty result from the controller stops the submit with no request sent.
        String jsonData = controller.getApplyJsonData(isAlert, refundId);
        if (Tools.isEmpty(jsonData)) {
            return;
        }
        // Edit mode updates the existing request; otherwise a new one is created.
        if(isAlert){
            mPresenter.updateRefundInfo(context,jsonData);
        }else {
            mPresenter.applyRefund(mContext, jsonData);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        new OkHttpUtils().cancelTag(context);
        if (dialog != null) {
            hideLoading();
        }
    }

    @Override
    public void showLoading() {
        SafeDialogHandler.INSTANCE.safeShowDailog(dialog);
    }

    @Override
    public void hideLoading() {
        SafeDialogHandler.INSTANCE.safeDismissDialog(dialog);
    }

    @Override
    public void refreshView() {

    }

    @Override
    public void stateErrorView() {

    }

    @Override
    public void stateEmptyView() {

    }

    @Override
    public void showToastMessage(String vale) {
        BidCustomMsgDialog.showToastWithoutWordCount(mContext, vale);
    }

    @Override
    public void stateContentView() {

    }

    @Override
    public void applySuccess(String data) {

        // This result is the code RefunApplyActivity checks for, so the selection screen closes
        // behind this one.
        setResult(RefunApplyActivity.RESUTL_FINISH);
        if(isAlert){
            // Edit and reapply each post their own bus event, so listeners elsewhere can react to
            // the changed request.
            BusEvent busEvent = new BusEvent();
            busEvent.setAction(20);
            BusProvider.getInstance().post(busEvent);
        }
        if(isReapply) {
            BusEvent busEvent = new BusEvent();
            busEvent.setAction(21);
            BusProvider.getInstance().post(busEvent);
        }

        Bundle bundle = new Bundle();
        // The response string is encoded again with toJSONString, so the extra holds it as a
        // quoted JSON string.
        bundle.putSerializable("result", JSON.toJSONString(data));
        new MDRouters.Builder()
                .build("refund_result_bid")
                .bind(bundle)
                .create(mContext)
                .go();

        // Finishing is delayed 500 ms by posting on the container view, so the result screen is
        // started before this one closes.
        mRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                RefunReasonActivity.this.finish();
            }
        }, 500);
    }

    @Override
    public void getReasonTagSuss(RefrundReasonTagBean reasonTagBean) {
        // Kept in a public field so the reason tags are available after they load.
        this.reasonTagBean = reasonTagBean;
    }


    @Override

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A request that ends without an answer gives an empty grantResults, so the length check
        // runs before index 0 is read.
        if (requestCode == REQUEST_CAMERA_CODE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            controller.selectImage();
    }

    @Override
    public void onProductsShow(List<NewOrderDetailBean.ProductInfoListBean> data, String userName) {
        // Clearing and refilling keeps the same list instance that was created with the field, and
        // that instance is passed to the controller.
        mProductList.clear();
        mProductList.addAll(data);

        controller.refreshData(mProductList,subid,refundsData, userName);
    }

}
