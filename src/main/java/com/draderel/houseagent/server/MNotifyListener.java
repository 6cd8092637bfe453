/*
 * Turns an incoming push message into a system notification whose tap opens the house detail
 * screen that matches the full notify type. The notification id is passed as extra data for that
 * screen.
 */
package com.draderel.houseagent.server;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.mdx.mobile.Frame;
import com.mdx.mobile.base.Notify_Data;
import com.mdx.mobile.server.NotifyService;
import com.draderel.houseagent.F;
import com.draderel.houseagent.act.ActHouseNewInfo;
import com.draderel.houseagent.act.ActHouseRentalInfo;
import com.draderel.houseagent.act.ActHouseSecondInfo;
import com.alvinor.iappk.f1679a39331936447f90914aa948cf9f51.R;

import java.util.HashMap;
import java.util.Map;

public class MNotifyListener implements NotifyService.OnNotifyListener {
	public static final String INTENT_DESC = "desc";
	public static final String INTENT_BID = "bId";

	@Override
	public void onNotify(Context mContext, Notify_Data.Msg_Notify_Data.Builder data,
			NotificationManager manager) {
		Intent intent;
		Map<String, Object> map = new HashMap<String, Object>();

		// 得到类型码，后三位
		int code = data.getNotifyType() % 1000;
		// 得到消息类型，千位及以上
		int pow = data.getNotifyType() / 1000;
		// 得到完整码
		int codex = data.getNotifyType();
		
		intent = new Intent();
		
		// 可以传递其他参数进行页面的信息传递
		map.put("id",data.getNotifyId());
		// 将要跳转的界面
		Class<?> act = null;
		// 信息类型
		switch (codex) {
		// Only the full codes 9001, 9002 and 9003 pick a screen; any other type leaves act null.
		case 9001:// 新房消息
			act = ActHouseNewInfo.class;
			break;
		case 9002:// 二手房消息
			act = ActHouseSecondInfo.class;
			break;
		case 9003:// 出租房消息
			act = ActHouseRentalInfo.class;
			break;
		}

		// 标记从通知进入，返回时跳转主页
		F.goIndex = true;
		// F.goIndex is already set at this point for every type. This makes HeaderLayout's back
		// button lead to the index screen on the page opened from the notification.
		Frame.noty(mContext, R.drawable.ic_launcher, data.getNotifyDescribe(),
				data.getNotifyTitle(), data.getNotifyDescribe(), act, map, 0);
	}
}
