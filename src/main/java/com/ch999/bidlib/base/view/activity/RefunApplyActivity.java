/*
 * Shows the products of one order and lets the user pick the ones to open an after-sale request
 * for. setUp reads the "subId" extra, shows the loading dialog and asks the presenter for the
 * order detail with the current key mKey. The presenter answers through refreshDataSuccess or
 * loadMoreDataSuccess, which copy the product list off the main thread and hand it to the adapter.
 * Typing in the search bar (debounced) or pressing the keyboard's search action re-requests the
 * detail with the new key. Next packs the checked products, order id, batch and user name into a
 * bundle and routes to "refun_reason"; a matching result closes this screen as well.
 */
package com.ch999.bidlib.base.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ch999.baseres.BaseActivity;
import com.ch999.bidbase.utils.BidToastUtils;
import com.ch999.bidbase.utils.BidTools;
import com.ch999.bidbase.utils.JGApplication;
import com.ch999.bidlib.R;
import com.ch999.bidlib.base.adapter.RefunProductAdapter;
import com.ch999.bidlib.base.bean.NewOrderDetailBean;
import com.ch999.bidlib.base.contract.BidMainContract;
import com.ch999.bidlib.base.presenter.RefunApplyPresenter;
import com.ch999.commonUI.UITools;
import com.ch999.commonUI.toolbar.CustomToolBar;
import com.example.ricky.loadinglayout.LoadingLayout;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewEditorActionEvent;
import com.monkeylu.fastandroid.safe.SafeDialogHandler;
import com.gardevex.baselib.http.OkHttpUtils;
import com.gardevex.mylib.Routers.MDRouters;
import com.gardevex.mylib.Tools.Logs;
import com.gardevex.mylib.Tools.Tools;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class RefunApplyActivity extends BaseActivity implements View.OnClickListener, BidMainContract.IRefunApplyView {

    private Context mContext;

    /**
     * Serves as both the request code for the reason screen and the result code it must send back;
     * RefunReasonActivity sets this result on a successful submit, so onActivityResult then
     * finishes this screen too.
     */
    public static final int RESUTL_FINISH = 1000;

    CustomToolBar customToolBar;

    EditText mSearchBar;

    ImageView clearSearchBtn;

    TextView mTvOrderId;

    TextView mTvOrderNum;

    LoadingLayout loadingLayout;

    SmartRefreshLayout refreshLayout;

    RecyclerView mRecyclerView;

    Button mBtnNext;

    RefunProductAdapter mAdapter;

    private BidMainContract.IRefunApplyPresenter mPresenter;

    /**
     * Read from the "subId" extra and forwarded to the reason screen under the key "subid".
     */
    String mOrderId;

    /**
     * Starts empty, so the first request carries no filter; each search path overwrites it before
     * re-requesting.
     */
    String mKey = "";
    /**
     * Latest detail from the presenter; null until the first success, and read by the Next button
     * and checkLoadMore.
     */
    private NewOrderDetailBean myOrderDetailBean;
    String mAuctionBatch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bid_activity_refun_apply);
        mContext = this;
        // Views must be bound first, because initRefreshRule and setUp both use them.
        findViewById();
        initRefreshRule();
        setUp();
    }

    @Override
    public void findViewById() {
        customToolBar = findViewById(R.id.custom_tool);
        mSearchBar = findViewById(R.id.search_bar);
        clearSearchBtn = findViewById(R.id.clear_search_btn);
        mTvOrderId = findViewById(R.id.bid_order_id);
        mTvOrderNum = findViewById(R.id.bid_order_num);
        loadingLayout = findViewById(R.id.bid_loading_layout);

        refreshLayout = findViewById(R.id.bid_refresh_layout);
        mRecyclerView = findViewById(R.id.bid_recycler_view);
        mBtnNext = findViewById(R.id.btn_next);
        mBtnNext.setOnClickListener(this);
        clearSearchBtn.setOnClickListener(this);


        customToolBar.getCenterTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        customToolBar.getCenterTextView().setTextSize(18);
        customToolBar.getCenterTextView().setText("申请售后");
        // The toolbar's left button closes the screen without setting a result.
        customToolBar.getLeftImageButton().setOnClickListener(view -> {
            finish();
        });
        customToolBar.getRightImageButton().setOnClickListener(view -> {
            if(BidTools.isLogin(context,true)) {
                JGApplication.gotoChatView(mContext, "", null, 0);
            }
        });

    }

    /**
     * Both pull-to-refresh and load-more gestures are switched off, so the list changes only when
     * a presenter callback arrives.
     */
    private void initRefreshRule(){
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableAutoLoadMore(false);
    }

    @Override
    public void setUp() {
        mPresenter = new RefunApplyPresenter(this);
        mAdapter = new RefunProductAdapter(mContext);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);

        loadingLayout.prepare();
        // Uses the same layer value that stateContentView sets later.
        loadingLayout.setDisplayViewLayer(4);
        mOrderId = getIntent().getStringExtra("subId");
        mTvOrderId.setText(mOrderId);
        initSearch();
        // The dialog is shown before the first request; onDestroy also dismisses it if the
        // activity closes first.
        showLoading();
        mPresenter.getMyOrderDetailNew(mContext,mOrderId,mKey);
    }

    private void initSearch() {

        // skip(1) drops the value textChanges emits on subscribe, so the request already made in
        // setUp is not sent twice; debounce means typing "abc" quickly sends one request with
        // "abc" 200 ms after the last key. debounce emits on a background scheduler, hence the
        // switch to the main thread before views are touched.
        RxTextView.textChanges(mSearchBar)
                .skip(1)
                .debounce(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<CharSequence>() {
                    @Override
                    public void call(CharSequence charSequence) {
                        mKey = charSequence.toString();
                        // An empty text is sent as well, so clearing the field reloads the
                        // unfiltered list.
                        mPresenter.getMyOrderDetailNew(mContext,mOrderId,mKey);

                        // The clear button is visible only while the field holds text.
                        if(charSequence.length() > 0){
                            clearSearchBtn.setVisibility(View.VISIBLE);
                        }else {
                            clearSearchBtn.setVisibility(View.GONE);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logs.Error(throwable.getMessage());
                    }
                });

        // Only the keyboard's search action passes; other editor actions are ignored.
        RxTextView.editorActionEvents(mSearchBar).filter(new Func1<TextViewEditorActionEvent, Boolean>() {
            @Override
            public Boolean call(TextViewEditorActionEvent textViewEditorActionEvent) {
                return textViewEditorActionEvent.actionId() == EditorInfo.IME_ACTION_SEARCH;
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<TextViewEditorActionEvent>() {
                    @Override
                    public void call(TextViewEditorActionEvent textViewEditorActionEvent) {
                        mKey = mSearchBar.getText().toString();
                        // Unlike the typing path, an empty key here shows a toast and sends no
                        // request.
                        if (Tools.isEmpty(mKey)) {
                            showToastMessage("请输入搜索关键字");
                            return;
                        }
                        mPresenter.getMyOrderDetailNew(mContext,mOrderId,mKey);
                        hideKeyBoard();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });

    }

    private void hideKeyBoard() {

        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        // Hiding needs a focused view with a window token; without one nothing is done.
        if (imm.isActive()) {
            if (getCurrentFocus() != null)
                if (getCurrentFocus().getWindowToken() != null) {
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
        }
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.btn_next) {

            // The adapter returns the checked products as a string; an empty string means nothing
            // is checked.
            String products = mAdapter.getItemsChecked();
            if (Tools.isEmpty(products)) {
                showToastMessage("请选择商品！");
                return;
            }

            Bundle bundle = new Bundle();
            bundle.putString("products", products);
            bundle.putString("subid", mOrderId);
            bundle.putString("auctionBatch", mAuctionBatch);
            // The user name is added only when a detail has loaded, has base info and a non-null
            // name; otherwise the key is absent and the next screen reads null.
            if (myOrderDetailBean != null) {
                NewOrderDetailBean.OrderBaseInfoBean orderBaseInfoBean = myOrderDetailBean.getOrderBaseInfo();
                if (orderBaseInfoBean != null) {
                    String userName = orderBaseInfoBean.getUserName();
                    if(userName !=null) bundle.putString("userName", userName);
                }
            }
            // The request code is what lets onActivityResult recognise the reason screen's reply.
            new MDRouters.Builder().build("refun_reason").bind(bundle).requestCode(RESUTL_FINISH).create(this).go();
        } else if(v.getId() == R.id.clear_search_btn) {
            // Clearing the text fires the debounced text-change path, which reloads the list and
            // hides this button.
            mSearchBar.setText("");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the result code must equal RESUTL_FINISH; any other reply
        // leaves this screen open.
        if (requestCode == RESUTL_FINISH && resultCode == RESUTL_FINISH) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels HTTP calls tagged with this context so no callback reaches a destroyed activity.
        new OkHttpUtils().cancelTag(context);
        if (dialog != null) {
            hideLoading();
        }
    }

    @Override
    public void refreshDataSuccess(NewOrderDetailBean bean) {
        // A refresh replaces the stored detail, so the next bundle and the count use the newest
        // response.
        myOrderDetailBean = bean;
        // The count shows the size of the product list in the response, which a search key narrows.
        mTvOrderNum.setText(myOrderDetailBean.getProductInfoList().size() + "");
        processOrderDetailBean(true);
    }

    @Override
    public void loadMoreDataSuccess(NewOrderDetailBean bean) {
        myOrderDetailBean = bean;
        processOrderDetailBean(false);
    }

    @Override
    public void checkLoadMore(){
        if(myOrderDetailBean==null){
            refreshLayout.setNoMoreData(true);
        }else {
            refreshLayout.setNoMoreData(true);
        }
    }

    private void processOrderDetailBean(boolean isFirstPage){
        // The products are copied into a new list on an IO thread, and the result is delivered on
        // the main thread, so the adapter receives its own list rather than the bean's.
        Observable.create(new Observable.OnSubscribe<List<NewOrderDetailBean.ProductInfoListBean>>() {
            @Override
            public void call(Subscriber<? super List<NewOrderDetailBean.ProductInfoListBean>> subscriber) {

                List<NewOrderDetailBean.ProductInfoListBean> list = new ArrayList<>();
                for (NewOrderDetailBean.ProductInfoListBean item: myOrderDetailBean.getProductInfoList()){
                    list.add(item);
                }
                subscriber.onNext(list);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((data) -> {
                    // A first page replaces the adapter data; an empty list switches to the empty
                    // state with a toast, otherwise content is shown and the Next button state is
                    // set. Later pages are appended and end the load-more animation.
                    if(isFirstPage){
                        mAdapter.refreshData(data);
                        if (data.size() == 0) {
                            stateEmptyView();
                            showToastMessage("无可退商品");
                        }else {
                            stateContentView();
                            initNextBtView(data);
                        }
                    }else {
                        mAdapter.addData(data);
                        refreshLayout.finishLoadMore();
                    }
                },(throwable -> {

                }));
    }

    // The next button is enabled only when at least one product is already in after-sale
    private void initNextBtView(List<NewOrderDetailBean.ProductInfoListBean> bean){
        // Counts products not in after-sale; e.g. 3 products with 2 not in after-sale gives i = 2,
        // 3 != 2, so the button is enabled, while all 3 not in after-sale gives i = 3 and disables
        // it. An empty list never gets here because processOrderDetailBean shows the empty state
        // instead.
        int i = 0;
        for(int j=0;j<bean.size();j++){
            if(bean.get(j).isAfterSale()==false){
                i++;
            }
        }
        mBtnNext.setEnabled(!(bean.size()==i));
    }

    @Override
    public void showLoading() {
        // The show and dismiss calls go through SafeDialogHandler with the base class's dialog.
        SafeDialogHandler.INSTANCE.safeShowDailog(dialog);
    }

    @Override
    public void hideLoading() {
        SafeDialogHandler.INSTANCE.safeDismissDialog(dialog);
    }

    @Override
    public void stateEmptyView() {
        loadingLayout.setImgSize(1,UITools.dip2px(context,88),UITools.dip2px(context,88),"#000000",12,UITools.dip2px(context,16));
    }

    @Override
    public void stateContentView() {
        loadingLayout.setDisplayViewLayer(4);
    }

    @Override
    public void showToastMessage(String vale) {
        BidToastUtils.shortToast(mContext, vale);
    }

    @Override
    public void refreshView() {

    }

    @Override
    public void stateErrorView() {

    }

}
