/*
 * Loads money operation records page by page. requestRecordData fetches records for a job number:
 * id 1 refreshes the list, and any other id appends to it. Each response is kept in
 * moneyRecordBean, and loadMoreEnable is called after both success and failure. detachView cancels
 * requests tagged with the context.
 */
package com.ch999.bidlib.base.presenter;

import android.content.Context;

import com.ch999.bidbase.utils.ResultCallback;
import com.ch999.bidlib.base.bean.MoneyRecordBean;
import com.ch999.bidlib.base.contract.MoneyOperateRecordContract;
import com.ch999.bidlib.base.request.DataControl;
import com.gardevex.baselib.http.OkHttpUtils;
import com.gardevex.baselib.http.callback.JsonGenericsSerializator;

import okhttp3.Call;

public class NewRechargeRecordPresenter implements MoneyOperateRecordContract.IBidListPresenter {

    private DataControl dataControl;
    private MoneyOperateRecordContract.IBidListView view;
    /**
     * Holds only the most recent response; each success overwrites it.
     */
    private MoneyRecordBean moneyRecordBean;

    public NewRechargeRecordPresenter(MoneyOperateRecordContract.IBidListView view){

        this.view = view;
        dataControl = new DataControl();

    }

    @Override
    public void detachView(Context context) {
        OkHttpUtils okHttpUtils = new OkHttpUtils();
        okHttpUtils.cancelTag(context);
    }

    @Override
    public void requestGetAuctionInfo(Context context) {

    }

    @Override
    public void requestRecordData(Context context, final String jobNumber, int id, final String method) {
        dataControl.getRechargeList(context, jobNumber, id, new ResultCallback<MoneyRecordBean>(context,new JsonGenericsSerializator() ) {
            @Override
            public void onSucc(Object bean, String json, String msg, int code) {

                moneyRecordBean = (MoneyRecordBean) bean;
                // id acts as the page selector here: 1 refreshes, and any other value appends.
                if (id == 1) {

                    view.refreshRecordData(moneyRecordBean);
                    // refreshRecordData is called first, even with a null bean. A null bean or an
                    // empty data list then shows the empty view. getData() must not return null,
                    // or size() throws.
                    if (moneyRecordBean == null || moneyRecordBean.getData().size() <= 0 || moneyRecordBean.getData().size() == 0) {
                        view.stateEmptyView();
                    } else {
                        view.stateContentView();
                    }
                } else {
                    view.loadMoreRecordDate(moneyRecordBean);
                }
                view.loadMoreEnable();
            }

            @Override
            public void onError(Call call, Exception e, int errCode) {
                // Only a first-page failure switches to the error view. Later-page failures keep
                // the current list.
                if (id == 1) {
                    view.stateErrorView();
                }
                view.loadMoreEnable();
            }
        });
    }
}
