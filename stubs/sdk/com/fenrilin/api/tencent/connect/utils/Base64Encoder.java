// Stand-in for the Tencent weibo SDK's Base64 encoder.
package com.fenrilin.api.tencent.connect.utils;

import android.util.Base64;

public final class Base64Encoder {

	public static String encode(byte[] data) {
		return Base64.encodeToString(data, Base64.NO_WRAP);
	}
}
