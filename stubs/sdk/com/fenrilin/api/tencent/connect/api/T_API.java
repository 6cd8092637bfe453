// Stand-in for the Tencent weibo SDK's REST API: the user is derived from the access token and posts are kept in memory, no network.
package com.fenrilin.api.tencent.connect.api;

import android.content.Context;
import android.text.TextUtils;

import com.fenrilin.api.tencent.beans.OAuth;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class T_API {

	public static final List<String> POSTED = new ArrayList<String>();

	public T_API(Context context) {
	}

	private static String error(int code, String msg) throws Exception {
		return new JSONObject().put("errcode", code).put("msg", msg).toString();
	}

	private static boolean signedIn(OAuth oauth) {
		return !TextUtils.isEmpty(oauth.getOauth_token()) && !TextUtils.isEmpty(oauth.getOauth_token_secret());
	}

	public String getUser(OAuth oauth, String format) throws Exception {
		if (!signedIn(oauth)) {
			return error(3, "not signed in");
		}
		String openid = Integer.toHexString(oauth.getOauth_token().hashCode());
		return new JSONObject().put("errcode", 0).put("data", new JSONObject().put("openid", openid).put("nick", "qq" + openid)).toString();
	}

	/**
	 * clientip, jing and wei are dropped and format is ignored, so the reply is always JSON,
	 * unlike the real SDK, which sends them to the server.
	 */
	public String add(OAuth oauth, String format, String content, String clientip, String jing, String wei) throws Exception {
		return add_pic(oauth, format, content, clientip, null);
	}

	public String add_pic(OAuth oauth, String format, String content, String clientip, byte[] pic) throws Exception {
		if (!signedIn(oauth)) {
			return error(3, "not signed in");
		}
		if (TextUtils.isEmpty(content)) {
			return error(4, "empty content");
		}
		synchronized (POSTED) {
			POSTED.add(content);
			return new JSONObject().put("errcode", 0).put("data", new JSONObject().put("id", POSTED.size())
					.put("pic_size", pic == null ? 0 : pic.length)).toString();
		}
	}
}
