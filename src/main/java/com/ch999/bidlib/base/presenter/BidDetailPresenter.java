/*
 * Drives the bid detail screen: it loads a product's detail within a batch, loads the price
 * ranking and submits a bid price. Each call goes through DataControl with a Context-bound
 * callback that forwards the typed result or the error text to the view. submitPrice wraps its
 * request in the view's loading indicator. detachView cancels the requests tagged with the
 * Context, so their callbacks stop once the screen is gone.
 */
package com.ch999.bidlib.base.presenter;

import android.content.Context;

import com.ch999.bidbase.utils.ResultCallback;
import com.ch999.bidlib.base.bean.AmountBean;
import com.ch999.bidlib.base.bean.AuctionPriceRankBean;
import com.ch999.bidlib.base.bean.BidDetailBean;
import com.ch999.bidlib.base.contract.BidMainContract;
import com.ch999.bidlib.base.request.DataControl;
import com.gardevex.baselib.http.OkHttpUtils;
import com.gardevex.baselib.http.callback.JsonGenericsSerializator;
import com.gardevex.mylib.Tools.Logs;

import okhttp3.Call;

public class BidDetailPresenter implements BidMainContract.IBidDetailPresenter {

    private BidMainContract.IBidDetailView mDetailView;

    private DataControl mControl;



    public BidDetailPresenter(BidMainContract.IBidDetailView mDetailView) {
        this.mDetailView = mDetailView;
        mControl = new DataControl();
    }

    @Override
    public void getDetail(Context context, String pId, String batchId) {
        mControl.getDetail(context, pId, batchId, new ResultCallback<BidDetailBean>(context,new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int postId) {
                mDetailView.askFail(e.getMessage());
            }

            @Override
            public void onSucc(Object data, String tag, String msg, int postId) {
                BidDetailBean bean = (BidDetailBean) data;
                // The second argument is always false for results that come from the network here.
                mDetailView.askDetailSuccess(bean,false);
            }
        });
    }

    @Override
    public void getAuctionPriceRank(Context context, String batchId,String productId) {
        mControl.getAuctionPriceRank(context, batchId, productId, new ResultCallback<AuctionPriceRankBean>(context,new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed ranking load shows a message instead of calling askFail, so the detail
                // content already on screen stays.
                mDetailView.showMessage(e.getLocalizedMessage());
            }

            @Override
            public void onSucc(Object data, String tag, String msg, int postId) {
                Logs.Debug(tag);
                mDetailView.getAuctionPriceRankSucc((AuctionPriceRankBean) data);
            }
        });
    }

    @Override
    public void submitPrice(Context context, String batchId,String productId, String price) {
        // Shown before the request is sent; both callbacks hide it, so each outcome ends with the
        // indicator gone.
        mDetailView.showLoading();
        mControl.submitBaojia(context, batchId, productId, price, new ResultCallback<AmountBean>(context,new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                mDetailView.hideLoading();
                mDetailView.showMessage(e.getMessage());
            }

            @Override
            public void onSucc(Object data, String tag, String msg, int postId) {
                // On success the view is updated before the indicator is hidden; on error the
                // indicator is hidden first and the message follows.
                mDetailView.submitPriceSuccess((AmountBean) data);
                mDetailView.hideLoading();
            }
        });
    }

    @Override
    public void detachView(Context context) {
        // Cancels in-flight requests tagged with this Context; call it when the screen is
        // destroyed so no callback reaches a view that no longer exists.
        new OkHttpUtils().cancelTag(context);
    }
}
