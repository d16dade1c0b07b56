/*
 * Robolectric shadow for AMapLocationClient. setLocationListener keeps the listener in a static
 * field shared by all instances and tests, and startLocation does nothing, so fixes arrive only
 * when tests call it.
 */
package com.bm.lpgj.fragment.mainframe;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * 宿主一侧的定位：这里没有定位设备，记下应用登记的监听器，由测试像系统那样把一个位置交给它。
 */
@Implements(AMapLocationClient.class)
public class ShadowAMapLocationClient {

    static AMapLocationListener listener;

    @Implementation
    protected void setLocationListener(AMapLocationListener l) {
        listener = l;
    }

    @Implementation
    protected void startLocation() {
    }
}
