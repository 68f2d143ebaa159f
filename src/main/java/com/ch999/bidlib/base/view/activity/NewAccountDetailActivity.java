/*
 * Shows the logged-in user's account records as a paged list, ten per request, filtered by a
 * year-month string. setUp reads the user id from the cache and the isAllinpay flag from the
 * intent, then wires pull-to-refresh, load-more and a month picker to the presenter. Every request
 * goes through the presenter, which calls back into onGetAccountDetailResult. That callback
 * dismisses the progress dialog, chooses the loading layer, and overwrites currPage and totalPages
 * with the server's values. currPage and queryTime are the shared state that each trigger changes
 * before it requests again.
 */
package com.ch999.bidlib.base.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.TimeUtils;
import com.ch999.baseres.BaseActivity;
import com.ch999.bidbase.data.NewUserInfo;
import com.ch999.bidbase.view.TextImageView;
import com.ch999.bidlib.R;
import com.ch999.bidlib.base.adapter.NewAccountDetailAdapter;
import com.ch999.bidlib.base.bean.AccountDetailBean;
import com.ch999.bidlib.base.contract.NewAccountDetailContract;
import com.ch999.bidlib.base.presenter.NewAccountDetailPresenter;
import com.ch999.bidbase.view.BidCustomMsgDialog;
import com.ch999.commonUI.toolbar.CustomToolBar;
import com.example.ricky.loadinglayout.LoadingLayout;
import com.example.ricky.loadinglayout.LoadingLayoutConfig;
import com.gardevex.cache.MDCache;

import java.text.SimpleDateFormat;

public class NewAccountDetailActivity extends BaseActivity implements NewAccountDetailContract.INewAccountDetailView {

    private LoadingLayout loadingLayout;
    private SwipeToLoadLayout mSwipeToLoadLayout;

    private int currPage = 1;
    private int totalPages = 1;
    private int userId;

    private NewAccountDetailAdapter mAdapter;
    private NewAccountDetailPresenter mPresenter;
    private TextImageView mQueryDateTv;
    private TimePickerView dateSelectV;
    private boolean isAllinpay = false;

    /**
     * Starts as the current month in yyyy-MM form, and every request sends it, even when the
     * picker is hidden because isAllinpay is false.
     */
    private String queryTime = TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM"));

    @Override
    public void findViewById() {

    }

    @Override
    public void setUp() {

        CustomToolBar toolBar = findViewById(R.id.custom_tool);
        toolBar.getLeftImageButton().setOnClickListener(v -> finish());

        mPresenter = new NewAccountDetailPresenter(this);

        // The cached "newUserData" object must be present before this screen opens, because
        // getUserId is called on it without a null check.
        NewUserInfo userData = (NewUserInfo) new MDCache(context).getObject("newUserData");
        userId = userData.getUserId();
        Intent mIntent = getIntent();
        isAllinpay = mIntent.getBooleanExtra("isAllinpay", false);
        RecyclerView mRecyclerView = findViewById(R.id.swipe_target);
        mQueryDateTv = findViewById(R.id.select_date_tv);
        mAdapter = new NewAccountDetailAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);

        loadingLayout = findViewById(R.id.loading_layout);
        loadingLayout.prepare();

        loadingLayout.setOnLoadingRepeatListener(new LoadingLayoutConfig.IOnLoadingRepeat() {
            @Override
            public void onErrorRepeat() {
                refreshView();
            }

            @Override
            public void onNoNetworkRepeat() {
                refreshView();
            }
        });

        // Layer 0 is set here before the first request. The result callback later switches to
        // layer 4, 1 or 2.
        loadingLayout.setDisplayViewLayer(0);

        mSwipeToLoadLayout = findViewById(R.id.swipe_load_layout);
        mSwipeToLoadLayout.setOnRefreshListener(() -> {
            // The BaseActivity progress dialog shown here is dismissed at the start of
            // onGetAccountDetailResult.
            dialog.show();
            currPage = 1;
            refreshView();
        });
        mSwipeToLoadLayout.setOnLoadMoreListener(() -> {
            dialog.show();
            // The pre-increment advances currPage before the request, so from page 2 this asks for
            // page 3. On success currPage is then replaced by the page number the server returns.
            mPresenter.getAccountDetail(userId, ++currPage, 10, isAllinpay, queryTime);
        });

