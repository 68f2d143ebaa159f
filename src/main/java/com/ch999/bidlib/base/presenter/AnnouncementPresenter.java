/*
 * Loads paged notice lists through DataControl and reformats each notice's time before handing the
 * page to the view. Page 1 is treated as a refresh that replaces the list and decides between the
 * empty and content states; any other page is appended through loadMoreData. Both network and
 * cached replies go through processNoticeList, which rewrites the times on an IO thread and
 * delivers the result to the view on the Android main thread.
 */
package com.ch999.bidlib.base.presenter;

import android.content.Context;

import com.ch999.bidbase.utils.ResultCallback;
import com.ch999.bidlib.base.bean.NoticeBean;
import com.ch999.bidlib.base.contract.BidMainContract;
import com.ch999.bidlib.base.request.DataControl;
import com.gardevex.baselib.http.OkHttpUtils;
import com.gardevex.baselib.http.callback.JsonGenericsSerializator;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class AnnouncementPresenter implements BidMainContract.IAnnouncementPresenter {

    private BidMainContract.IAnnouncementView view;
    private DataControl dataControl;

    public AnnouncementPresenter(BidMainContract.IAnnouncementView view) {
        this.view = view;
        dataControl = new DataControl();
    }

    @Override
    public void detachView(Context mContext) {
        new OkHttpUtils().cancelTag(mContext);
    }

    @Override
    public void getNoticeList(final Context mContext, final int page) {

        dataControl.getNoticeList(mContext, page, new ResultCallback<NoticeBean>(mContext, new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Only a first-page failure replaces the screen with the error state; a failure on
                // a later page keeps the loaded list, and load-more is re-enabled either way.
                if (page == 1)
                    view.stateErrorView();
                view.loadMoreEnable();
            }

            @Override
            public void onSucc(Object data, String state, String msg, int id) {

                if (page == 1) {
                    processNoticeList((NoticeBean) data, true);
                } else {
                    processNoticeList((NoticeBean) data, false);

                }
            }

            @Override
            public void onCache(Object data, String state, int id) {
                super.onCache(data, state, id);
                // Cached data is used only for page 1, so cached replies for later pages are not
                // appended alongside the network page.
                if (page == 1)
                    processNoticeList((NoticeBean) data, true);
            }
        });
    }

    /**
     * isRefresh selects refreshData or loadMoreData; the bean is changed in place, with each
     * notice's time string rewritten.
     */
    private void processNoticeList(NoticeBean noticeBean, final boolean isRefresh) {
        Observable.just(noticeBean)
                .map(new Func1<NoticeBean, NoticeBean>() {
                    @Override
                    public NoticeBean call(NoticeBean bean) {
                        if (bean.getList() == null) {
                            return bean;
                        }
                        // A time in yyyy-MM-dd HH:mm form is rewritten as year, month and day with
                        // the 年/月/日 markers, and the hour and minute are dropped.
                        for (NoticeBean.NoticeMessageBean noticeBean : bean.getList()) {
                            String timeItem = noticeBean.getTime();
                            SimpleDateFormat myFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                            Date date = null;
                            try {
                                date = myFormatter.parse(timeItem);
                                // 格式转换器 需要转换的格式（时间戳、yyyy-MM-dd等）
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
                                timeItem = sdf.format(date);
                                noticeBean.setTime(timeItem);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }

                        }
                        return bean;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<NoticeBean>() {
                    @Override
                    public void call(NoticeBean bean) {
                        if (isRefresh) {
                            // On refresh, a null or empty list shows the empty state; for later
                            // pages the bean goes to loadMoreData even when its list is empty.
                            if (bean.getList() == null || bean.getList().size() == 0)
                                view.stateEmptyView();
                            else {
                                view.refreshData(bean);
                                view.stateContentView();
                            }
                        } else {
                            view.loadMoreData(bean);
                        }
                        // Load-more is re-enabled after every delivered page, whether it was a
                        // refresh or an append.
                        view.loadMoreEnable();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                });
    }
}
