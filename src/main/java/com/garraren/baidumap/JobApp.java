/*
 * Application subclass that holds app-wide map state: a map manager field that starts null, the
 * map authorization key, and a general-event listener type.
 */
package com.garraren.baidumap;

import android.app.Application;

import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.MKGeneralListener;

public class JobApp extends Application {
	// 地图管理器,第一次进入地图界面时创建
	public BMapManager mBMapMan = null;
	// 地图授权Key
	public String mStrKey = "PLACEHOLDER_MAP_KEY";

	// 常用事件监听,用来处理通常的网络错误,授权验证错误等
	public static class MyGeneralListener implements MKGeneralListener {
	}
}
