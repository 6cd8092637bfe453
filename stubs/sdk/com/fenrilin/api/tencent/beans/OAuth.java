// Stand-in for the Tencent weibo SDK's OAuth 1.0 state bean.
package com.fenrilin.api.tencent.beans;

public class OAuth {

	final String appKey, appSecret, callbackUrl;
	private String oauth_token, oauth_token_secret, oauth_verifier, msg;
	private int status;

	public OAuth(String appKey, String appSecret, String callbackUrl) {
		this.appKey = appKey;
		this.appSecret = appSecret;
		this.callbackUrl = callbackUrl;
	}

	public String getAppKey() {
		return appKey;
	}

	public String getAppSecret() {
		return appSecret;
	}

	public String getCallbackUrl() {
		return callbackUrl;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public String getOauth_token() {
		return oauth_token;
	}

	public void setOauth_token(String oauth_token) {
		this.oauth_token = oauth_token;
	}

	public String getOauth_token_secret() {
		return oauth_token_secret;
	}

	public void setOauth_token_secret(String oauth_token_secret) {
		this.oauth_token_secret = oauth_token_secret;
	}

	public String getOauth_verifier() {
		return oauth_verifier;
	}

	public void setOauth_verifier(String oauth_verifier) {
		this.oauth_verifier = oauth_verifier;
	}
}
