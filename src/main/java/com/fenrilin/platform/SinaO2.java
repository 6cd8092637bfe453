/*
 * Sina Weibo platform using the authorization-code flow. getUrl opens the authorize page, and
 * retrieveTokenInfo trades the callback's code for a token with a POST. retrieveUserInfo fetches
 * the screen name, and shareDoing posts a status. The package-level helpers http and saveUser are
 * also used by RenRen. Token and expiry are saved in shared preferences under the platform id and
 * reloaded in the constructor when Config gives no token.
 */
package com.fenrilin.platform;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.fenrilin.core.BSTokenInfo;
import com.fenrilin.core.BSUserInfo;
import com.fenrilin.core.BShareMessageDispatcher;
import com.fenrilin.core.Config;
import com.fenrilin.core.PlatformType;
import com.fenrilin.core.ShareResult;
import com.fenrilin.core.TokenInfo;
import com.fenrilin.core.UserInfo;
import com.fenrilin.utils.BSUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

/**
 * Sina Weibo platform using OAuth 2.0 (authorization code) and the Weibo REST API.
 */
public class SinaO2 extends BasePlatform {

	private static final long serialVersionUID = 1L;
	private static final String API = "https://api.weibo.com/";

	public SinaO2(Context context) {
		super(context);
		appKey = Config.instance().getSinaAppkey();
		appSecret = Config.instance().getSinaAppSecret();
		accessToken = Config.instance().getSinaAccessToken();
		if (TextUtils.isEmpty(accessToken)) {
			setAccessTokenAndSecret(context);
		}
	}

	/**
	 * Sends a GET, or a POST when post is non-null, and returns the whole body decoded as UTF-8.
	 * For status 400 and above it reads the error stream instead of throwing, so callers receive
	 * the server's error JSON and judge success from its fields.
	 */
	static String http(String url, String post) throws IOException {
		HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
		if (post != null) {
			c.setDoOutput(true);
			// Enabling output and writing the body makes the connection send a POST.
			c.getOutputStream().write(post.getBytes("UTF-8"));
		}
		InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] b = new byte[4096];
		// Copies the body in 4096-byte chunks until read returns no more bytes.
		for (int n; (n = in.read(b)) > 0;) {
			out.write(b, 0, n);
		}
		in.close();
		return out.toString("UTF-8");
	}

	// Stores the user of a token the way Kaixin, Sohu and Tencent do.
	static UserInfo saveUser(Context c, TokenInfo info, PlatformType type, String id, String name) {
		// Saves the user three ways: in BSUserInfo; in the stored token, by replacing info with a
		// copy that adds the user id; and as the platform's _user_id and _user_name preferences,
		// which getUserName reads.
		UserInfo user = new UserInfo();
		user.setNickname(name);
		user.setPlatform(type);
		user.setUserId(id);
		BSUserInfo.getInstance(c).saveUserInfo(c, user);
		BSTokenInfo.getInstance(c).updateTokenInfo(c, info, new TokenInfo(info.getAppKey(), info.getToken(), info.getTokenSecret(),
				info.getExpiredTime(), id, type));
		BSUtils.getSharedPreference(c).edit().putString(type.getPlatformId() + "_user_id", id)
				.putString(type.getPlatformId() + "_user_name", name).commit();
		return user;
	}

	@Override
	public PlatformType getPlatformType() {
		return PlatformType.SINAMINIBLOG;
	}

	/**
	 * AuthorizationActivity compares each page start against this prefix, and the token exchange
	 * sends the same value as redirect_uri.
	 */
	@Override
	public String getCallbackUrl() {
		return Config.instance().getSinaCallbackUrl();
	}

	@Override
	public String getUrl() {
		return API + "oauth2/authorize?display=mobile&response_type=code&client_id=" + BSUtils.encodeUrl(appKey) + "&redirect_uri="
				+ BSUtils.encodeUrl(getCallbackUrl());
	}

	@Override
	public String getUserName(Context context) {
		return BSUtils.getSharedPreference(context).getString(getPlatformType().getPlatformId() + "_user_name", null);
	}

	@Override
	public TokenInfo retrieveTokenInfo(Context c, Uri uri) {
		try {
			// Trades the callback's code for a token. An error body without access_token makes
			// getString throw, so it falls into the catch like an I/O or JSON failure.
			JSONObject json = new JSONObject(http(API + "oauth2/access_token", "grant_type=authorization_code&client_id="
					+ BSUtils.encodeUrl(appKey) + "&client_secret=" + BSUtils.encodeUrl(appSecret) + "&redirect_uri="
					+ BSUtils.encodeUrl(getCallbackUrl()) + "&code=" + BSUtils.encodeUrl(uri.getQueryParameter("code"))));
			setAccessTokenAndSecret(json.getString("access_token"), null, json.optString("expires_in"));
			// The uid is kept so that retrieveUserInfo can look up this account through the
			// TokenInfo.
			userID = json.optString("uid");
			TokenInfo info = new TokenInfo(appKey, accessToken, "", expiredTime, userID, getPlatformType());
			BSTokenInfo.getInstance(c).saveTokenInfo(c, info);
			BShareMessageDispatcher.fireVerifySuccess(getPlatformType(), info);
			return info;
		} catch (Exception e) {
			Log.e("bshare", "sina access token", e);
		}
		// Reached only on failure, because success returns inside the try.
		BShareMessageDispatcher.fireVerifyError(getPlatformType());
		return null;
	}

	@Override
	public UserInfo retrieveUserInfo(Context c, TokenInfo info) {
		try {
			JSONObject json = new JSONObject(http(API + "2/users/show.json?access_token=" + BSUtils.encodeUrl(info.getToken())
					+ "&uid=" + BSUtils.encodeUrl(info.getUserID()), null));
			// idstr is used rather than the numeric id, so the id stays a string.
			return saveUser(c, info, getPlatformType(), json.getString("idstr"), json.getString("screen_name"));
		} catch (Exception e) {
			Log.e("bshare", "sina user", e);
		}
		return null;
	}

	@Override
	public void setAccessTokenAndSecret(Context context) {
		SharedPreferences sp = BSUtils.getSharedPreference(context);
		accessToken = sp.getString(getPlatformType().getPlatformId() + "_access_token", null);
		expiredTime = sp.getString(getPlatformType().getPlatformId() + "_expired_in", null);
	}

	@Override
	public void setAccessTokenAndSecret(String token, String secret, String expiredIn) {
		accessToken = token;
		// An empty expiry keeps the previous one, so a reply without expires_in does not erase the
		// stored value.
		if (!TextUtils.isEmpty(expiredIn)) {
			expiredTime = expiredIn;
		}
		if (!TextUtils.isEmpty(token)) {
			BSUtils.getSharedPreference(getContext()).edit().putString(getPlatformType().getPlatformId() + "_access_token", token)
					.putString(getPlatformType().getPlatformId() + "_expired_in", expiredTime).commit();
		}
	}

	@Override
	protected ShareResult shareDoing() {
		try {
			String result = http(API + "2/statuses/update.json", "access_token=" + BSUtils.encodeUrl(accessToken) + "&status="
					+ BSUtils.encodeUrl(shareContent));
			// A posted status comes back with an id. An error reply has none and counts as
			// failure, with its raw text kept as the result.
			sr.setSuccess(new JSONObject(result).has("id"));
			sr.setResult(result);
		} catch (Exception e) {
			Log.e("bshare", "exception", e);
			sr.setSuccess(false);
		}
		return sr;
	}

	@Override
	public boolean validation(boolean showDialog) {
		// Same rule as RenRen: without a token, either a dialog or a verify error, and false.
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
