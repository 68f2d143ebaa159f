/*
 * Runs the refund-order screen. It loads the user's refund orders page by page and sends agree or
 * refuse decisions for one refund id. Each public method makes one request through the shared
 * DataControl, and its ResultCallback turns the outcome into calls on the view: state changes,
 * list data or a toast. detachView cancels requests tagged with the context and stops any RxJava
 * work held in the subscription field. The private helper fills each sub-order's photo list on an
 * IO thread and then sets the content or empty state on the main thread.
 */
package com.ch999.bidlib.base.presenter;

import android.content.Context;

import com.ch999.bidbase.utils.ResultCallback;
import com.ch999.bidlib.base.bean.MyRefundOrderBean;
import com.ch999.bidlib.base.bean.MyRefundOrderBeanNew;
import com.ch999.bidlib.base.contract.BidMainContract;
import com.ch999.bidlib.base.request.DataControl;
import com.gardevex.baselib.http.OkHttpUtils;
import com.gardevex.baselib.http.callback.JsonGenericsSerializator;
import com.gardevex.mylib.Tools.Tools;

import java.util.ArrayList;

import okhttp3.Call;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class RefundPresenter implements BidMainContract.IRefundPresenter {
    /**
     * Receives every callback result, so it is set once in the constructor and never replaced.
     */
    private BidMainContract.IRefundView view;
    /**
     * Holds only the most recent subscription made by processMyRefundOrderBean, so detachView can
     * stop it.
     */
    private Subscription subscription;
    private DataControl dataControl;

    public RefundPresenter(BidMainContract.IRefundView view) {
        this.view = view;
        dataControl = new DataControl();
    }

    @Override
    public void detachView(Context context) {
        // Requests are cancelled by their context tag. The subscription check skips one that is
        // absent or has already finished.
        new OkHttpUtils().cancelTag(context);
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void getMyRefundOrderList(Context context, int page, int pageSize) {
        dataControl.getMyRefundOrderListNew(context, page, pageSize, new ResultCallback<MyRefundOrderBeanNew>(context, new JsonGenericsSerializator()) {

            @Override
            public void onError(Call call, Exception e, int id) {
                // Page 1 is the first load or a refresh, so only there does a failure replace the
                // whole screen with the error state. On later pages the loaded rows stay, and
                // loadMoreEnable lets the user try loading more again.
                if (page == 1) {
                    view.stateErrorView();
                }
                view.loadMoreEnable();
            }

            @Override
            public void onSucc(Object data, String desc, String baiduPic, int appType) {
                MyRefundOrderBeanNew mrobn = (MyRefundOrderBeanNew) data;
                // Page 1 replaces the list through refreshData and other pages append through
                // loadMoreData. Page 1 first shows content and then switches to the empty state
                // when refunds has no entries. A later page with no entries still goes to
                // loadMoreData.
                if (page==1){
                    view.refreshData(mrobn);
                    view.stateContentView();
                    if (mrobn.getRefunds().size()==0){
                        view.stateEmptyView();
                    }
                }else{
                    view.loadMoreData(mrobn);
                }

            }
        });

    }

    @Override
    public void agreeRefund(Context context, String refundId) {

        dataControl.agreeRefund(context, refundId, new ResultCallback<Boolean>(context, new JsonGenericsSerializator()) {

            @Override
            public void onError(Call call, Exception e, int id) {

                // A failed decision only shows a toast, and the screen state is left unchanged.
                view.showToastMessage(e.getLocalizedMessage());
            }

            @Override
            public void onSucc(Object data, String desc, String baiduPic, int appType) {
                // The payload is cast to Boolean to match the callback's generic type and passed
                // on as the server returned it.
                view.agreeRefundSucc((Boolean) data);
            }
        });

    }

    @Override
    public void refuseRefund(Context context, String refundId) {
        dataControl.refuseRefund(context, refundId, new ResultCallback<String>(context,new JsonGenericsSerializator() ) {

            @Override
            public void onError(Call call, Exception e, int id) {
                view.showToastMessage(e.getLocalizedMessage());
            }

            @Override
            public void onSucc(Object data, String desc, String baiduPic, int appType) {
                // The payload is cast to String to match this callback's type and passed straight
                // to the view.
                view.refuseRefundSucc((String) data);
            }
        });
    }


    /**
     * Gives each sub-order a fresh photo list holding the non-empty pictures of its basket items.
     * Because the list is replaced on every run, calling this again on the same bean does not add
     * duplicates.
     */
    private void processMyRefundOrderBean(MyRefundOrderBean bean, boolean isRefresh) {
        subscription = Observable.just(bean)
                .map(new Func1<MyRefundOrderBean, MyRefundOrderBean>() {

                    @Override
                    public MyRefundOrderBean call(MyRefundOrderBean myRefundOrderBean) {
                        // Iterates the captured bean, which is the same object emitted by
                        // Observable.just(bean).
                        for (MyRefundOrderBean.RefundSubOrderBean subOrderBean : bean.getSublist()) {
                            subOrderBean.setPhotoList(new ArrayList<String>());
                            for (MyRefundOrderBean.RefundProductBean productBean : subOrderBean.getBaskets()) {
                                if (!Tools.isEmpty(productBean.getPic())) {
                                    subOrderBean.getPhotoList().add(productBean.getPic());
                                }
                            }
                        }
                        return myRefundOrderBean;
                    }
                })

                // 在IO线程进行解析数据操作
                .subscribeOn(Schedulers.io())

                // 在主线程更新视图状态
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<MyRefundOrderBean>() {
                    @Override
                    public void call(MyRefundOrderBean myRefundOrderBean) {
                        // Only a refresh changes screen state. For example, a bean with 0
                        // sub-orders shows content and then the empty view.
                        if (isRefresh) {
                            view.stateContentView();
                            if (bean.getSublist().size() == 0) {
                                view.stateEmptyView();
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    // Errors are swallowed, so a failure during mapping leaves the view state as
                    // it was.
                    @Override
                    public void call(Throwable throwable) {
                    }
                });
    }
}
