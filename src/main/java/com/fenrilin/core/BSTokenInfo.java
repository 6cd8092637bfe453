/*
 * Holds the process-wide set of TokenInfo objects, mirrored in the OAuth SharedPreferences file.
 * The key is the platform id joined to the user id, and the value is the token's JSON. getInstance
 * fills the singleton's set by parsing every stored value. The lookups filter that in-memory set.
 * Save, update and remove change both the set and the preferences, using a synchronous commit.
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

public final class BSTokenInfo {

	private static volatile boolean isInit = false;

	/**
	 * Membership, replacement and removal all depend on TokenInfo's equals and hashCode.
	 */
	private Set<TokenInfo> tokenInfoSet;

	private BSTokenInfo() {
	}

	public static BSTokenInfo getInstance(Context context) {
		if (!isInit) {
			synchronized (BSTokenInfo.class) {
				if (!isInit) {
					isInit = false;
					Set<TokenInfo> tokens = new HashSet<TokenInfo>();
					SharedPreferences pref = BSUtils.getOauthSharedPreference(context);
					Map<String, ?> map = pref.getAll();
					Collection<?> values = map.values();
					for (Object value : values) {
						// Every stored value is cast to String and parsed as token JSON. A
						// non-string value in this file would throw ClassCastException.
						TokenInfo tinfo = new TokenInfo((String) value);
						tokens.add(tinfo);
					}
					// Replaces the singleton's set with the newly parsed one.
					BSTokenInfo.BSTokenInfoGenerator.instance.tokenInfoSet = tokens;
				}
			}
		}
		return BSTokenInfo.BSTokenInfoGenerator.instance;
	}

	public Set<TokenInfo> getAllTokenInfo(Context context) {
		// Returns a copy, so callers can change the result without touching the cache.
		return new HashSet<TokenInfo>(tokenInfoSet);
	}

	public Set<TokenInfo> getTokenInfoByPlatform(Context context, PlatformType platform) {
		Set<TokenInfo> set = new HashSet<TokenInfo>();
		for (TokenInfo tokenInfo : tokenInfoSet) {
			if (tokenInfo.getPlatform() == platform) {
				set.add(tokenInfo);
			}
		}
		return set;
	}

	public Set<TokenInfo> getTokenInfoByPlatformAndAppKey(Context context, PlatformType platform, String appKey) {
		Set<TokenInfo> set = new HashSet<TokenInfo>();
		for (TokenInfo tokenInfo : tokenInfoSet) {
			if (tokenInfo.getPlatform() == platform && TextUtils.equals(tokenInfo.getAppKey(), appKey)) {
				set.add(tokenInfo);
			}
		}
		return set;
	}

	public TokenInfo getTokenInfoByToken(Context context, String token) {
		TokenInfo info = null;
		// Returns the first token whose string matches, or null. TextUtils.equals treats two nulls
		// as equal, so a null token matches an entry with a null token.
		for (TokenInfo tokenInfo : getAllTokenInfo(context)) {
			if (TextUtils.equals(tokenInfo.getToken(), token)) {
				info = tokenInfo;
				break;
			}
		}
		return info;
	}

	public void removeAllTokenInfo(Context context) {
		tokenInfoSet.clear();
		// Clears the whole preferences file, including keys that did not parse into the set.
		BSUtils.getOauthSharedPreference(context).edit().clear().commit();
	}

	public void removeTokenInfo(Context context, TokenInfo tokenInfo) {
		tokenInfoSet.remove(tokenInfo);
		// The key is the platform id joined to the user id: id "p" with user "42" gives "p42". It
		// must match the key saveTokenInfo used.
		BSUtils.getOauthSharedPreference(context).edit().remove(tokenInfo.getPlatform().getPlatformId() + tokenInfo.getUserID()).commit();
	}

	public void removeTokenInfoByPlatform(Context context, PlatformType platform) {
		if (platform != null) {
			// Iterates a copy, so removing from tokenInfoSet inside the loop does not throw
			// ConcurrentModificationException.
			for (TokenInfo tokenInfo : getAllTokenInfo(context)) {
				if (tokenInfo.getPlatform() == platform) {
					tokenInfoSet.remove(tokenInfo);
					BSUtils.getOauthSharedPreference(context).edit().remove(tokenInfo.getPlatform().getPlatformId() + tokenInfo.getUserID()).commit();
				}
			}
		}
	}

	public void removeTokenInfoByPlatformAndAppKey(Context context, String platformId, String appKey) {
		// Does nothing when either argument is empty.
		if (!TextUtils.isEmpty(platformId) && !TextUtils.isEmpty(appKey)) {
			for (TokenInfo tokenInfo : getAllTokenInfo(context)) {
				if (TextUtils.equals(tokenInfo.getPlatform().getPlatformId(), platformId) && TextUtils.equals(tokenInfo.getAppKey(), appKey)) {
					tokenInfoSet.remove(tokenInfo);
					BSUtils.getOauthSharedPreference(context).edit().remove(tokenInfo.getPlatform().getPlatformId() + tokenInfo.getUserID()).commit();
				}
			}
		}
	}

	public void removeTokenInfoByPlatformAndUserID(Context context, String platformId, String userId) {
		if (!TextUtils.isEmpty(platformId) && !TextUtils.isEmpty(userId)) {
			for (TokenInfo tokenInfo : getAllTokenInfo(context)) {
				if (TextUtils.equals(tokenInfo.getPlatform().getPlatformId(), platformId) && TextUtils.equals(tokenInfo.getUserID(), userId)) {
					tokenInfoSet.remove(tokenInfo);
					BSUtils.getOauthSharedPreference(context).edit().remove(tokenInfo.getPlatform().getPlatformId() + tokenInfo.getUserID()).commit();
				}
			}
		}
	}

	public void saveTokenInfo(Context context, TokenInfo tokenInfo) {
		if (tokenInfo != null) {
			// HashSet.add keeps an existing equal element. Removing first makes the new object the
			// one held.
			tokenInfoSet.remove(tokenInfo);
			tokenInfoSet.add(tokenInfo);
			BSUtils.getOauthSharedPreference(context).edit().putString(tokenInfo.getPlatform().getPlatformId() + tokenInfo.getUserID(), tokenInfo.getJsonString()).commit();
		}
	}

	public void updateTokenInfo(Context context, TokenInfo oldToken, TokenInfo newToken) {
		if (oldToken != null && newToken != null) {
			tokenInfoSet.remove(oldToken);
			tokenInfoSet.add(newToken);
			// The old token's key is dropped and the new token stored under its own key.
			BSUtils.getOauthSharedPreference(context).edit().remove(oldToken.getPlatform().getPlatformId() + oldToken.getUserID()).putString(newToken.getPlatform().getPlatformId() + newToken.getUserID(), newToken.getJsonString()).commit();
		}
	}

	/**
	 * The holder class creates the instance on first access. The JVM's class initialisation makes
	 * that creation thread-safe.
	 */
	private static final class BSTokenInfoGenerator {
		private static final BSTokenInfo instance = new BSTokenInfo();
	}
}
