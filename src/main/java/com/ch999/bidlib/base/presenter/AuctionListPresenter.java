/*
 * Holds the context and view given at construction and uses them for auction list requests: the
 * brand filter list for a category, the auction rank types, and a batch bid on several products at
 * one price. It implements no contract interface, and it reports bid outcomes through
 * BidCustomMsgDialog rather than the view's own toast.
 */
package com.ch999.bidlib.base.presenter;

import android.content.Context;

import com.ch999.bidbase.utils.ResultCallback;
import com.ch999.bidbase.utils.ResultFloodTypeCallback;
import com.ch999.bidbase.view.BidCustomMsgDialog;
import com.ch999.bidlib.base.bean.AuctionGoodsFilterBean;
import com.ch999.bidlib.base.bean.AuctionRankTypeBean;
import com.ch999.bidlib.base.contract.BidMainContract;
import com.ch999.bidlib.base.request.DataControl;
import com.gardevex.baselib.http.callback.JsonGenericsSerializator;

import java.util.List;

import okhttp3.Call;

public class AuctionListPresenter {
    /**
     * The fields are protected, so a subclass can reuse the same context, view and DataControl.
     */
    protected Context mContext;
    protected BidMainContract.IAuctionListView mView;
    protected DataControl mDataControl;

    public AuctionListPresenter(Context context, BidMainContract.IAuctionListView view) {
        mContext = context;
        mView = view;
        mDataControl = new DataControl();
    }


    /**
     * 获取品牌列表
     *
     * @param categoryId
     */
    public void getBrand(int categoryId) {
        // ResultFloodTypeCallback hands over a typed AuctionGoodsFilterBean, so no cast is needed;
        // a null reply leaves the view untouched.
        mDataControl.getCategoryIdAndBrandId(mContext, categoryId, new ResultFloodTypeCallback<AuctionGoodsFilterBean>(mContext) {
            @Override
            public void onSucc(AuctionGoodsFilterBean data, String state, String msg, int id) {
                if (data != null) {
                    mView.getBrandSucc(data.getCategoryAndBrandVOList());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    public void getAuctionType(String categoryId) {
        mDataControl.getAuctionType(mContext, categoryId, new ResultCallback<List<AuctionRankTypeBean>>(mContext, new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onSucc(Object data, String state, String msg, int id) {
            }
        });
    }

    public void submitBid(String productIds, String price) {
        // Mind the argument order: submitBatchBid takes the price before the productIds, the
        // reverse of this method's own parameters.
        mDataControl.submitBatchBid(mContext, price, productIds, new ResultCallback<Object>(mContext, new JsonGenericsSerializator()) {

            @Override
            public void onSucc(Object data, String state, String msg, int id) {
                // The server's message is shown as a toast dialog, and then the raw reply goes to
                // the view.
                BidCustomMsgDialog.showCustomToastDilaog(mContext, msg);
                mView.bidOnSucc(data);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // A failure opens a one-button message dialog with the exception text; the view
                // itself is not told.
                BidCustomMsgDialog.showMsgDialogClickOne(mContext, e.getMessage(), false);
            }
        });
    }
}
