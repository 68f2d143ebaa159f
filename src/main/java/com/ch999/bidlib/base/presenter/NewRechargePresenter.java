/*
 * Handles wallet top-up. getRechargeTypes lists the payment options. aliPay fetches order info
 * from the server and then turns a payment result map into a success flag, a view code and a
 * message. The result handling runs on an RxJava chain that builds the map on the io scheduler and
 * reads it on the Android main thread, so view callbacks happen on the UI thread. The view codes
 * are 0 for success, 2 for status 6001, and 1 for every other failure, including request errors.
 */
package com.ch999.bidlib.base.presenter;

import android.content.Context;

import com.ch999.bidbase.utils.ResultCallback;
import com.ch999.bidlib.base.bean.AliPayResult;
import com.ch999.bidlib.base.bean.AliPayTradeResult;
import com.ch999.bidlib.base.bean.RechargeTypesBean;
import com.ch999.bidlib.base.contract.BidMainContract;
import com.ch999.bidlib.base.request.DataControl;
import com.google.gson.Gson;
import com.gardevex.baselib.http.callback.JsonGenericsSerializator;
import com.gardevex.mylib.Tools.Logs;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class NewRechargePresenter implements BidMainContract.INewRechargePresenter {

    private DataControl dataControl;

    private BidMainContract.INewRechargeView mvpView;

    public NewRechargePresenter(BidMainContract.INewRechargeView mvpView){
        this.dataControl = new DataControl();
        this.mvpView = mvpView;
    }

    @Override
    public void detachView(Context context) {

    }

    @Override
    public void reportAliPaySuccess(Context context, String result) {

    }

    @Override
    public void aliPay(Context context, String price, String jobNumber) {
        this.dataControl.getAliPayRechargeInfo(context,price,jobNumber, new ResultCallback<String>(context,new JsonGenericsSerializator() ) {

            @Override
            public void onError(Call call, Exception e, int errCode) {
                // Logs the full exception, then reports code 1 with the exception's message.
                Logs.Debug("getAliPayRechargeInfoFail:" + e.toString());
                mvpView.onAliPayResult(false,1,e.getMessage());
            }

            @Override
            public void onSucc(Object bean, String json, String msg, int code) {

                Logs.Debug("getAliPayRechargeInfoSucc:" + bean);
                // Produces the map on an io thread. observeOn moves the accept calls below onto
                // the main thread before the view is touched.
                Observable.create(new ObservableOnSubscribe<Map<String,String>>() {
                    @Override
                    public void subscribe(ObservableEmitter<Map<String, String>> emitter) throws Exception {
                        Map<String, String> result = new HashMap<>();
                        emitter.onNext(result);
                    }
                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Map<String, String>>() {
                            @Override
                            public void accept(Map<String, String> map) throws Exception {
                                // With a null or empty map, no view method is called at all.
                                if (map != null && !map.isEmpty()) {
                                    // AliPayResult wraps the map; its status string and memo drive
                                    // the mapping below.
                                    AliPayResult payResult = new AliPayResult(map);
                                    AliPayTradeResult tradeResult = new Gson().fromJson(payResult.getResult(), AliPayTradeResult.class);


                                    String resultStatus = payResult.getResultStatus();
                                    // Mapping happens in two steps: the status string becomes an
                                    // internal code, -1 when unmatched, and that code then picks
                                    // the view call. For example, "6001" gives internal 1 and
                                    // reaches the view as (false, 2, memo). "4000" gives internal
                                    // 2 and reaches it as (false, 1, memo).
                                    int resultCode = -1;
                                    // resultStatus must not be null, because switching on a null
                                    // String throws. An unlisted status leaves resultCode at -1.
                                    switch (resultStatus){
                                        case "9000" :
                                            resultCode = 0;
                                            break;
                                        case "4000" :
                                            resultCode = 2;
                                            break;
                                        case "6001" :
                                            resultCode = 1;
                                            break;
                                        case "6002" :
                                            resultCode = 3;
                                            break;
                                        case "5000" :
                                            resultCode = 4;
                                            break;
                                    }
                                    switch (resultCode){
                                        case 0: // 成功
                                            mvpView.onAliPayResult(true,0,"充值成功");
                                            break;
                                        case 1: // 用户取消支付
                                            mvpView.onAliPayResult(false,2,payResult.getMemo());
                                            break;
                                        case 2: // 交易失败
                                            mvpView.onAliPayResult(false,1,payResult.getMemo());
                                            break;
                                        // Internal 3 (status 6002) reports code 1 with the memo.
                                        // So does the default branch, which covers 5000's internal
                                        // 4 and the unmatched -1.
                                        case 3:
                                            mvpView.onAliPayResult(false,1,payResult.getMemo());
                                            break;
                                        default:
                                            mvpView.onAliPayResult(false,1,payResult.getMemo());
                                            break;
                                    }

                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Anything thrown inside the chain ends up here, including a Gson
                                // parse failure in the success consumer. It is reported with a
                                // fixed message and code 1.
                                throwable.printStackTrace();
                                mvpView.onAliPayResult(false,1,"支付发生错误");
                            }
                        });
            }
        });
    }

    @Override
    public void getRechargeTypes(Context context) {
        dataControl.getRechargeTypes(context, new ResultCallback<List<RechargeTypesBean>>(context,new JsonGenericsSerializator() ) {
            @Override
            public void onSucc(Object bean, String json, String msg, int code) {
                // The list is cast from the untyped bean. On error the view receives null and the
                // exception message.
                mvpView.onGetRechargeTypesResult(true,(List<RechargeTypesBean>) bean,msg);
            }

            @Override
            public void onError(Call call, Exception e, int errCode) {
                mvpView.onGetRechargeTypesResult(false,null,e.getMessage());
            }
        });
    }
}
