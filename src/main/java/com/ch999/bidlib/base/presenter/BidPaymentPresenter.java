/*
 * Runs the payment flow for a batch: load the payment info, send a verification code to a phone,
 * then pay the order with that code. Each call goes through DataControl with a Context-bound
 * callback. The view's loading indicator is shown and hidden around the code and payment steps.
 * detachView cancels the requests tagged with the Context.
 */
package com.ch999.bidlib.base.presenter;

import android.content.Context;

import com.ch999.bidbase.utils.ResultCallback;
import com.ch999.bidlib.base.bean.PayOrderResultBean;
import com.ch999.bidlib.base.bean.PaymentInfoBean;
import com.ch999.bidlib.base.contract.BidMainContract;
import com.ch999.bidlib.base.request.DataControl;
import com.gardevex.baselib.http.OkHttpUtils;
import com.gardevex.baselib.http.callback.JsonGenericsSerializator;

import okhttp3.Call;

public class BidPaymentPresenter implements BidMainContract.IBidPaymentPresenter {

    private BidMainContract.IBidPaymentView view;
    private DataControl dataControl;


    public BidPaymentPresenter(BidMainContract.IBidPaymentView view){
        this.view = view;
        this.dataControl = new DataControl();
    }

    @Override
    public void detachView(Context context) {
        new OkHttpUtils().cancelTag(context);
    }

    @Override
    public void getPayInfo(Context context, String batchId) {

        dataControl.getPayInfo(context, batchId, new ResultCallback<PaymentInfoBean>(context,new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int postId) {
                // A failure switches the whole screen to its error state rather than showing a
                // message.
                view.stateErrorView();
            }

            @Override
            public void onSucc(Object data, String tag, String msg, int postId) {
                // A successful response with no data shows the empty state instead of the content.
                if(data!=null){
                    view.getPaymentSuccess((PaymentInfoBean)data);
                    view.stateContentView();
                }else{
                    view.stateEmptyView();
                }
            }
        });
    }

    @Override
    public void sendPayCode(Context context, String phone) {
        view.showLoading();
        // The returned string is ignored; success is shown with the fixed "sent successfully"
        // toast followed by sendPayCodeSuccess.
        dataControl.sendPayCode(context, phone, new ResultCallback<String>(context,new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                view.showToastMessage(e.getMessage());
                view.hideLoading();
            }

            @Override
            public void onSucc(Object data, String tag, String msg, int postId) {
                view.hideLoading();
                view.showToastMessage("发送成功");
                view.sendPayCodeSuccess();
            }
        });
    }

    @Override
    public void payOrder(Context context, String batchId, String code,int from) {
        view.showLoading();
        // The from value is passed straight through to DataControl and not interpreted here.
        dataControl.payOrder(context, batchId, code, from,new ResultCallback<PayOrderResultBean>(context, new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On failure the error text is both shown as a toast and passed to payOrderFailed,
                // so the view can react beyond the toast.
                view.hideLoading();
                view.showToastMessage(e.getMessage());
                view.payOrderFailed(e.getMessage());
            }

            @Override
            public void onSucc(Object data, String tag, String msg, int postId) {
                view.hideLoading();
                view.payOrderSuccess((PayOrderResultBean) data);
            }
        });
    }
}
