/*
 * Fetches the list of face liveness action codes for the certification confirm view. Both success
 * and failure end in getFaceLiveActionSucc, so the view always receives a list.
 */
package com.ch999.bidlib.base.presenter;

import android.content.Context;

import com.ch999.bidbase.utils.ResultCallback;
import com.ch999.bidlib.base.contract.CertificationContract;
import com.ch999.bidlib.base.request.DataControl;
import com.gardevex.baselib.http.callback.JsonGenericsSerializator;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class CertificationConfirmPresenter implements CertificationContract.ICertificationConfirmPresenter {

    private Context context;
    private CertificationContract.ICertificationConfirmView mVIew;

    private DataControl dataControl;

    public CertificationConfirmPresenter(Context context, CertificationContract.ICertificationConfirmView mVIew) {
        this.context = context;
        this.mVIew = mVIew;
        dataControl = new DataControl();
    }

    @Override
    public void getFaceLiveAction() {
        dataControl.getFaceLiveAction(context, new ResultCallback<List<Integer>>(context, new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int i) {
                // On any error it falls back to the list [0, 1, 2]. The view gets three actions as
                // if the request had succeeded, and the error is never shown.
                List<Integer> data = new ArrayList<>();
                data.add(0);
                data.add(1);
                data.add(2);
                mVIew.getFaceLiveActionSucc(data);
            }

            @Override
            public void onSucc(Object result, String msg, String code, int errorCode) {
                // The server's list is passed through as is, with an unchecked cast, so its length
                // and contents may differ from the fallback.
                mVIew.getFaceLiveActionSucc((List<Integer>) result);
            }
        });
    }
}