        mQueryDateTv.setOnClickListener(v -> createSelectDialog());


        // The first load runs before the date label is set. Both use the initial queryTime.
        refreshView();
        setSelectTime();
        mQueryDateTv.setVisibility(isAllinpay ? View.VISIBLE : View.GONE);
        if (isAllinpay) {
            toolBar.setCenterTitle("账户明细");
        } else {
            toolBar.setCenterTitle("原账户明细");
        }
    }


    private void createSelectDialog() {
        if (dateSelectV == null) {
            // The picker is built on the first tap and cached in dateSelectV, so later taps reopen
            // the same instance. Its type array enables only the year and month columns.
            TimePickerView pvTime = new TimePickerBuilder(this, (date, v) -> {
                queryTime = new SimpleDateFormat("yyyy-MM").format(date);
                setSelectTime();
                // Resetting to page 1 makes the result replace the adapter's rows instead of
                // appending to them.
                currPage = 1;
                refreshView();
            }).setType(new boolean[]{true, true, false, false, false, false})
                    .isCyclic(false)
                    .setOutSideCancelable(true)
                    .setLineSpacingMultiplier(2.5f)
                    .setTitleText("")
                    .setTitleSize(15)
                    .setSubCalSize(15)
                    .setTitleBgColor(ContextCompat.getColor(context, R.color.transparent))
                    .setContentTextSize(15)
                    .setCancelColor(Color.parseColor("#FF9C9C9C"))
                    .setSubmitColor(Color.parseColor("#FFFFA10E"))
                    .build();
            ViewGroup mDialogContainer = pvTime.getDialogContainerLayout();
            mDialogContainer.getChildAt(0).setBackgroundResource(R.drawable.bg_bottom_dialog_corner);
            dateSelectV = pvTime;
        }
        dateSelectV.show();

    }

    private void setSelectTime() {
        // Turns yyyy-MM into yyyy年MM月: "-" becomes 年 and 月 is appended.
        String showQueryTime = queryTime.replace("-", "年") + "月";
        mQueryDateTv.setText(showQueryTime);
    }

    @Override
    public void refreshView() {
        mPresenter.getAccountDetail(userId, currPage, 10, isAllinpay, queryTime);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bid_activity_new_account_detail);
        setUp();
    }

    @Override
    public void onGetAccountDetailResult(boolean isSuccess, AccountDetailBean bean, String errorMsg) {
        dialog.dismiss();
        if (isSuccess) {
            // && binds tighter than ||, so the test is (details non-empty) || currPage != 1. Here
            // currPage is still the requested page, so an empty page 2 still picks layer 4, and
            // only an empty first page picks layer 1.
            if (bean.getDetails() != null && !bean.getDetails().isEmpty() || currPage != 1) {
                loadingLayout.setDisplayViewLayer(4);
            } else
                loadingLayout.setDisplayViewLayer(1);
            mSwipeToLoadLayout.setLoadingMore(false);
            mSwipeToLoadLayout.setRefreshing(false);
            currPage = bean.getCurrentPage();
            totalPages = bean.getTotalPage();
            // Page 1 replaces the list, so refresh and month changes start fresh. Any later page
            // is appended.
            if (currPage == 1) {
                mAdapter.setData(bean.getDetails());
            } else {
                mAdapter.addData(bean.getDetails());
            }
            // Example: totalPages 3 and the server returns page 4 with an empty list. Then 4+1 > 3
            // and the list is empty, so currPage drops to 3 and the next load-more asks for page 4
            // again.
            if (currPage + 1 > totalPages && bean.getDetails() != null && bean.getDetails().isEmpty()) {
                currPage--;
            }
            mAdapter.notifyDataSetChanged();
        } else {
            // On failure, currPage and the swipe layout's refreshing or loading-more state are
            // left as they were.
            loadingLayout.setDisplayViewLayer(2);
            if (!TextUtils.isEmpty(errorMsg))
                BidCustomMsgDialog.showToastDilaog(this, errorMsg);
        }
    }
}
