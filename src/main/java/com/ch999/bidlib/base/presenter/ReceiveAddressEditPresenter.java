/*
 * Drives the receive-address edit screen. It fetches and saves the user's address, loads one
 * address by id, and walks the region hierarchy (level lists, streets for an area, all streets,
 * all cities) for the pickers. Every request goes through DataControl with the context captured at
 * construction, and each result goes to its own editView callback. Failures of getAddress,
 * postAddress, reqeustAllStreet and reqeustAllCity show a toast dialog with the exception's
 * localized message. The city list is the only response parsed here by hand.
 */
package com.ch999.bidlib.base.presenter;

import android.content.Context;

import com.ch999.bidbase.utils.ResultCallback;
import com.ch999.bidlib.base.bean.AddrData;
import com.ch999.bidlib.base.bean.AddressBean;
import com.ch999.bidlib.base.bean.BidAddressBean;
import com.ch999.bidlib.base.bean.StreetData;
import com.ch999.bidlib.base.bean.StreetDataForLoc;
import com.ch999.bidlib.base.contract.BidMainContract;
import com.ch999.bidlib.base.request.DataControl;
import com.ch999.commonModel.CitySelData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gardevex.baselib.http.callback.JsonGenericsSerializator;
import com.gardevex.mylib.utils.NoRulelessResultCallback;

import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 编辑收货地址
 */
public class ReceiveAddressEditPresenter implements BidMainContract.IReceiveAddressEditPresenter {

    /**
     * Context used for every request and callback; the presenter keeps it for its whole lifetime.
     */
    private Context context;
    private BidMainContract.IReceiveAddressEditView editView;
    private DataControl dataControl;

    public ReceiveAddressEditPresenter(Context context, BidMainContract.IReceiveAddressEditView editView) {
        this.context = context;
        this.editView = editView;
        this.dataControl = new DataControl();
    }

    @Override
    public void getAddress() {

        dataControl.getReceiveAddress(context, new ResultCallback<BidAddressBean>(context, new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The failure reaches the user only as a toast dialog; the view gets no other
                // error callback.
                editView.showToastDilaog(e.getLocalizedMessage());
            }

            @Override
            public void onSucc(Object result, String message, String resultStr, int errorCode) {
                editView.getAddressSucc((BidAddressBean) result);
            }
        });
    }

    @Override
    public void postAddress(String name, String phone, String str, int provinceId, String detaiAddress,
                            boolean isDefault, int url, int sign, String id) {
        // All arguments are forwarded to DataControl in the same order; the saved address comes
        // back through postAddressSucc.
        dataControl.postReceiveAddress(context, name, phone, str, provinceId, detaiAddress, isDefault,
                url, sign, id, new ResultCallback<BidAddressBean>(context, new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        editView.showToastDilaog(e.getLocalizedMessage());
                    }

                    @Override
                    public void onSucc(Object result, String message, String resultStr, int errorCode) {
                        editView.postAddressSucc((BidAddressBean) result);
                    }
                });
    }

    /**
     * 请求街道列表
     *
     * @param areaId
     */
    @Override
    public void reqeustStreet(AddrData areaId, boolean setId) {
        // The setId flag is not sent with the request; it is only carried through to
        // requestStreetSucc alongside the street data.
        dataControl.reqeustStreet(context, areaId,
                new ResultCallback<StreetDataForLoc>(context, new JsonGenericsSerializator()) {

                    @Override
                    public void onSucc(Object result, String message, String resultStr, int errorCode) {
                        editView.requestStreetSucc((StreetDataForLoc) result, setId);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                });
    }

    /**
     * 获取一条地址 agId
     *
     * @param agId
     */
    @Override
    public void getOneAddress(String agId) {
        // The address is looked up by the agId string and passed to getOneAddressSUcc as an
        // AddressBean.
        dataControl.getOneAddress(context, agId,
                new ResultCallback<AddressBean>(context, new JsonGenericsSerializator()) {
                    @Override
                    public void onSucc(Object result, String message, String resultStr, int errorCode) {
                        editView.getOneAddressSUcc((AddressBean) result);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                });

    }

    /**
     * 三级地址分类请求
     */
    @Override
    public void reqeustAddr(int id, String key) {
        // The same key goes into the request and is echoed to requesyAddr with the list, so each
        // reply can be matched to the request that produced it.
        dataControl.reqeustAddr(context, id, key, new ResultCallback<List<AddrData>>(context, new JsonGenericsSerializator()) {
            @Override
            public void onSucc(Object result, String message, String resultStr, int errorCode) {
                editView.requesyAddr((List<AddrData>) result, key);
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }


    /**
     * 请求全部街道
     * @param areaId
     */
    @Override
    public void reqeustAllStreet(int areaId) {
        // Loads every street of the given area id as one list, unlike reqeustStreet, which takes a
        // whole AddrData.
        dataControl.reqeustAllStreet(context, areaId,
                new ResultCallback<List<StreetData>>(context, new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        editView.showToastDilaog(e.getLocalizedMessage());
                    }

                    @Override
                    public void onSucc(Object result, String message, String resultStr, int errorCode) {
                        editView.reqeustAllStreetSucc((List<StreetData>) result);
                    }
                });
    }

    /**
     * 要求所有的城市列表
     */
    @Override
    public void reqeustAllCity() {
        // Uses NoRulelessResultCallback, which takes no context, with a String type; the city list
        // is parsed from the message argument rather than from the typed result.
        dataControl.reqeustAllCity(context, new NoRulelessResultCallback<String>(new JsonGenericsSerializator()) {

            @Override
            public void onSucc(Object result, String message, String container, int errorCode) {

                try {
                    // The message must be a JSON object holding a "citylist" array; that array is
                    // turned back into text and decoded by Gson into CitySelData objects, with a
                    // TypeToken so the generic element type is kept.
                    JSONObject object = new JSONObject(message);
                    Gson gson = new Gson();
                    List<CitySelData> citySelDatas = gson.fromJson(object.getJSONArray("citylist").toString(), new TypeToken<List<CitySelData>>() {
                    }.getType());
                    editView.requestAllCitySucc(citySelDatas);
                } catch (Exception e) {
                    e.printStackTrace();
                    editView.showToastDilaog(e.getLocalizedMessage());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                editView.showToastDilaog(e.getLocalizedMessage());

            }
        });
    }

}
