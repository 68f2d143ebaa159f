/*
 * Connects a bank-card binding screen to the network. Each method starts one request and reports
 * its outcome through one view callback. The bank list and add/edit requests go through
 * DataControl with the older callback types. Binding goes through BankCardRepository with a
 * GenericResponseCallback. Add/edit and bind both report through onAddOrEditCardResult, so the
 * view gets the same shape of result from either. The view, DataControl and repository are set
 * once in the constructor and shared by every call.
 */
package com.ch999.bidlib.base.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.ch999.bidbase.utils.ResultCallback;
import com.ch999.bidbase.utils.ResultFloodTypeCallback;
import com.ch999.bidlib.base.bean.BankInfo;
import com.ch999.bidlib.base.contract.NewBindBankCardContract;
import com.ch999.bidlib.base.repository.BankCardRepository;
import com.ch999.bidlib.base.request.DataControl;
import com.ch999.lib.jiujihttp.callback.GenericResponseCallback;
import com.ch999.lib.jiujihttp.response.GenericResponse;
import com.gardevex.baselib.http.callback.JsonGenericsSerializator;

import java.util.List;

import okhttp3.Call;

public class NewBindBankCardPresenter implements NewBindBankCardContract.INewBindBankCardPresenter {

    /**
     * Receives every result. Each callback below calls it directly, as passed in at construction.
     */
    private NewBindBankCardContract.INewBindBankCardView mView;
    private DataControl mDataControl;

    private BankCardRepository mRepository;
    public NewBindBankCardPresenter(NewBindBankCardContract.INewBindBankCardView view){
        mDataControl = new DataControl();
        mRepository = new BankCardRepository();
        this.mView = view;
    }

    @Override
    public void getBankList(Context context) {
        mDataControl.getBankList(context, new ResultFloodTypeCallback<List<BankInfo>>(context) {

            @Override
            public void onError(Call call, Exception e, int errCode) {
                // On failure the list is null and the text comes from the exception, so the view
                // must check the flag before using the list.
                mView.onGetBankListResult(false,null,e.getMessage());
            }

            @Override
            public void onSucc(List<BankInfo> list, String json, String msg, int code) {
                mView.onGetBankListResult(true,list,msg);
            }
        });
    }

    @Override
    public void addOrEditBankCard(Context context,String data) {
        mDataControl.addOrEditBankCard(context,data, new ResultCallback<String>(context,new JsonGenericsSerializator()) {
            @Override
            public void onSucc(Object bean, String json, String msg, int code) {
                // On success the payload is the response bean cast to String. The error path
                // passes an empty string in its place.
                mView.onAddOrEditCardResult(true,msg,(String) bean);
            }

            @Override
            public void onError(Call call, Exception e, int errCode) {
                mView.onAddOrEditCardResult(false,e.getMessage(),"");
            }
        });
    }

    @Override
    public void bindBankCard(JSONObject object) {
        mRepository.bindBankCard(object, new GenericResponseCallback<Object>() {
            @Override
            public void onSuccess(GenericResponse<?> response, Object data, String msg) {
                // toString() is called on data, so this path needs a non-null payload. The
                // resulting text goes to the same view method that add/edit uses.
                mView.onAddOrEditCardResult(true,msg,data.toString());
            }

            @Override
            public void onError(Throwable err) {
                mView.onAddOrEditCardResult(false,err.getMessage(),"");
            }
        });
    }

}
