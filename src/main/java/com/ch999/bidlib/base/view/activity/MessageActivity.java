/*
 * Shows a paged list of messages for the cached user and opens a message's link when it is tapped.
 * setUp reads the user and the intent extras, then asks the presenter for the first page of 20.
 * The presenter answers through refreshData or loadMoreData, which fill the adapter and stop the
 * pull animations. messageBean holds the last page received and decides whether another page may
 * be requested. A matching RxBus event reloads the first page and asks the list to scroll back to
 * the top.
 */
package com.ch999.bidlib.base.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ch999.baseres.BaseActivity;
import com.ch999.bidbase.data.NewUserInfo;
import com.ch999.bidbase.utils.RxBus;
import com.ch999.bidlib.R;
import com.ch999.bidlib.base.adapter.MainMessageAdapter;
import com.ch999.bidlib.base.bean.NewMessageBean;
import com.ch999.bidlib.base.contract.NewMessageContract;
import com.ch999.bidlib.base.presenter.NewMessagePresenter;
import com.ch999.commonUI.UITools;
import com.ch999.util.FullScreenUtils;
import com.example.ricky.loadinglayout.LoadingLayout;
import com.gardevex.cache.MDCache;
import com.gardevex.mylib.Routers.MDRouters;
import com.gardevex.mylib.Tools.Tools;
import com.gardevex.mylib.ottoBusProvider.BusEvent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class MessageActivity extends BaseActivity implements NewMessageContract.IMessageView {

    private static final String TAG = "MessageActivity";
    private RecyclerView recyclerView;
    private LoadingLayout loadingLayout;
    private ImageView ivBack;
    private TextView tvTitle;
    private SmartRefreshLayout smartRefreshLayout;
    private MainMessageAdapter mainMessageAdapter;
    /**
     * Last page returned by the presenter. It is null until the first response arrives, which
     * keeps loadMoreEnable false and blocks page requests.
     */
    private NewMessageBean messageBean;
    /**
     * Stays null when no cached user exists, because setUp returns before assigning it.
     */
    private String userId;

    private NewMessageContract.IMessagePresenter presenter;
    private Subscription subscription;

    /**
     * Raised by a bus event and cleared only once a non-empty page is shown, so a pending scroll
     * carries over an empty reply.
     */
    private boolean needToTop = false;
    /**
     * Passed unchanged to every request; it is 1 unless the intent carries a type extra.
     */
    private int type = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bid_activity_message);
        FullScreenUtils.setFullScreenDefault(this, findViewById(R.id.fake_status_bar), true);

        // Views must be bound before setUp runs, because setUp writes the title and configures
        // loadingLayout.
        findViewById();
        setUp();
        initRecyclerView();
        initRefreshRule();
        initRxBus();
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing stops later bus events from calling refreshView once the activity is being
        // destroyed.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public void findViewById() {
        recyclerView = (RecyclerView) findViewById(R.id.bid_fragment_message_recycler);
        loadingLayout = findViewById(R.id.bid_fragment_message_loadinglayout);
        smartRefreshLayout = findViewById(R.id.bid_fragment_message_refresh);
        ivBack = findViewById(R.id.iv_back);
        tvTitle = findViewById(R.id.title);
        ivBack.setOnClickListener(view -> {
            finish();
        });
    }

    @Override
    public void setUp() {
        presenter = new NewMessagePresenter(this);
        MDCache cache = new MDCache(this);
        NewUserInfo userInfo = (NewUserInfo) cache.getObject("newUserData");
        // Without a cached user the method stops here. The type, the title and the loading layout
        // are left untouched, and no request is made.
        if (userInfo == null) return;
        userId = String.valueOf(userInfo.getUserId());
        if(getIntent().hasExtra("type")){
            type = getIntent().getIntExtra("type", 1);
        }

        if(getIntent().hasExtra("title")){
            String title = getIntent().getStringExtra("title");
            if(!TextUtils.isEmpty(title)){
                tvTitle.setText(title);
            }
        }
        // 加载和空状态处理
        {
            loadingLayout.prepare();
            loadingLayout.setDisplayViewLayer(0);
            //点击提示重新加载
            loadingLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps retry only while the layout shows a layer other than the one
                    // stateContentView selects; while content is shown, a tap does nothing.
                    if (loadingLayout.getDisplayViewLayer() != 4) {
                        loadingLayout.setDisplayViewLayer(0);
                        refreshView();
                    }
                }
            });
        }
        // Starts the first load once the loading layout is prepared.
        refreshView();
    }

    @Override
    public void refreshView() {
        // 请求数据 1 -- 20
        presenter.getMessageList(context, userId, type,1, 20);
    }

    private void initRecyclerView(){
        mainMessageAdapter = new MainMessageAdapter(context);
        recyclerView.setAdapter(mainMessageAdapter);
        mainMessageAdapter.setCallBack(bean -> {
            String link = bean.getLink();
            // Messages with an empty link do nothing when tapped.
            if(!Tools.isEmpty(link)){
                new MDRouters.Builder().build(link).create(context).go();
            }
        });
    }

    private void initRefreshRule() {
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshView();
            }
        });
    }

    private void loadMore(){
        if (loadMoreEnable()) {
            // Requests the page after the one last received with the same size of 20; for example,
            // currentPage 2 asks for page 3.
            presenter.getMessageList(context,userId,type, messageBean.getCurrentPage() + 1, 20);
        }
    }

    private void initRxBus(){
        // The subscription is kept so onDestroy can release it, and the handler runs on the main
        // thread.
        subscription = RxBus.getInstance()
                .toObserverable(BusEvent.class)
                .filter(new Func1<BusEvent, Boolean>() {
                    @Override
                    public Boolean call(BusEvent busEvent) {
                        // Only events whose action equals 11 pass the filter; all others are
                        // dropped.
                        return busEvent.getAction() == 11;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BusEvent>() {
                    @Override
                    public void call(BusEvent busEvent) {
                        // presenter is null only before setUp runs. The flag is raised before the
                        // request so the coming refreshData scrolls to the top.
                        if (presenter != null) {
                            needToTop = true;
                            refreshView();
                        }
                    }
                }, new Action1<Throwable>() {
                    // An error ends the bus stream, so no later events reach this subscription;
                    // nothing else happens here.
                    @Override
                    public void call(Throwable throwable) {
                    }
                });
    }


    @Override
    public void refreshData(NewMessageBean data) {
        this.messageBean = data;
        // An empty or null first page shows the empty state. The adapter's previous list is
        // cleared in that case.
        if (data.getMsgList() == null || data.getMsgList().isEmpty()) {
            mainMessageAdapter.setMsgList(new ArrayList<>());
            stateEmptyView();
        } else {
            mainMessageAdapter.setMsgList(data.getMsgList());
            if (needToTop){
                if (data.getMsgList()!=null&&data.getMsgList().size()>0) {
                    recyclerView.smoothScrollToPosition(0);
                    needToTop = false;
                }
            }
        }
        // Runs on both branches, so the refresh animation stops even when the page is empty.
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public void loadMoreData(NewMessageBean data) {
        this.messageBean = data;
        // Appends instead of replacing. messageBean now points at the newer page, so the next
        // loadMore counts from it.
        mainMessageAdapter.addMsgList(data.getMsgList());
        smartRefreshLayout.finishLoadMore();
    }

    @Override
    public boolean loadMoreEnable() {
        // Page 2 of 3 gives true and lets page 3 be requested; page 3 of 3, or no page yet, gives
        // false.
        boolean enable = messageBean != null && messageBean.getCurrentPage() < messageBean.getTotalPage();
        // When no request will follow, the load-more animation started by the pull is stopped
        // here.
        if (!enable)
            smartRefreshLayout.finishLoadMore();
        setLoadMoreEnable(enable);
        return enable;
    }

    private void setLoadMoreEnable(boolean enable) {
        if (enable) {
            smartRefreshLayout.setNoMoreData(false);
        } else {
            smartRefreshLayout.setNoMoreData(true);
        }
    }

    @Override
    public void stateEmptyView() {
        Log.e(TAG, "stateEmptyView: ");
        // Unlike the error and content states, this does not choose a display layer; it only calls
        // setImgSize.
        loadingLayout.setImgSize(1, UITools.dip2px(context, 88), UITools.dip2px(context, 88), "#000000", 12, UITools.dip2px(context, 16));
    }

    @Override
    public void stateErrorView() {
        Log.e(TAG, "stateErrorView: ");
        loadingLayout.setDisplayViewLayer(2);
    }

    @Override
    public void stateContentView() {
        Log.e(TAG, "stateContentView: ");
        loadingLayout.setDisplayViewLayer(4);
    }

    @Override
    public void showToastMessage(String pMsg) {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

}
