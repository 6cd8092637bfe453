/*
 * Keeps a Context so that init can later pass it to Frame.init, which does the actual loading.
 */
package com.draderel.houseagent.data;

import android.content.Context;

import com.mdx.mobile.Frame;

/** 数据层：加载框架配置 */
public class Data {
	private Context context;

	public Data(Context context) {
		this.context = context;
	}

	public void init() {
		Frame.init(context);
	}
}
