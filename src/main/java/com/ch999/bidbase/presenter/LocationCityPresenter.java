/*
 * Presenter that asks the server for the city at a pair of coordinates and reports either the
 * parsed LocationCity or the exception message to a LocationCityView. The Context given at
 * construction is reused as the request tag and callback context for every call.
 */
package com.ch999.bidbase.presenter;

import android.content.Context;

import com.ch999.bidbase.data.LocationCity;
import com.ch999.bidbase.request.BidBaseControl;
import com.ch999.bidbase.utils.ResultCallback;
import com.gardevex.baselib.http.callback.JsonGenericsSerializator;

import okhttp3.Call;

public class LocationCityPresenter {

    private Context mContext;
    private BidBaseControl mControl;
    private LocationCityView mView;

    public interface LocationCityView {
        //成功
        void onGetCitySuc(LocationCity locationCity);
        //失败
        void onGetCityFailed(String errorMsg);
    }

    public LocationCityPresenter(Context context, LocationCityView view) {
        mContext = context;
        mView = view;
        mControl = new BidBaseControl();
    }

    /**
     * Both strings are forwarded unchanged and unchecked. The request runs asynchronously, so the
     * result reaches mView later through one of the two callbacks below.
     */
    public void getLocationCity(String ltd , String lat){
        mControl.getLoctionCity(mContext, ltd , lat, new ResultCallback<LocationCity>(mContext , new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The view gets e.getMessage(), which is null for an exception created without a
                // message.
                mView.onGetCityFailed(e.getMessage());
            }

            @Override
            public void onSucc(Object bean, String msg, String code, int showapi_res_code) {
                mView.onGetCitySuc((LocationCity) bean);
            }
        });
    }

}
