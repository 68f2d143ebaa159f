/*
 * Fetches one page of account detail for NewAccountDetailActivity by one of two routes chosen by
 * isFinance. The finance route sends a GET through JiujiHttp. It sends the member type from
 * SPUtils key "currentType", the paging values, and start and end days spanning the given month.
 * The other route goes through DataControl with the account type and the top activity as context.
 * Both routes report to onGetAccountDetailResult with a success flag and the bean, or null on
 * failure.
 */
package com.ch999.bidlib.base.presenter;

import android.content.Context;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.ch999.bidbase.request.BidBaseControl;
import com.ch999.bidbase.utils.ResultCallback;
import com.ch999.bidlib.base.bean.AccountDetailBean;
import com.ch999.bidlib.base.contract.NewAccountDetailContract;
import com.ch999.bidlib.base.request.DataControl;
import com.ch999.bidlib.base.view.activity.NewAccountDetailActivity;
import com.ch999.lib.jiujihttp.JiujiHttp;
import com.ch999.lib.jiujihttp.callback.SimpleRequestCallback;
import com.gardevex.baselib.http.callback.JsonGenericsSerializator;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class NewAccountDetailPresenter implements NewAccountDetailContract.INewAccountDetailPresenter {

    private NewAccountDetailActivity mView;
    private DataControl dataControl;

    public NewAccountDetailPresenter(NewAccountDetailActivity view) {
        mView = view;
        dataControl = new DataControl();
    }


    @Override
    public void getAccountDetail(int accountType, int pageNumber, int pageSize, boolean isFinance, String month) {
        // accountType is used only on the non-finance route, and month only on the finance route.
        if (isFinance) {
            Map<String, Object> params = new HashMap<>();
            params.put("memberType", SPUtils.getInstance().getInt("currentType"));
            params.put("pageNumber", pageNumber);
            params.put("pageSize", pageSize);
            // month must be "year-month" text; appending "-01" gives the first day of that month.
            params.put("startTime", month + "-01");
            // End day is the last day of the month, e.g. "2024-02" gives 2024-02-01..2024-02-29
            // and "2023-07" gives 2023-07-01..2023-07-31.
            params.put("endTime", month + "-" + lastDayOfMonth(month));
            String url = BidBaseControl.BId_BASE_URL_NEW;
            // The endpoint path is appended to the shared base URL from BidBaseControl, and paging
            // values travel as query parameters.
            JiujiHttp.get(AccountDetailBean.class, url + "account/allinpay/detail/v1")
                    .header("xservicename", "paimai")
                    .params(params)
                    .execute(new SimpleRequestCallback<AccountDetailBean>() {
                        @Override
                        public void onSuccess(AccountDetailBean accountDetailBean) {
                            mView.onGetAccountDetailResult(true, accountDetailBean, "");
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            // Failures pass no message, so the view gets an empty string on this
                            // route whatever happens.
                            mView.onGetAccountDetailResult(false, null, "");
                        }
                    });
        } else {
            // Uses the activity on top of the stack as the request context, not the stored view.
            getAccountDetail(ActivityUtils.getTopActivity(), accountType, pageNumber, pageSize);
        }
    }

    /**
     * Splits "year-month" on "-", trims both parts and asks Calendar for the actual maximum day,
     * which follows leap years. Text without a "-" throws ArrayIndexOutOfBoundsException, and
     * non-numeric parts throw NumberFormatException.
     */
    private static int lastDayOfMonth(String month) {
        String[] parts = month.split("-");
        Calendar calendar = Calendar.getInstance();
        // clear() drops the current time so that only the fields set next decide the month.
        calendar.clear();
        // Calendar months are zero-based, so a month part of 2 becomes index 1; day 1 exists in
        // every month, so nothing rolls over.
        calendar.set(Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()) - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    @Override
    public void getAccountDetail(Context mContext, int accountType, int pageNumber, int pageSize) {
        dataControl.getAccountDetail(mContext, accountType, pageNumber, pageSize, new ResultCallback<AccountDetailBean>(mContext, new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                mView.onGetAccountDetailResult(false, null, "");
            }

            @Override
            public void onSucc(Object response, String msg, String errorCode, int id) {
                // Only this successful DataControl reply forwards the server's msg to the view;
                // every other outcome sends an empty string.
                mView.onGetAccountDetailResult(true, (AccountDetailBean) response, msg);
            }
        });
    }
}
