/*
 * Loads the paged list of bid batches, along with the brand and category filters for it.
 * requestBatchData asks the view whether to use the "my bids" endpoint or the general one. Both
 * paths follow the same page rule: page 1 replaces the content or shows the error state, and later
 * pages append. Category results pass through an RxJava pipeline that sets the check flag on
 * entries named with the "all" label and clears it on the rest, then hands the list to the view.
 * The single subscription field lets detachView and a new category load cancel that pipeline.
 */
package com.ch999.bidlib.base.presenter;

import android.content.Context;

import com.ch999.bidbase.utils.ResultCallback;
import com.ch999.bidlib.base.bean.BatchCategoryBean;
import com.ch999.bidlib.base.bean.BatchDetailBean;
import com.ch999.bidlib.base.bean.BrandBean;
import com.ch999.bidlib.base.contract.BidListContract;
import com.ch999.bidlib.base.request.DataControl;
import com.gardevex.baselib.http.OkHttpUtils;
import com.gardevex.baselib.http.callback.JsonGenericsSerializator;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class BidListPresenter implements BidListContract.IBidListPresenter {

    private BidListContract.IBidListView view;
    private DataControl dataControl;
    /**
     * Holds the latest category pipeline; it is replaced on each category load and cancelled on
     * detach.
     */
    private Subscription subscription;

    public BidListPresenter(BidListContract.IBidListView view) {
        this.view = view;
        this.dataControl = new DataControl();
    }

    @Override
    public void detachView(Context context) {
        // Unsubscribing first stops a pending completion from calling the view after detach.
        if (subscription != null && !subscription.isUnsubscribed())
            subscription.unsubscribe();
        new OkHttpUtils().cancelTag(context);
    }

    @Override
    public void requestBatchData(Context context, String search, String brand, String cid,
                                 String batchid,
                                 int priceDorder, int storeOrder, String power, final int page) {

        // The view chooses the endpoint; the "my bids" request does not take the power argument.
        if (view.isMyBidList()) {
            dataControl.requestMyBatchData(context,search, brand, cid, batchid, priceDorder, storeOrder, page, new ResultCallback<BatchDetailBean>(context, new JsonGenericsSerializator()) {
                @Override
                public void onError(Call call, Exception e, int postId) {
                    // Only a failed first page switches to the error view; a failed later page
                    // keeps the items already shown.
                    if (page == 1) {
                        view.stateErrorView();
                    }
                    // Runs on both outcomes, so loading more is enabled again even after a
                    // failure.
                    view.loadMoreEnable();
                }

                @Override
                public void onSucc(Object data, String tag, String msg, int postId) {
                    // Page 1 replaces the list and switches to the content state; page 3, for
                    // example, calls loadMoreBatchData and leaves the current state view as it is.
                    if (page == 1) {
                        view.refreshBatchData((BatchDetailBean) data);
                        view.stateContentView();
                    } else {
                        view.loadMoreBatchData((BatchDetailBean) data);
                    }
                    view.loadMoreEnable();
                }

            });

        } else {
            // Same paging rules as the branch above, with the extra power filter passed on.
            dataControl.requestBatchData(context,search, brand, cid, batchid, priceDorder, storeOrder, power, page, new ResultCallback<BatchDetailBean>(context, new JsonGenericsSerializator()) {
                @Override
                public void onError(Call call, Exception e, int postId) {
                    if (page == 1) {
                        view.stateErrorView();
                    }
                    view.loadMoreEnable();
                }

                @Override
                public void onSucc(Object data, String tag, String msg, int postId) {
                    if (page == 1) {
                        view.refreshBatchData((BatchDetailBean) data);
                        view.stateContentView();
                    } else {
                        view.loadMoreBatchData((BatchDetailBean) data);
                    }
                    view.loadMoreEnable();
                }
            });
        }
    }

    @Override
    public void requestFilterBatchBrand(Context context, String cid) {
        dataControl.requestBatchBrands(context, cid, new ResultCallback<List<BrandBean>>(context, new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int postId) {
                // A failed brand load gives the view an empty list and the content state, so the
                // filter shows no brands instead of an error.
                view.loadBatchBrand(new ArrayList<BrandBean>());
                view.stateContentView();
            }

            @Override
            public void onSucc(Object data, String tag, String msg, int postId) {
                view.loadBatchBrand((List<BrandBean>) data);
                view.stateContentView();
            }
        });
    }

    @Override
    public void requestBatchCategorys(Context context, String keyword) {
        dataControl.requestBatchCategorys(context, keyword, new ResultCallback<List<BatchCategoryBean>>(context, new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int postId) {
                // Same fallback as for brands: an empty list and the content state.
                view.loadBatchCategoryBean(new ArrayList<BatchCategoryBean>());
                view.stateContentView();
            }

            @Override
            public void onSucc(Object data, String tag, String msg, int postId) {
                processBatchCategorys((List<BatchCategoryBean>) data);
            }
        });
    }


    private void processBatchCategorys(final List<BatchCategoryBean> batchCategoryBeanList) {

        // Cancels a previous pipeline that is still running, so the results of two loads never
        // both reach the view.
        if (subscription != null && !subscription.isUnsubscribed())
            subscription.unsubscribe();

        // Each bean is changed in place, so the list passed to the view on completion is the same
        // list with its check flags set.
        subscription = Observable.from(batchCategoryBeanList)
                .map(new Func1<BatchCategoryBean, BatchCategoryBean>() {

                    @Override
                    public BatchCategoryBean call(BatchCategoryBean batchCategoryBean) {
                        // An exact name match: a list with two entries of this name ends with both
                        // checked, and a list with none ends with none checked.
                        if (batchCategoryBean.getName().equals("全部")) {
                            batchCategoryBean.setCheck(true);
                        } else {
                            batchCategoryBean.setCheck(false);
                        }
                        return batchCategoryBean;
                    }
                }).onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BatchCategoryBean>() {
                    // Items are not handled one at a time; the view is only updated on completion.
                    @Override
                    public void call(BatchCategoryBean batchCategoryBean) {
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                }, new Action0() {
                    // Runs once after every item is mapped; an empty list completes at once and
                    // the view receives the empty list.
                    @Override
                    public void call() {

                        view.loadBatchCategoryBean(batchCategoryBeanList);
                        view.stateContentView();
                    }
                });

    }
}
