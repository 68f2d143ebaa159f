/*
 * Serves the bid search screen: keyword search with paging, loading the search history, and
 * deleting it. Each call goes through DataControl, and the result is cast to its expected type and
 * handed to the view. Search and history failures do not notify the view, while a failed delete
 * shows a dialog.
 */
package com.ch999.bidlib.base.presenter;

import android.content.Context;

import com.ch999.bidbase.utils.ResultCallback;
import com.ch999.bidlib.base.bean.BidSearchProductBean;
import com.ch999.bidlib.base.contract.BidSearchContract;
import com.ch999.bidlib.base.request.DataControl;
import com.gardevex.baselib.http.callback.JsonGenericsSerializator;

import java.util.List;

import okhttp3.Call;

public class BidSearchPresenter implements BidSearchContract.IBidSearchPresenter {

    /**
     * Protected, so subclasses can reach the request layer and the view.
     */
    protected DataControl dataControl;
    protected BidSearchContract.IBidSearchView mView;

    public BidSearchPresenter(BidSearchContract.IBidSearchView mView) {
        this.dataControl = new DataControl();
        this.mView = mView;
    }


    @Override
    public void search(Context context, String keyword, int page) {
        // The page number is passed on as given, and each result page goes to searchSucc without
        // merging here, so appending is left to the view.
        dataControl.recommendSearch(context, keyword, page, new ResultCallback<List<BidSearchProductBean>>(context, new JsonGenericsSerializator()) {
            @Override
            public void onSucc(Object data, String tag, String msg, int postId) {
                mView.searchSucc((List<BidSearchProductBean>) data);
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    @Override
    public void getHistory(Context context) {
        dataControl.getHistorySearch(context, new ResultCallback<List<String>>(context, new JsonGenericsSerializator()) {

            @Override
            public void onSucc(Object data, String tag, String msg, int postId) {
                // The history arrives as a plain list of strings.
                mView.getHistorySucc((List<String>) data);
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    @Override
    public void deleteHistory(Context context) {
        dataControl.deleteHistory(context,new ResultCallback<String>(context,new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int postId) {
                mView.showMsgDialog(e.getLocalizedMessage());
            }

            @Override
            public void onSucc(Object data, String tag, String msg, int postId) {
                // Only the server message is passed on; the view gets no list back and has to
                // clear its own history display.
                mView.deleteHistorySucc(msg);
            }
        });
    }

    @Override
    public void detachView(Context context) {

    }


}
