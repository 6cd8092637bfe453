/*
 * A mutable holder for one platform's app key and secret, its access token and secret, and the
 * platform type. It has only plain getters and setters, with no validation.
 */
package com.fenrilin.core;

public class BShareCredential {

	private String appkey;
	private String appkeySecret;
	private String accessToken;
	private String accessTokenSecret;
	private PlatformType platformType;

	public String getAccessToken() {
		return accessToken;
	}

	public String getAccessTokenSecret() {
		return accessTokenSecret;
	}

	public String getAppkey() {
		return appkey;
	}

	public String getAppkeySecret() {
		return appkeySecret;
	}

	public PlatformType getPlatformType() {
		return platformType;
	}

	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}

	public void setAccessTokenSecret(String accessTokenSecret) {
		this.accessTokenSecret = accessTokenSecret;
	}

	public void setAppkey(String appkey) {
		this.appkey = appkey;
	}

	public void setAppkeySecret(String appkeySecret) {
		this.appkeySecret = appkeySecret;
	}

	public void setPlatformType(PlatformType platformType) {
		this.platformType = platformType;
	}
}
