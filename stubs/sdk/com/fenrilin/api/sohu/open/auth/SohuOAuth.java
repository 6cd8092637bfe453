// Stand-in for the Sohu open SDK's signed-in state, read by its API calls.
package com.fenrilin.api.sohu.open.auth;

import oauth.signpost.OAuthConsumer;

public class SohuOAuth {

	public static String accessToken;
	public static String tokenSecret;
	public static OAuthConsumer consumer;
}
