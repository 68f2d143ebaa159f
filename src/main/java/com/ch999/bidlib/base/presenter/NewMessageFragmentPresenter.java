/*
 * Loads the two data sets a message tab needs, unread items for a given id and a news summary,
 * through one DataControl instance. Each method fires one request and forwards a success flag, the
 * parsed payload and a message to the matching view callback. The payload is null on error.
 */
package com.ch999.bidlib.base.presenter;

import android.content.Context;

import com.ch999.bidbase.utils.ResultCallback;
import com.ch999.bidbase.utils.ResultFloodTypeCallback;
import com.ch999.bidlib.base.bean.MessageNewsBean;
import com.ch999.bidlib.base.bean.UnreadMsgBean;
import com.ch999.bidlib.base.contract.NewMessageFragmentContract;
import com.ch999.bidlib.base.request.DataControl;
import com.gardevex.baselib.http.callback.JsonGenericsSerializator;

import java.util.List;

import okhttp3.Call;

public class NewMessageFragmentPresenter implements NewMessageFragmentContract.INewMessageFragmentPresenter {

    private DataControl dataControl;

    private NewMessageFragmentContract.INewMessageFragmentView view;

    public NewMessageFragmentPresenter(NewMessageFragmentContract.INewMessageFragmentView view){
        this.view  = view;
        dataControl =new DataControl();
    }

    @Override
    public void getUnread(Context context,int id) {
        // The callback is declared with List<UnreadMsgBean>, but onSucc hands back an Object, so
        // it is cast back here. The serializer passed in does the parsing.
        dataControl.getUnread(context,id,new ResultCallback<List<UnreadMsgBean>>(context,new JsonGenericsSerializator() ) {
            @Override
            public void onSucc(Object bean, String json, String msg, int code) {
                view.onGetUnreadResult(true,(List<UnreadMsgBean>) bean,msg);
            }

            @Override
            public void onError(Call call, Exception e, int errCode) {
                view.onGetUnreadResult(false,null,e.getMessage());
            }
        });
    }

    @Override
    public void getMessageNews(Context context) {
        dataControl.getNews(context, new ResultFloodTypeCallback<MessageNewsBean>(context) {

            @Override
            public void onError(Call call, Exception e, int errCode) {
                view.onGetMessageNewsResult(false,null,e.getMessage());
            }

            // Here the first parameter is the parsed bean and msg2 is the server message. The view
            // call takes them in that order: bean, then message.
            @Override
            public void onSucc(MessageNewsBean msg, String json, String msg2, int code) {
                view.onGetMessageNewsResult(true,msg,msg2);
            }
        });
    }

}
