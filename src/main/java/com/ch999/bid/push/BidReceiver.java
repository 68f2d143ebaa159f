/*
 * Turns a push payload in JSON into an in-app action, and posts a message-refresh event.
 * openAction reads the optional type and url fields. A url mentioning app_version starts an
 * upgrade check instead of navigating. Any other non-empty url is rewritten for types 5 and 6 and
 * then opened through the router. refreshMsgEvent posts a bus event with action 11 for subscribers
 * to reload messages. onReceive has an empty body.
 */
package com.ch999.bid.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ch999.bidbase.utils.RxBus;
import com.ch999.bidlib.base.util.VersionUtils;
import com.ch999.upgrade.UpgradeUtil;
import com.gardevex.mylib.Routers.MDRouters;
import com.gardevex.mylib.Tools.Tools;
import com.gardevex.mylib.ottoBusProvider.BusEvent;

public class BidReceiver extends BroadcastReceiver {

    private static final String TAG = "BidReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {

    }

    public static void openAction(Context context, String str) {
        Log.e("QHC", "Push message: " + str);
        JSONObject jsonObject = JSON.parseObject(str);
        // type stays -1 when the field is absent, which matches neither rewrite case below.
        int type = -1;
        if (jsonObject.containsKey("type")) {
            type = jsonObject.getInteger("type");
        }
        String url = "";
        if (jsonObject.containsKey("url")) {
            url = jsonObject.getString("url");
        }

        // url defaults to "", so a payload without a url fails this test and also the empty test
        // below, and does nothing.
        if (url.contains("app_version")) {
            UpgradeUtil.checkUpgrade(context, true, UpgradeUtil.INSTANCE.getSTRATEGY_DAY_ONE(), isOpen -> {
                        VersionUtils.setIsOpenUpdateDialog(isOpen);
                        return null;
                    }
            );
            // Returning here means an upgrade url is never passed to the router.
            return;
        }
        if (!Tools.isEmpty(url)) {
            // For example, type 5 with a url ending in app_rechargelist ends in
            // bid_money_record/:type?type=recharge instead.
            if (type == 5)
                url = url.replace("app_rechargelist", "bid_money_record/:type?type=recharge");
            if (type == 6)
                url = url.replace("app_refundlist", "bid_money_record/:type?type=withdraw");
            new MDRouters.Builder().build(url).create(context).go();
        }
    }

    public static void refreshMsgEvent(){
        BusEvent busEvent = new BusEvent();
        busEvent.setAction(11);//刷新消息
        RxBus.getInstance().send(busEvent);
    }
}
