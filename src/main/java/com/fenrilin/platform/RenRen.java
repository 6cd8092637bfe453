/*
 * Renren share platform. getUrl asks for response_type token, so the token arrives in the callback
 * URL's fragment and retrieveTokenInfo reads it without a network call. setAccessTokenAndSecret
 * stores the token in the accessToken field, in the SDK's AccessTokenManager, and in shared
 * preferences keyed by the platform id. retrieveUserInfo and shareDoing call the v2 API through
 * SinaO2.http.
 */
package com.fenrilin.platform;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.fenrilin.api.renren.connect.AccessTokenManager;
import com.fenrilin.core.BSTokenInfo;
import com.fenrilin.core.BShareMessageDispatcher;
import com.fenrilin.core.Config;
import com.fenrilin.core.PlatformType;
import com.fenrilin.core.ShareResult;
import com.fenrilin.core.TokenInfo;
import com.fenrilin.core.UserInfo;
import com.fenrilin.utils.BSUtils;

import org.json.JSONObject;

/**
 * Renren platform using OAuth 2.0 (the token comes in the callback fragment); the session is kept
 * by the Renren SDK's AccessTokenManager.
 */
public class RenRen extends BasePlatform {

	private static final long serialVersionUID = 1L;
	private static final String API = "https://api.renren.com/v2/";

	public RenRen(Context context) {
		super(context);
		appKey = Config.instance().getRenrenAppkey();
		appSecret = Config.instance().getRenrenAppSecret();
		// A token from Config takes precedence. Only when it is empty is the token stored by an
		// earlier authorization loaded.
		accessToken = Config.instance().getRenrenAccessToken();
		if (TextUtils.isEmpty(accessToken)) {
			setAccessTokenAndSecret(context);
		}
	}

	@Override
	public PlatformType getPlatformType() {
		return PlatformType.RENREN;
	}

	@Override
	public String getUrl() {
		return "https://graph.renren.com/oauth/authorize?display=touch&response_type=token&scope=status_update&client_id="
				+ BSUtils.encodeUrl(appKey) + "&redirect_uri=" + BSUtils.encodeUrl(getCallbackUrl());
	}

	@Override
	public String getUserName(Context context) {
		return BSUtils.getSharedPreference(context).getString(getPlatformType().getPlatformId() + "_user_name", null);
	}

	@Override
	public TokenInfo retrieveTokenInfo(Context c, Uri uri) {
		// The fragment is prefixed with "?" so Uri can parse it as a query. Example: for the
		// fragment access_token=abc&expires_in=3600, the token is abc and the expiry is 3600.
		Uri fragment = Uri.parse("?" + uri.getEncodedFragment());
		String token = fragment.getQueryParameter("access_token");
		// Without a token, the verify error fires and null is returned, so AuthorizationActivity
		// keeps its cancelled result.
		if (TextUtils.isEmpty(token)) {
			BShareMessageDispatcher.fireVerifyError(getPlatformType());
			return null;
		}
		setAccessTokenAndSecret(token, null, fragment.getQueryParameter("expires_in"));
		TokenInfo info = new TokenInfo(appKey, token, "", expiredTime, getPlatformType());
		BSTokenInfo.getInstance(c).saveTokenInfo(c, info);
		BShareMessageDispatcher.fireVerifySuccess(getPlatformType(), info);
		return info;
	}

	@Override
	public UserInfo retrieveUserInfo(Context c, TokenInfo info) {
		try {
			// Reads response.id and response.name. Any I/O or JSON failure is logged and returns
			// null without firing an event.
			JSONObject json = new JSONObject(SinaO2.http(API + "user/login/get?access_token=" + BSUtils.encodeUrl(info.getToken()), null))
					.getJSONObject("response");
			return SinaO2.saveUser(c, info, getPlatformType(), json.getString("id"), json.getString("name"));
		} catch (Exception e) {
			Log.e("bshare", "renren user", e);
		}
		return null;
	}

	@Override
	public void setAccessTokenAndSecret(Context context) {
		accessToken = BSUtils.getSharedPreference(context).getString(getPlatformType().getPlatformId() + "_access_token", null);
	}

	@Override
	public void setAccessTokenAndSecret(String token, String secret, String expiredIn) {
		accessToken = token;
		expiredTime = expiredIn;
		// An empty token updates the fields but stores nothing, so an earlier stored token stays
		// in preferences.
		if (!TextUtils.isEmpty(token)) {
			new AccessTokenManager(getContext()).storeAccessToken(token, expiredIn);
			BSUtils.getSharedPreference(getContext()).edit().putString(getPlatformType().getPlatformId() + "_access_token", token)
					.putString(getPlatformType().getPlatformId() + "_expired_in", expiredIn).commit();
		}
	}

	@Override
	protected ShareResult shareDoing() {
		try {
			String result = SinaO2.http(API + "status/put", "access_token=" + BSUtils.encodeUrl(accessToken) + "&content="
					+ BSUtils.encodeUrl(shareContent));
			// Success means the JSON reply contains a response member. An error body still parses
			// and simply yields false.
			sr.setSuccess(new JSONObject(result).has("response"));
			sr.setResult(result);
		} catch (Exception e) {
			Log.e("bshare", "exception", e);
			sr.setSuccess(false);
		}
		return sr;
	}

	@Override
	public boolean validation(boolean showDialog) {
		// An empty token blocks the share: with showDialog the authorization dialog opens,
		// otherwise the verify error fires, and false is returned in both cases.
		if (TextUtils.isEmpty(accessToken)) {
			if (showDialog) {
				dialog = Config.instance().getDialogBuilder().buildAuthorizationDialog(getContext(), this, true);
				dialog.show();
			} else {
				BShareMessageDispatcher.fireVerifyError(getPlatformType());
			}
			return false;
		}
		return true;
	}
}
