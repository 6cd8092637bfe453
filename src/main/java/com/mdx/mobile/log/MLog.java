package com.mdx.mobile.log;

import android.util.Log;

public class MLog {
	private static final String TAG = "mdx";

	public static void D(String msg) {
		// String.valueOf turns a null message into "null", so Log never gets null.
		Log.d(TAG, String.valueOf(msg));
	}

	public static void E(String msg) {
		Log.e(TAG, String.valueOf(msg));
	}
}
