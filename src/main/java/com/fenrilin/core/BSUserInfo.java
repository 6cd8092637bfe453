/*
 * Holds the process-wide set of UserInfo objects, loaded from the user-info SharedPreferences
 * file. That file uses the same platform-id-plus-user-id keys as the token store. Saves and
 * removals update the set and commit to preferences. getBindUserName reads a separate general
 * preferences file under "<platformId>_user_name".
 */
package com.fenrilin.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.fenrilin.utils.BSUtils;

import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class BSUserInfo {

	private static volatile boolean isInit = false;

	private Set<UserInfo> userInfoSet = new HashSet<UserInfo>();

	private BSUserInfo() {
	}

	public static BSUserInfo getInstance(Context context) {
		if (!isInit) {
			// Locks on BSTokenInfo.class, so it shares its lock with BSTokenInfo.getInstance.
			synchronized (BSTokenInfo.class) {
				if (!isInit) {
					isInit = false;
					Set<UserInfo> userInfoSet = new HashSet<UserInfo>();
					SharedPreferences pref = BSUtils.getUserInfoSharedPreference(context);
					Map<String, ?> map = pref.getAll();
					Collection<?> values = map.values();
					for (Object value : values) {
						UserInfo userInfo = new UserInfo((String) value);
						userInfoSet.add(userInfo);
					}
					BSUserInfo.BSUserInfoGenerator.instance.userInfoSet = userInfoSet;
				}
			}
		}
		return BSUserInfo.BSUserInfoGenerator.instance;
	}

	public Set<UserInfo> getAllTokenInfo(Context context) {
		// Returns the live set, not a copy, so callers' changes reach the cache.
		return userInfoSet;
	}

	public String getBindUserName(Context context, PlatformType platform) {
		return BSUtils.getSharedPreference(context).getString(platform.getPlatformId() + "_user_name", null);
	}

	public Set<UserInfo> getUserInfoByPlatform(Context context, PlatformType platform) {
		Set<UserInfo> set = new HashSet<UserInfo>();
		for (UserInfo userInfo : userInfoSet) {
			if (userInfo.getPlatform() == platform) {
				set.add(userInfo);
			}
		}
		return set;
	}

	public void removeTokenInfo(Context context, TokenInfo tokenInfo) {
		if (tokenInfo != null) {
			userInfoSet.remove(tokenInfo);
			// Uses the same platform-id-plus-user-id key that saveUserInfo writes.
			BSUtils.getUserInfoSharedPreference(context).edit().remove(tokenInfo.getPlatform().getPlatformId() + tokenInfo.getUserID()).commit();
		}
	}

	public void removeTokenInfo(Context context, String platformId, String userID) {
		if (!TextUtils.isEmpty(platformId) && !TextUtils.isEmpty(userID)) {
			// Builds a TokenInfo holding only the user id and platform, enough to form the
			// preference key.
			TokenInfo tokenInfo = new TokenInfo(null, null, null, userID, PlatformType.getPlatfromById(platformId));
			removeTokenInfo(context, tokenInfo);
		}
	}

	public void saveUserInfo(Context context, UserInfo userInfo) {
		if (userInfo != null) {
			// add keeps an equal entry already in the set. The stored preference value is
			// overwritten either way.
			userInfoSet.add(userInfo);
			BSUtils.getUserInfoSharedPreference(context).edit().putString(userInfo.getPlatform().getPlatformId() + userInfo.getUserID(), userInfo.getJsonString()).commit();
		}
	}

	private static final class BSUserInfoGenerator {
		private static BSUserInfo instance = new BSUserInfo();
	}
}
