// Stand-in for the Baidu cloudsdk (no served package): the sign-in sessions per platform, kept in the host's preferences.
package com.baidu.cloudsdk.social.core;

import android.content.Context;
import android.content.SharedPreferences;

public class SessionManager {
	private final SharedPreferences prefs;

	private SessionManager(Context context) {
		prefs = context.getSharedPreferences("baidu_social_sessions", Context.MODE_PRIVATE);
	}

	public static SessionManager getInstance(Context context) {
		return new SessionManager(context);
	}

	public Session get(String mediaType) {
		long expiresAt = prefs.getLong(mediaType, 0);
		return expiresAt == 0 ? null : new Session(expiresAt);
	}

	public void save(String mediaType, Session session) {
		prefs.edit().putLong(mediaType, session.expiresAt).apply();
	}

	public static class Session {
		private final long expiresAt;

		public Session(long expiresAt) {
			this.expiresAt = expiresAt;
		}

		public boolean isExpired() {
			return System.currentTimeMillis() >= expiresAt;
		}
	}
}
