/*
 * Reports whether any network known to the system connectivity service is currently connected,
 * logging each network's type and state as it scans.
 */
package com.quarevex.util.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

/**
 * 检查 网络 的工具类
 *
 */
public class CheckNetWork {
	/**
	 * 获取当前网络状态
	 * 
	 * @return true表示网络可用
	 */
	public static boolean getNetWorkState(Context context) {
		ConnectivityManager cManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (cManager == null) {
			return false;
		}
		// Scans all networks and stops at the first one in the CONNECTED state; a null or empty
		// array means false.
		NetworkInfo[] networkInfos = cManager.getAllNetworkInfo();
		if (networkInfos != null && networkInfos.length > 0) {
			for (int i = 0; i < networkInfos.length; i++) {
				Log.i("CheckNetWork", "类型===" + networkInfos[i].getTypeName()
						+ "状态===" + networkInfos[i].getState());
				if (networkInfos[i].getState() == NetworkInfo.State.CONNECTED) {
					return true;
				}
			}
		}
		return false;
	}

}
