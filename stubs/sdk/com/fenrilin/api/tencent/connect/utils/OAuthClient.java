// Stand-in for the Tencent weibo SDK's OAuth 1.0 client: tokens are computed from their inputs, no network.
package com.fenrilin.api.tencent.connect.utils;

import android.content.Context;
import android.text.TextUtils;

import com.fenrilin.api.tencent.beans.OAuth;

public class OAuthClient {

	public OAuthClient(Context context) {
	}

	public static String hash(String s) {
		return Integer.toHexString(String.valueOf(s).hashCode());
	}

	public OAuth requestToken(OAuth oauth) throws Exception {
		if (TextUtils.isEmpty(oauth.getAppKey()) || TextUtils.isEmpty(oauth.getCallbackUrl())) {
			oauth.setStatus(1);
			oauth.setMsg("missing app key or callback");
			return oauth;
		}
		oauth.setOauth_token("rt" + hash(oauth.getAppKey() + oauth.getCallbackUrl() + System.nanoTime()));
		oauth.setOauth_token_secret(hash(oauth.getAppSecret() + oauth.getOauth_token()));
		oauth.setStatus(0);
		return oauth;
	}

	public OAuth accessToken(OAuth oauth) throws Exception {
		String token = oauth.getOauth_token();
		if (token == null || !hash(oauth.getAppSecret() + token).equals(oauth.getOauth_token_secret())
				|| TextUtils.isEmpty(oauth.getOauth_verifier())) {
			oauth.setStatus(2);
			oauth.setMsg("invalid request token or verifier");
			return oauth;
		}
		// Any non-empty verifier is accepted here, unlike real OAuth 1.0, where the server checks
		// it against the authorised request token.
		oauth.setOauth_token("at" + hash(token + oauth.getOauth_verifier()));
		oauth.setOauth_token_secret(hash(oauth.getOauth_token_secret() + oauth.getOauth_verifier()));
		oauth.setStatus(0);
		return oauth;
	}
}
