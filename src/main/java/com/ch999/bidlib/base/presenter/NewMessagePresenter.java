/*
 * Drives a paged message list. getMessageList requests one page and sends it to refreshData for
 * page 1 or to loadMoreData for later pages, and switches the view between content and empty
 * states. Page 1 can also be filled from a cached response before the network result arrives.
 * detachView cancels requests tagged with the given context.
 */
package com.ch999.bidlib.base.presenter;

import android.content.Context;

import com.ch999.bidbase.utils.ResultCallback;
import com.ch999.bidlib.base.bean.NewMessageBean;
import com.ch999.bidlib.base.contract.NewMessageContract;
import com.ch999.bidlib.base.request.DataControl;
import com.gardevex.baselib.http.OkHttpUtils;
import com.gardevex.baselib.http.callback.JsonGenericsSerializator;

import okhttp3.Call;

public class NewMessagePresenter implements NewMessageContract.IMessagePresenter {

    private NewMessageContract.IMessageView view;
    private DataControl dataControl;

    public NewMessagePresenter(NewMessageContract.IMessageView view){
        this.view = view;
        dataControl = new DataControl();
    }

    @Override
    public void detachView(Context context) {
        OkHttpUtils okHttpUtils = new OkHttpUtils();
        // Cancels outstanding requests tagged with the given context, using a newly created
        // OkHttpUtils instance.
        okHttpUtils.cancelTag(context);
    }

    @Override
    public void getMessageList(Context context, final String title, int type,final int currentPage, int pageSize) {
        dataControl.newGetMessageList(context, title, type, currentPage, pageSize, new ResultCallback<NewMessageBean>(context,new JsonGenericsSerializator() ) {
            @Override
            public void onCache(Object response, String error, int id) {
                super.onCache(response, error, id);
                // Cached data is shown only for the first page. A cached response for any later
                // page is ignored.
                if (currentPage == 1) {
                    view.stateContentView();
                    view.refreshData((NewMessageBean) response);
                }
            }

            @Override
            public void onSucc(Object bean, String json, String msg, int code) {
                if (currentPage == 1) {
                    view.stateContentView();
                    view.refreshData((NewMessageBean) bean);
                } else {
                    view.loadMoreData((NewMessageBean) bean);
                }
                // Re-enabled after both success and error, so the list can ask for another page
                // even when this one failed.
                view.loadMoreEnable();
            }

            @Override
            public void onError(Call call, Exception e, int errCode) {
                if (currentPage == 1) {
                    // Only a first-page failure falls back to the empty state. A failed later page
                    // leaves the loaded items in place.
                    view.stateEmptyView();
                }
                view.loadMoreEnable();
            }
        });
    }

    @Override
    public void setMsgRead(Context context, String ids, int id) {
        dataControl.setMsgRead(context,ids,id);
    }
}
