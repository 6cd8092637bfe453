/*
 * Application start-up: it keeps the application context for static access, initializes the data
 * layer and F's settings, and then sets up push. The device ID falls back to the MAC address, and
 * setAutoPost runs only after DEVICEID is final.
 */
package com.draderel.houseagent;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.baidu.frontia.Frontia;
import com.baidu.frontia.FrontiaApplication;
import com.mdx.mobile.Frame;
import com.draderel.houseagent.data.Data;

/****
 * 
 * 全局
 * 
 */
public class MApplication extends FrontiaApplication {
	/***** 数据管理对象 **/
	private Data mData ;

	/**上下文**/
	private static Context CONTEXT;  
	
	
	 @Override
	 public void onCreate() {
		 super.onCreate();
		 CONTEXT = this.getApplicationContext();
		 /**数据层管理**/
		 mData=new Data(CONTEXT);
		 mData.init();
		 /**获取初始化参数**/
		 F.init(CONTEXT);
		 Frontia.init(this.getApplicationContext(), "YOUR_FRONTIA_API_KEY");


		 F.DEVICEID = Frame.getDeviceid(this);
		 if (F.DEVICEID == null || F.DEVICEID.length() == 0) {
			 F.DEVICEID = F.getMacAddress(CONTEXT);
		 }
		 F.setAutoPost();
		 
		 //极光推送
		 JPushInterface.setDebugMode(false); 	// 关闭日志
		 JPushInterface.init(this);     		// 初始化 JPush
		 
	 }
	 /*****  上下文方法 **/
		public static Context getContext() {
			return CONTEXT;
		} 
}
