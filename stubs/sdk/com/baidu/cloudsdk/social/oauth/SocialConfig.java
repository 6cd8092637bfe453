// Stand-in for the Baidu cloudsdk (no served package): the client id per platform, as set by Frontia.
package com.baidu.cloudsdk.social.oauth;

import android.content.Context;

import com.baidu.cloudsdk.social.core.MediaType;

import java.util.HashMap;
import java.util.Map;

public class SocialConfig {
	private static final SocialConfig INSTANCE = new SocialConfig();
	private final Map<String, String> clientIds = new HashMap<String, String>();

	public static SocialConfig getInstance(Context context) {
		return INSTANCE;
	}

	public void setClientId(String mediaType, String clientId) {
		clientIds.put(mediaType, clientId);
	}

	public String getClientId(MediaType mediaType) {
		return clientIds.get(mediaType.toString());
	}
}
