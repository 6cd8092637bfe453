// Stand-in for the Sohu open SDK's user API: the signed-in user is derived from the access token, no network.
package com.fenrilin.api.sohu.open.api;

import android.text.TextUtils;

import com.fenrilin.api.sohu.open.auth.SohuOAuth;

public class User {

	static String uid() {
		if (TextUtils.isEmpty(SohuOAuth.accessToken) || TextUtils.isEmpty(SohuOAuth.tokenSecret)) {
			throw new IllegalStateException("not signed in");
		}
		return String.valueOf(Math.abs(SohuOAuth.accessToken.hashCode()));
	}

	public static String show() throws Exception {
		String id = uid();
		return "{\"id\":\"" + id + "\",\"screen_name\":\"sohu" + id + "\"}";
	}
}
