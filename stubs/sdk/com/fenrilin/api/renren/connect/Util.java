// Stand-in for the Renren connect SDK's helper that drops the web sign-in cookies.
package com.fenrilin.api.renren.connect;

import android.content.Context;
import android.webkit.CookieManager;

public final class Util {

	public static void clearCookies(Context context) {
		CookieManager.getInstance().removeAllCookies(null);
	}
}
