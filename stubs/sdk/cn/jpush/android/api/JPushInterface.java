// Stand-in for the JPush SDK (no served package; there is no push server): setAlias answers code 0.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
	public static void setDebugMode(boolean debug) {
	}

	public static void init(Context context) {
	}

	public static void resumePush(Context context) {
	}

	public static void stopPush(Context context) {
	}

	public static void setAlias(Context context, String alias, TagAliasCallback callback) {
		// Answers at once with code 0; the real SDK calls back later, after its server replies.
		callback.gotResult(0, alias, null);
	}
}
