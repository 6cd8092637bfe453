// Stand-in for the Baidu Frontia SDK (no served package): takes the API key as the Baidu sign-in client id and hands out the share service.
package com.baidu.frontia;

import android.content.Context;

import com.baidu.cloudsdk.social.core.MediaType;
import com.baidu.cloudsdk.social.oauth.SocialConfig;
import com.baidu.frontia.api.FrontiaSocialShare;

public class Frontia {
	private static final FrontiaSocialShare SOCIAL_SHARE = new FrontiaSocialShare();

	public static boolean init(Context context, String apiKey) {
		if (apiKey == null || apiKey.length() == 0) {
			return false;
		}
		SocialConfig.getInstance(context).setClientId(MediaType.BAIDU.toString(), apiKey);
		return true;
	}

	public static FrontiaSocialShare getSocialShare() {
		return SOCIAL_SHARE;
	}
}
