/*
 * Loads paged buyer default records and sends them to the view. Page 1 is treated as a refresh and
 * any later page as data to append. Load-more is re-enabled after every response, whether it
 * succeeds or fails. detachView cancels calls tagged with the context.
 */
package com.ch999.bidlib.base.presenter;

import android.content.Context;

import com.ch999.bidbase.utils.ResultCallback;
import com.ch999.bidlib.base.bean.BuyerDefaultBean;
import com.ch999.bidlib.base.bean.JavaPagingData;
import com.ch999.bidlib.base.contract.BidMainContract;
import com.ch999.bidlib.base.request.DataControl;
import com.gardevex.baselib.http.OkHttpUtils;
import com.gardevex.baselib.http.callback.JsonGenericsSerializator;

import okhttp3.Call;

public class BuyerDefaultPresenter implements BidMainContract.IBuyerDefaultPresenter {
    private BidMainContract.IBuyerDefaultView view;

    private DataControl dataControl;

    public BuyerDefaultPresenter(BidMainContract.IBuyerDefaultView view) {
        this.view = view;
        dataControl = new DataControl();
    }

    @Override
    public void getBuyerDefaultList(Context context, final int page, int size, String type) {
        dataControl.getBuyerDefaultList(context, page, size, type, new ResultCallback<JavaPagingData<BuyerDefaultBean>>(context, new JsonGenericsSerializator()){

            @Override
            public void onError(Call call, Exception e, int i) {
                // Only a failed first page switches to the error state. A later-page failure keeps
                // the rows already shown and just allows another load-more.
                if (page == 1)view.stateErrorView();
                view.loadMoreEnable();
            }

            @Override
            public void onSucc(Object result, String msg, String code, int errorCode) {
                view.loadMoreEnable();
                // This is an unchecked cast that depends on the callback's generic type matching
                // the server response.
                JavaPagingData<BuyerDefaultBean> data = (JavaPagingData<BuyerDefaultBean>) result;
                if (page == 1){
                    view.refreshData(data);
                    view.stateContentView();
                    // Content state is set first and then replaced by the empty state when total
                    // is 0. For example, total 0 ends on the empty view, and total 5 stays on the
                    // content view.
                    if (data.getTotal() == 0)view.stateEmptyView();
                } else {
                    view.loadMoreData(data);
                }
            }
        });
    }

    @Override
    public void detachView(Context context) {
        OkHttpUtils okHttpUtils = new OkHttpUtils();
        okHttpUtils.cancelTag(context);
    }

}
