/*
 * Connects the bank-card list screen to two request paths. The repository path maps the server's
 * card records into BankCardInfo objects for the view, and it sends a card number when a card is
 * unbound. The DataControl path takes a Context and receives results that are already typed. Every
 * request ends in one call on the view, carrying a success flag and either data or a message. The
 * view, repository and DataControl are set in the constructor and kept for the presenter's
 * lifetime.
 */
package com.ch999.bidlib.base.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.ch999.bidbase.utils.ResultCallback;
import com.ch999.bidlib.base.bean.BankCardData;
import com.ch999.bidlib.base.bean.BankCardInfo;
import com.ch999.bidlib.base.bean.BankCardListData;
import com.ch999.bidlib.base.bean.BindBankNoteEntity;
import com.ch999.bidlib.base.contract.BankCardListContract;
import com.ch999.bidlib.base.repository.BankCardRepository;
import com.ch999.bidlib.base.request.DataControl;
import com.ch999.lib.jiujihttp.callback.GenericResponseCallback;
import com.ch999.lib.jiujihttp.callback.SimpleRequestCallback;
import com.ch999.lib.jiujihttp.response.GenericResponse;
import com.gardevex.baselib.http.callback.JsonGenericsSerializator;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class BankCardListPresenter implements BankCardListContract.IBankCardListPresenter {

    /**
     * Handles the endpoints that need no Context; its callbacks are SimpleRequestCallback or
     * GenericResponseCallback.
     */
    private BankCardRepository mRepository;
    private BankCardListContract.IBankCardListView mvpView;
    /**
     * Handles the overloads that take a Context; each of its callbacks is a ResultCallback bound
     * to that Context.
     */
    private DataControl dataControl;
    public BankCardListPresenter(BankCardListContract.IBankCardListView mvpView){
        dataControl=new DataControl();
        mRepository=new BankCardRepository();
        this.mvpView=mvpView;
    }

    @Override
    public void getBankCardList() {
        mRepository.getBankList(new SimpleRequestCallback<BankCardListData>() {
            @Override
            public void onSuccess(BankCardListData data) {
                // Starts empty, so a null or empty server list still reaches the view as an empty
                // list rather than null.
                ArrayList<BankCardInfo> result=new ArrayList<>();
                if(data.getBankCardList()!=null&&!data.getBankCardList().isEmpty()){
                    BankCardInfo item;
                    // Copies each server record field by field into a new BankCardInfo, keeping
                    // the server's order.
                    for(BankCardData data1:data.getBankCardList()){
                        item=new BankCardInfo();
                        item.setBank(data1.getBankName());
                        item.setCardNo(data1.getCardNo());
                        item.setBackgroundPic(data1.getBackgroundPic());
                        item.setIcon(data1.getIcon());
                        item.setBankAccountType(data1.getBankAccountType());
                        // Card type 1 maps to the debit-card label; any other value, including 0
                        // or an unknown code, maps to the credit-card label.
                        item.setAccountName(data1.getCartType() == 1?"借记卡":"信用卡");
                        item.setCardCheck(data1.getCardCheck());
                        item.setBindStatus(data1.getBindStatus());
                        item.setUserPhone(data1.getUserPhone());
                        item.setBankId(data1.getBankId());
                        result.add(item);
                    }
                }
                // Success always reports the fixed success text, not a message from the server.
                mvpView.onGetBankCardListResult(true,result,"成功");
            }

            @Override
            public void onError(Throwable e) {
                // The list is null on failure, so the view must check the flag before using it.
                mvpView.onGetBankCardListResult(false,null,e.getMessage());
            }
        });
    }

    @Override
    public void getBankCardList(Context context) {
        // No field mapping happens here: the callback's generic type tells the serializer to build
        // List<BankCardInfo> directly, and the unchecked cast in onSucc relies on that.
        dataControl.getBankCardList(context, new ResultCallback<List<BankCardInfo>>(context,new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int postId) {
                mvpView.onGetBankCardListResult(false,null,e.getMessage());
            }

            @Override
            public void onSucc(Object data, String tag, String msg, int postId) {
                mvpView.onGetBankCardListResult(true,(List<BankCardInfo>)data,msg);
            }
        });
    }

    @Override
    public void delBankCard(Context context, int blid) {
        // Deletes by numeric id; the String payload is ignored and only the server message is
        // passed to the view.
        dataControl.delBankCard(context, blid, new ResultCallback<String>(context,new JsonGenericsSerializator()) {


            @Override
            public void onError(Call call, Exception e, int postId) {
                mvpView.onDelBankCardResult(false,e.getMessage());
            }

            @Override
            public void onSucc(Object data, String tag, String msg, int postId) {
                mvpView.onDelBankCardResult(true,msg);
            }
        });
    }

    @Override
    public void delBankCard(String cardId) {
        // The body is a JSON object with a single cardNo field, and the cardId parameter is sent
        // under that key.
        JSONObject requestMap=new JSONObject();
        requestMap.put("cardNo",cardId);
        mRepository.unbindBankCard(requestMap, new GenericResponseCallback<Object>() {
            @Override
            public void onSuccess(GenericResponse<?> response, Object data, String msg) {
                mvpView.onDelBankCardResult(true,msg);
            }

            @Override
            public void onError(Throwable e) {
                mvpView.onDelBankCardResult(false,e.getMessage());
            }
        });
    }

    @Override
    public void getBindBankNote() {
        // Fetches the note shown for binding a card and hands the entity to the view unchanged.
        mRepository.getBindBankNote(new GenericResponseCallback<BindBankNoteEntity>() {
            @Override
            public void onSuccess(GenericResponse<? extends BindBankNoteEntity> response, BindBankNoteEntity data, String msg) {
                mvpView.onBindBankNote(data);
            }

            @Override
            public void onError(Throwable e) {
                mvpView.onDelBankCardResult(false,e.getMessage());
            }
        });
    }
}
