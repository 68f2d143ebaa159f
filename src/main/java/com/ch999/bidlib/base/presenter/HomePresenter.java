/*
 * Feeds the home screen with floor layout, the one-price product list, brands, the cart count and
 * push messages. Floor info can arrive twice, once from cache through onCache and once from the
 * network through onSucc. Both paths deliver the list and set the content state, so the view must
 * accept repeated getHomeFloorSuccess calls. Errors for brands, cart count and push messages are
 * ignored and leave the view unchanged. detachView cancels calls tagged with the context.
 */
package com.ch999.bidlib.base.presenter;

import android.content.Context;

import com.ch999.bidbase.data.NewBrandBean;
import com.ch999.bidbase.utils.ResultCallback;
import com.ch999.bidlib.base.bean.CartInfoBean;
import com.ch999.bidlib.base.bean.HomeFloorBean;
import com.ch999.bidlib.base.bean.HomeOnePriceBean;
import com.ch999.bidlib.base.bean.HomePushMsgBean;
import com.ch999.bidlib.base.contract.BidMainContract;
import com.ch999.bidlib.base.request.DataControl;
import com.gardevex.baselib.http.OkHttpUtils;
import com.gardevex.baselib.http.callback.JsonGenericsSerializator;

import java.util.List;

import okhttp3.Call;

public class HomePresenter implements BidMainContract.IHomePresenter {
    private BidMainContract.IHomeView view;

    private DataControl dataControl;

    public HomePresenter(BidMainContract.IHomeView view) {
        this.view = view;
        dataControl = new DataControl();
    }

    @Override
    public void detachView(Context context) {
        OkHttpUtils okHttpUtils = new OkHttpUtils();
        okHttpUtils.cancelTag(context);
    }

    @Override
    public void getHomeFloorInfo(Context context) {
        dataControl.getHomeFloorInfo(context, new ResultCallback<List<HomeFloorBean>>(context, new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int i) {
                // This sets the error state even when cached floor data has already been shown.
                view.stateErrorView();
            }

            @Override
            public void onSucc(Object result, String msg, String code, int errorCode) {
                // The list is delivered before the content state is set; onCache follows the same
                // order.
                view.getHomeFloorSuccess((List<HomeFloorBean>) result);
                view.stateContentView();
            }

            @Override
            public void onCache(Object result, int errorCode) {
                // super.onCache runs first so the base callback's own cache handling still
                // happens, and the result is then handled like a network success.
                super.onCache(result, errorCode);
                view.getHomeFloorSuccess((List<HomeFloorBean>) result);
                view.stateContentView();
            }
        });
    }

    @Override
    public void getHomeOnePriceInfo(Context context, int pager, int size, int categoryId, String orderBy, String sort, String brand, String priceStart, String priceEnd, String areaCode, int displayOnline) {
        // All paging and filter arguments are forwarded unchanged, and the callback expects a
        // single HomeOnePriceBean.
        dataControl.getOneProductList(context, pager, size, categoryId, orderBy, sort, brand, priceStart, priceEnd, areaCode, displayOnline, new ResultCallback<HomeOnePriceBean>(context, new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int i) {
                // Failure goes to a dedicated error callback with the localized message, not to
                // the page state views.
                view.getHomeOnePriceError(e.getLocalizedMessage());
            }

            @Override
            public void onSucc(Object result, String msg, String code, int errorCode) {
                view.getHomeOnePriceSuccess((HomeOnePriceBean) result);
            }
        });
    }

    @Override
    public void getBrand(Context context) {
        dataControl.getBrand(context, "", new ResultCallback<List<NewBrandBean>>(context, new JsonGenericsSerializator()) {

            @Override
            public void onSucc(Object result, String msg, String code, int errorCode) {
                view.getBrandSuccess((List<NewBrandBean>) result);
            }

            // The empty body makes a brand failure silent, so the view keeps whatever brand list
            // it had.
            @Override
            public void onError(Call call, Exception e, int i) {

            }
        });
    }

    @Override
    public void getCartCount(Context context) {
        dataControl.getCartInfo(context, new ResultCallback<CartInfoBean>(context, new JsonGenericsSerializator()) {
            @Override
            public void onSucc(Object result, String msg, String code, int errorCode) {
                CartInfoBean bean = (CartInfoBean) result;
                // Only the count from the full cart info is used. On failure the view keeps its
                // previous count.
                view.getCartCountSuccess(bean.getNum());
            }

            @Override
            public void onError(Call call, Exception e, int i) {

            }
        });
    }

    @Override
    public void getPushMessageInfo(Context context) {
        dataControl.getPushMessageInfo(context, new ResultCallback<HomePushMsgBean>(context, new JsonGenericsSerializator()) {
            @Override
            public void onSucc(Object result, String msg, String code, int errorCode) {
                // The push message bean is delivered as is. A failure is silent, so getPushMessage
                // is simply not called.
                view.getPushMessage((HomePushMsgBean) result);
            }

            @Override
            public void onError(Call call, Exception e, int i) {

            }
        });
    }


}
