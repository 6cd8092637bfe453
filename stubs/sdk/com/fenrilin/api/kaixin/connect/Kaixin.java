// Stand-in for the Kaixin001 connect SDK: OAuth sign-in and record posting computed in memory, no network.
package com.fenrilin.api.kaixin.connect;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class Kaixin {

	public static String CONSUMER_KEY;
	public static String CONSUMER_SECRET;
	// Records posted through uploadContent, in order.
	public static final List<Bundle> POSTED = new ArrayList<Bundle>();
	private static Kaixin instance;

	private String requestToken, requestTokenSecret, accessToken, accessTokenSecret;

	public static synchronized Kaixin getInstance() {
		if (instance == null) {
			instance = new Kaixin();
		}
		return instance;
	}

	static String hash(String s) {
		return Integer.toHexString(String.valueOf(s).hashCode());
	}

	public boolean getRequestToken(Context context, String callbackUrl, String[] scopes) throws IOException {
		if (TextUtils.isEmpty(CONSUMER_KEY) || TextUtils.isEmpty(callbackUrl)) {
			return false;
		}
		requestToken = "rt" + hash(CONSUMER_KEY + callbackUrl + Arrays.toString(scopes) + System.nanoTime());
		requestTokenSecret = hash(CONSUMER_SECRET + requestToken);
		return true;
	}

	public String getRequestToken() {
		return requestToken;
	}

	public String getRequestTokenSecret() {
		return requestTokenSecret;
	}

	public boolean getAccessToken(Context context, String token, String secret, String verifier) throws IOException {
		if (token == null || !token.equals(requestToken) || !hash(CONSUMER_SECRET + token).equals(secret) || TextUtils.isEmpty(verifier)) {
			return false;
		}
		accessToken = "at" + hash(token + verifier);
		accessTokenSecret = hash(secret + verifier);
		requestToken = null;
		return true;
	}

	public String getAccessToken() {
		return accessToken;
	}

	public String getAccessTokenSecret() {
		return accessTokenSecret;
	}

	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}

	public void setAccessTokenSecret(String accessTokenSecret) {
		this.accessTokenSecret = accessTokenSecret;
	}

	private String error(int code, String msg) {
		return "{\"error_code\":" + code + ",\"error\":\"" + msg + "\"}";
	}

	public String request(Context context, String path, Bundle params, String method) throws IOException {
		if (TextUtils.isEmpty(accessToken)) {
			return error(401, "no access token");
		}
		// Only the /users/me.json call is answered here, with a uid made from the access token,
		// unlike the real SDK, which sends any path to the Kaixin001 API.
		if (!"/users/me.json".equals(path)) {
			return error(404, "unknown api " + path);
		}
		String uid = String.valueOf(Math.abs(accessToken.hashCode()));
		return "{\"uid\":\"" + uid + "\",\"name\":\"kaixin" + uid + "\"}";
	}

	public String uploadContent(Context context, String path, Bundle params, Map<String, Object> files) throws IOException {
		if (TextUtils.isEmpty(accessToken) || TextUtils.isEmpty(accessTokenSecret)) {
			return error(401, "no access token");
		}
		if (TextUtils.isEmpty(params.getString("content"))) {
			return error(400, "empty content");
		}
		Bundle record = new Bundle(params);
		record.putString("path", path);
		record.putString("token", accessToken);
		// Attached files are only counted in bytes into the record, unlike the real SDK, which
		// uploads them.
		for (Map.Entry<String, Object> f : files.entrySet()) {
			int n = 0;
			InputStream in = (InputStream) f.getValue();
			while (in.read() >= 0) {
				n++;
			}
			record.putInt(f.getKey(), n);
		}
		synchronized (POSTED) {
			POSTED.add(record);
			return "{\"rid\":" + POSTED.size() + "}";
		}
	}
}
