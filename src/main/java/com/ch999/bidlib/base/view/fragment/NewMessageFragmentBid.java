/*
 * Shows the latest announcement above a list of unread counts per message category, and reloads
 * both when the page becomes visible, when the list is pulled down, or when a bus event with
 * action 11 arrives. loadData asks the presenter for announcements and, for a cached user, for
 * unread counts. The presenter answers through onGetMessageNewsResult and onGetUnreadResult, which
 * update the banner, newsLink and the adapter. Tapping a category marks it read and opens its
 * list. The bus subscription made in initDataAndView is released in onDestroyView.
 */
package com.ch999.bidlib.base.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ch999.bidbase.BidBaseFragment;
import com.ch999.bidbase.data.NewUserInfo;
import com.ch999.bidbase.utils.BidTools;
import com.ch999.bidbase.utils.RxBus;
import com.ch999.bidlib.R;
import com.ch999.bidlib.base.adapter.UnreadMessageAdapter;
import com.ch999.bidlib.base.bean.MessageNewsBean;
import com.ch999.bidlib.base.bean.NewsItem;
import com.ch999.bidlib.base.bean.UnreadMsgBean;
import com.ch999.bidlib.base.contract.NewMessageFragmentContract;
import com.ch999.bidlib.base.presenter.NewMessageFragmentPresenter;
import com.ch999.bidlib.base.presenter.NewMessagePresenter;
import com.ch999.bidlib.databinding.BidFragmentNewmessageBinding;
import com.ch999.lib.statistics.JiujiStatistics;
import com.ch999.lib.statistics.core.IPageAutoTracker;
import com.gardevex.cache.MDCache;
import com.gardevex.mylib.Routers.MDRouters;
import com.gardevex.mylib.ottoBusProvider.BusEvent;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 消息中心（主页第三个标签）：平台公告与各类消息的未读数，点一类消息进入该类消息列表
 */
public class NewMessageFragmentBid extends BidBaseFragment implements NewMessageFragmentContract.INewMessageFragmentView, IPageAutoTracker {

    /** MessageActivity 按 "type" 分页查询，"title" 作为标题 */
    private static final String MESSAGE_ACTIVITY = "com.ch999.bidlib.base.view.activity.MessageActivity";

    /**
     * binding, presenter and adapter are all set in initDataAndView, and loadData and the result
     * callbacks use them without null checks, so they depend on that setup having run.
     */
    private BidFragmentNewmessageBinding binding;
    private NewMessageFragmentPresenter presenter;
    private UnreadMessageAdapter adapter;
    private Subscription subscription;
    /**
     * Route of the first announcement, stored by onGetMessageNewsResult and read by the banner
     * click, which does nothing while it is null or empty.
     */
    private String newsLink;

    public static NewMessageFragmentBid newInstance() {
        NewMessageFragmentBid fragment = new NewMessageFragmentBid();
        // An empty arguments bundle is attached so getArguments() is non-null for this fragment.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.bid_fragment_newmessage;
    }

    @Override
    protected void initDataAndView() {
        binding = BidFragmentNewmessageBinding.bind(rootView);
        presenter = new NewMessageFragmentPresenter(this);
        adapter = new UnreadMessageAdapter();
        // Adapter item clicks go to openMessageList with the tapped category bean.
        adapter.setOnItemClickListener(this::openMessageList);
        binding.rvMsgUnread.setLayoutManager(new LinearLayoutManager(context));
        binding.rvMsgUnread.setAdapter(adapter);
        // The unread list comes back in one request with no paging, so only pull-to-refresh is
        // enabled.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> loadData());
        binding.messageMore.setOnClickListener(v -> new MDRouters.Builder().build("app/bid_fast_message").create(context).go());
        binding.messageLayout.setOnClickListener(v -> {
            // The banner is clickable before any result arrives; the empty check skips routing
            // until a link has been stored.
            if (!TextUtils.isEmpty(newsLink)) {
                new MDRouters.Builder().build(newsLink).create(context).go();
            }
        });
        // 收到推送（事件11）时刷新未读数
        subscription = RxBus.getInstance().toObserverable(BusEvent.class)
                .filter(event -> event.getAction() == 11)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> loadData(), e -> {
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs for a fragment that is hidden in its host, so this check keeps a
        // hidden tab from reporting a page view or loading.
        if (!isHidden()) {
            JiujiStatistics.INSTANCE.onResumed(this);
            loadData();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // onResume is not called when a hidden fragment is shown again, so showing the tab counts
        // as a resume for statistics and reloads here.
        if (!hidden) {
            JiujiStatistics.INSTANCE.onResumed(this);
            loadData();
        }
    }

    @Override
    public void onDestroyView() {
        // Unsubscribing before the view is destroyed stops bus events from calling loadData
        // against a binding that no longer exists.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        super.onDestroyView();
    }

    /**
     * 公告人人可见；各类消息只对登录用户查询，未登录时清空列表
     */
    private void loadData() {
        // The two requests run independently, and only the unread path finishes the refresh
        // indicator, either in onGetUnreadResult or below when there is no user.
        presenter.getMessageNews(context);
        NewUserInfo userInfo = (NewUserInfo) new MDCache(context).getObject(BidTools.USER_INFO_KEY);
        if (userInfo == null) {
            adapter.setData(null);
            // Without a cached user no unread result will come back, so the pull indicator has to
            // be finished here or it would keep spinning.
            binding.refreshLayout.finishRefresh();
            return;
        }
        presenter.getUnread(context, userInfo.getUserId());
    }

    private void openMessageList(UnreadMsgBean bean) {
        if (!BidTools.isLogin(context, true)) {
            return;
        }
        Intent intent = new Intent();
        intent.setClassName(context, MESSAGE_ACTIVITY);
        intent.putExtra("type", bean.getType());
        intent.putExtra("title", bean.getName());
        NewUserInfo userInfo = (NewUserInfo) new MDCache(context).getObject(BidTools.USER_INFO_KEY);
        // A NewMessagePresenter with a null view marks the category read, so no callback returns.
        // The counts change only on the next loadData, for example from onResume after returning
        // from the list.
        new NewMessagePresenter(null).setMsgRead(context, String.valueOf(userInfo.getUserId()), bean.getType());
        startActivity(intent);
    }

    @Override
    public void onGetMessageNewsResult(boolean isSuccess, MessageNewsBean bean, String msg) {
        // Results can arrive after the fragment is detached; isAdded keeps those late results from
        // touching the views.
        if (!isAdded()) return;
        // A failed request, a null bean and an empty item list all lead to the same outcome: the
        // banner is hidden.
        List<NewsItem> items = isSuccess && bean != null ? bean.getItems() : null;
        if (items == null || items.isEmpty()) {
            binding.messageLayout.setVisibility(View.GONE);
            return;
        }
        NewsItem first = items.get(0);
        newsLink = first.getLink();
        // Shows the first item's title, or its content when the title is empty; for example, a
        // title of "" and a content of "Notice" shows "Notice".
        binding.messageContent.setText(TextUtils.isEmpty(first.getTitle()) ? first.getContent() : first.getTitle());
        binding.messageLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onGetUnreadResult(boolean isSuccess, List<UnreadMsgBean> list, String msg) {
        if (!isAdded()) return;
        // The indicator is finished on failure too, but on failure the list keeps its previous
        // data.
        binding.refreshLayout.finishRefresh();
        if (isSuccess) {
            adapter.setData(list);
        }
    }

    @Override
    public String getScreenUrl() {
        return "app/native/homeMessage";
    }
}
