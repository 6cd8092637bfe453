// Stand-in for the Renren connect SDK's session store: keeps the token in the SDK's own preferences file.
package com.fenrilin.api.renren.connect;

import android.content.Context;
import android.content.SharedPreferences;

public class AccessTokenManager {

	private final SharedPreferences prefs;

	public AccessTokenManager(Context context) {
		prefs = context.getSharedPreferences("renren_sdk_config", Context.MODE_PRIVATE);
	}

	public void storeAccessToken(String token, String expiresIn) {
		prefs.edit().putString("access_token", token).putString("expires_in", expiresIn).commit();
	}

	public String getAccessToken() {
		return prefs.getString("access_token", null);
	}

	public void clearPersistSession() {
		prefs.edit().clear().commit();
	}
}
