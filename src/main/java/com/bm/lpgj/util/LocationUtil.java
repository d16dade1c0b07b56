/*
 * Builds an AMap location client set to high accuracy with address lookup. The static onceLocation
 * flag, read at build time, picks one fix or repeating fixes every two seconds.
 */
package com.bm.lpgj.util;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;

/**
 * 高德定位
 */
public class LocationUtil {

    /**
     * true：只定位一次；false：按间隔连续定位。在 initLocation 之前设置
     */
    public static boolean onceLocation = false;

    /**
     * 连续定位的间隔（毫秒）
     */
    private static final long INTERVAL = 2000;

    /**
     * 创建并配置定位客户端。监听器和 startLocation 由调用者设置和调用
     */
    public static AMapLocationClient initLocation(Context context) {
        AMapLocationClient locationClient = new AMapLocationClient(context.getApplicationContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 回调里要用省、市、区，所以需要地址信息
        option.setNeedAddress(true);
        // The flag is read only here, so changing it later leaves clients already built unchanged.
        // The interval is set only in repeating mode.
        option.setOnceLocation(onceLocation);
        if (!onceLocation) {
            option.setInterval(INTERVAL);
        }
        locationClient.setLocationOption(option);
        return locationClient;
    }
}
