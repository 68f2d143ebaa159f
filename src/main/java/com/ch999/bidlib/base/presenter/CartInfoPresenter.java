/*
 * Drives the cart screen: it fetches cart info and deletes or buys cart entries through
 * DataControl. The context captured at construction is used for every request and every error
 * message. A failed fetch switches the view to its error state. A failed delete or buy only shows
 * the exception's localized message. judgeIdUnbindPhone hands the caller's callback straight to
 * DataControl and never touches the view.
 */
package com.ch999.bidlib.base.presenter;

import android.content.Context;

import com.ch999.bidbase.utils.BidUiTools;
import com.ch999.bidbase.utils.ResultCallback;
import com.ch999.bidlib.base.bean.BindPhoneBean;
import com.ch999.bidlib.base.bean.CartInfoBean;
import com.ch999.bidlib.base.contract.BidCartContract;
import com.ch999.bidlib.base.request.DataControl;
import com.ch999.lib.jiujihttp.callback.RequestCallback;
import com.gardevex.baselib.http.callback.JsonGenericsSerializator;

import okhttp3.Call;

public class CartInfoPresenter implements BidCartContract.ICartInfoPresenter {
    private BidCartContract.ICartInfoView mView;
    private DataControl dataControl;

    /**
     * This context is kept for the presenter's whole lifetime and serves both the requests and
     * BidUiTools messages.
     */
    private Context context;

    public CartInfoPresenter(Context context, BidCartContract.ICartInfoView mView) {
        this.context = context;
        this.mView = mView;
        dataControl = new DataControl();
    }

    @Override
    public void getCartInfo() {
        dataControl.getCartInfo(context, new ResultCallback<CartInfoBean>(context, new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int i) {
                mView.stateErrorView();
            }

            @Override
            public void onSucc(Object result, String msg, String code, int errorCode) {
                // The content state is set before the data is delivered, so the view is visible
                // when getCartInfoSucc fills it.
                mView.stateContentView();
                mView.getCartInfoSucc((CartInfoBean) result);
            }
        });
    }

    @Override
    public void deleteCart(String cartId) {
        dataControl.deleteCart(context, cartId, new ResultCallback<String>(context, new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int i) {
                BidUiTools.showMsg(context, e.getLocalizedMessage());
            }

            @Override
            public void onSucc(Object result, String msg, String code, int errorCode) {
                // Delete success passes the response's code string, not the result or the message.
                mView.deleteCartSucc(code);
            }
        });
    }

    @Override
    public void buyCart(int pId, String cartId) {
        dataControl.cartBuy(context, pId, cartId, new ResultCallback<String>(context, new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int i) {
                BidUiTools.showMsg(context, e.getLocalizedMessage());
            }

            @Override
            public void onSucc(Object result, String msg, String code, int errorCode) {
                // Buy success passes a fixed literal message and ignores the server's result and
                // msg.
                mView.cartBuySucc("购买成功");
            }
        });
    }

    /**
     * The caller's RequestCallback handles both outcomes; nothing here updates the view.
     */
    public void judgeIdUnbindPhone(RequestCallback<BindPhoneBean> requestCallback) {
        dataControl.judgeIsUnbindPhone(requestCallback);
    }
}
