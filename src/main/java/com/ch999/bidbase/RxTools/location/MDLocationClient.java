/*
 * Gets one position fix per locate call from an AMap location client and passes it to an
 * MDLocationListener. The constructor builds the client in battery-saving mode with a 1000 ms
 * interval. locate registers a listener for a single fix. On success it passes the coordinates
 * through PositionUtil.gcj02_To_Bd09 and then bd09_To_Gps84. It then stops the client and removes
 * that listener. get lazily creates another instance and caches it in the mdClient field of the
 * instance it is called on.
 */
package com.ch999.bidbase.RxTools.location;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.gardevex.mylib.utils.Gps;
import com.gardevex.mylib.utils.PositionUtil;

public class MDLocationClient {

    private MDLocationClient mdClient;
    /**
     * 声明AMapLocationClient类对象
     */
    private volatile AMapLocationClient aMapLocationClient;

    public MDLocationClient(Context context) {
        // 初始化定位
        try {
            // Any exception here is only printed, so aMapLocationClient stays null and the option
            // is never applied.
            aMapLocationClient = new AMapLocationClient(context.getApplicationContext());
            AMapLocationClientOption mAMapLocationOption = new AMapLocationClientOption();
            mAMapLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
            // The interval is in milliseconds, but locate stops the client after its first
            // callback, so each call normally delivers a single fix.
            mAMapLocationOption.setInterval(1000);
            // 设置定位参数
            aMapLocationClient.setLocationOption(mAMapLocationOption);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 懒加载并缓存定位客户端
     */
    public MDLocationClient get(Context context) {
        // Double-checked creation: the unlocked check skips the lock once mdClient is set, and the
        // second check inside the lock stops two threads from both constructing.
        if (mdClient == null) {
            synchronized (MDLocationClient.class) {
                if (mdClient == null) {
                    mdClient = new MDLocationClient(context.getApplicationContext());
                }
            }
        }
        return mdClient;
    }

    /**
     * 获取地址
     */
    public void locate(MDLocationListener listener) {
        AMapLocationListener mAMapLocationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                // An AMap error code of 0 marks a successful fix. Any other code takes the failure
                // branch.
                if (amapLocation.getErrorCode() == 0) {
                    Gps temp =  PositionUtil.gcj02_To_Bd09(amapLocation.getLatitude(), amapLocation.getLongitude());
                    listener.onReceiveLocation(PositionUtil.bd09_To_Gps84(temp.getWgLat(), temp.getWgLon()));
                } else {
                    // Failure goes through the same callback as success, as a Gps with both
                    // coordinates 404 and state -1, so listeners must check the state before using
                    // the coordinates.
                    Gps gps = new Gps(404, 404);
                    gps.setState(-1);
                    listener.onReceiveLocation(gps);
                }
                // Stopping and unregistering after every callback, success or failure, keeps
                // listeners from piling up across repeated locate calls.
                aMapLocationClient.stopLocation();
                aMapLocationClient.unRegisterLocationListener(this);
            }
        };
        // 设置定位监听
        aMapLocationClient.setLocationListener(mAMapLocationListener);
        // 开启定位
        if (!aMapLocationClient.isStarted()) {
            aMapLocationClient.startLocation();
        }
    }
}
