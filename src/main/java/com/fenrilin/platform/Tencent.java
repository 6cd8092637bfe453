/*
 * Connects the platform base to Tencent Weibo through OAuth 1.0 using OAuthClient and T_API.
 * getUrl requests a token, stores its secret in the static SECRETS map and builds the authorize
 * URL. retrieveTokenInfo reads the token and verifier from the callback Uri, pops the matching
 * secret and exchanges them for an access pair, which is kept and persisted. The oauth field is
 * shared state: createOauthClient creates it lazily for the authorization steps, while
 * retrieveUserInfo and shareDoing replace it with one built from the stored access pair. The
 * constructor records the WiFi IP in Configuration.wifiIp, and each post sends it along.
 */
package com.fenrilin.platform;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;
import android.util.Log;

import com.fenrilin.api.tencent.beans.OAuth;
import com.fenrilin.api.tencent.connect.api.T_API;
import com.fenrilin.api.tencent.connect.utils.Configuration;
import com.fenrilin.api.tencent.connect.utils.OAuthClient;
import com.fenrilin.api.tencent.connect.utils.Utils;
import com.fenrilin.core.BSShareItem;
import com.fenrilin.core.BSTokenInfo;
import com.fenrilin.core.BSUserInfo;
import com.fenrilin.core.BShareMessageDispatcher;
import com.fenrilin.core.Config;
import com.fenrilin.core.PlatformType;
import com.fenrilin.core.ShareResult;
import com.fenrilin.core.TokenInfo;
import com.fenrilin.core.UserInfo;
import com.fenrilin.utils.BSUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class Tencent extends BasePlatform {

	private static final long serialVersionUID = 416547339849866015L;

	/**
	 * Request token to secret, static and shared by all instances; an entry is removed on exchange
	 * or when getUrl fails.
	 */
	private static final Map<String,String> SECRETS = new HashMap<String,String>();
	
	private static final String DEFAULT_APPKEY = "YOUR_QQ_APP_KEY";
	private static final String DEFAULT_APPSECRET = "YOUR_QQ_APP_SECRET";
	
	
	private OAuthClient oauthClient;
	private OAuth oauth;
	
	/**
	 * Creates oauth and the client only when absent, so later calls reuse them and oauth keeps
	 * whatever state the previous step left.
	 */
	private OAuthClient createOauthClient(){
		if(oauth == null){
			String callbackUrl = "http://localhost/share";
			oauth = new OAuth(appKey, appSecret, callbackUrl);
		}
		if(oauthClient == null){
			oauthClient = new OAuthClient(getContext());
		}
		return oauthClient;
	}
	
	/**
	 * Credentials load as in the other OAuth platforms: Config values override placeholders, and
	 * an incomplete Config access pair falls back to preferences with "" as default.
	 */
	public Tencent(Context context) {
		super(context);
		 appKey = DEFAULT_APPKEY;
		 appSecret = DEFAULT_APPSECRET;
		if(!TextUtils.isEmpty(Config.instance().getQQMBAppkey())){
			 appKey = Config.instance().getQQMBAppkey();
		}
		if(!TextUtils.isEmpty(Config.instance().getQQMBAppSecret())){
			 appSecret = Config.instance().getQQMBAppSecret();
		}
		accessToken = Config.instance().getQQMBAccessToken();
		accessTokenSecret = Config.instance().getQQMBAccessSecret();
		if(TextUtils.isEmpty(accessToken) || TextUtils.isEmpty(accessTokenSecret)){
			SharedPreferences sp = BSUtils.getSharedPreference(context);
			accessToken = sp.getString(getPlatformType().getPlatformId() + "_access_token", "");
			accessTokenSecret = sp.getString(getPlatformType().getPlatformId() + "_access_token_secret", "");
		}
		
        // getIpAddress gives the IPv4 address as an int, which Utils.intToIp turns into a string
        // stored statically for all later posts.
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);    
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();    
        int ipAddress = wifiInfo.getIpAddress(); 
		Configuration.wifiIp = Utils.intToIp(ipAddress);
	}
	
	private String updateStatus() throws Exception{
		T_API api = new T_API(getContext());
		// Both posting helpers sign with the oauth field, so shareDoing must set it first; they
		// send shareContent and the recorded client IP.
		return api.add(oauth, "json",shareContent, Configuration.wifiIp, "" ,"");
	}
	
	private String uploadStatus() throws Exception{
		T_API api = new T_API(getContext());
		return api.add_pic(oauth, "json", shareContent, Configuration.wifiIp, img);
	}

	@Override
	public PlatformType getPlatformType() {
		return PlatformType.QQMB;
	}

	@Override
	public String getUrl(){
			
		try {
			String url =  null;
			oauthClient = createOauthClient();
			oauth = oauthClient.requestToken(oauth);
			// Status 1 counts as failure: a verify error is fired and the method returns a null
			// URL.
			if(oauth.getStatus() == 1){
				BShareMessageDispatcher.fireVerifyError(getPlatformType());
			}else{
				String token = oauth.getOauth_token();
				SECRETS.put(token, oauth.getOauth_token_secret());
				url = "http://open.t.qq.com/cgi-bin/authorize?oauth_token=" + token;
			}
			return url;
		} catch (Exception e) {
			// Drops the pending secret so a failed request leaves no stale entry.
			SECRETS.remove(oauth.getOauth_token());
			BShareMessageDispatcher.fireVerifyError(getPlatformType());
		}
		return null;
	}

	@Override
	public String getUserName(Context c) {
		SharedPreferences sp = BSUtils.getSharedPreference(c);
		return sp.getString(getPlatformType().getPlatformId() + "_user_name", null);
	}

	@Override
	public TokenInfo retrieveTokenInfo(Context c, Uri uri) {
		try {
			Log.d("bshare", "uri=" + uri.toString());
			String verifier = uri.getQueryParameter("oauth_verifier");
			// Unlike Sohu, the token comes from the Uri and its secret is popped from SECRETS; an
			// unknown token yields a null secret.
			String token = uri.getQueryParameter("oauth_token");
			oauthClient = createOauthClient();
			oauth.setOauth_token(token);
			oauth.setOauth_token_secret(SECRETS.remove(token));
			oauth.setOauth_verifier(verifier);
			oauth = oauthClient.accessToken(oauth);
			
		} catch (Exception e) {
			Log.e("bshare", "qqmb", e);
			BShareMessageDispatcher.fireVerifyError(PlatformType.QQMB);
			return null;
		}
		// Only status 2 counts as failure; any other status is treated as success, saved as token
		// info and persisted.
		if(oauth.getStatus() == 2){
			Log.e("bshare", oauth.getMsg());
			Log.e("bshare", "get access token failed");
			BShareMessageDispatcher.fireVerifyError(PlatformType.QQMB);
		}else{
			TokenInfo info = new TokenInfo(appKey, oauth.getOauth_token(), oauth.getOauth_token_secret(), null, getPlatformType());
			BSTokenInfo.getInstance(c).saveTokenInfo(c, info);
			setAccessTokenAndSecret(oauth.getOauth_token(), oauth.getOauth_token_secret(), null);
			return info;
		}
		return null;
	}

	@Override
	public UserInfo retrieveUserInfo(Context c, TokenInfo info) {
		// A new OAuth built from the stored access pair replaces the object left by the
		// authorization steps.
		oauth = new OAuth(appKey, appSecret,"http://localhost/share");
		oauth.setOauth_token(accessToken);
		oauth.setOauth_token_secret(accessTokenSecret);
		
		T_API api = new T_API(c);
		try {
			String response = api.getUser(oauth, "json");
			JSONObject json = new JSONObject(response);
			// A nonzero errcode returns null with nothing saved; otherwise "nick" and "openid" are
			// read from "data".
			if(json.getInt("errcode") != 0){
				return null;
			}else{
				json = json.getJSONObject("data");
				UserInfo user = new UserInfo();
				user.setNickname(json.getString("nick"));
				user.setPlatform(getPlatformType());
				user.setUserId(json.getString("openid"));
				BSUserInfo.getInstance(c).saveUserInfo(c, user);
				// The replacement entry keeps key, token and secret from info and adds the openid
				// as user id.
				BSTokenInfo.getInstance(c).updateTokenInfo(c, info, new TokenInfo(info.getAppKey(), info.getToken(), info.getTokenSecret(), null, user.getUserID(), getPlatformType()));
				SharedPreferences sp = BSUtils.getSharedPreference(c);
				sp.edit().putString(getPlatformType().getPlatformId() + "_user_id", user.getUserID())
						.putString(getPlatformType().getPlatformId() + "_user_name", user.getNickname()).commit();
				return user;
			}
		} catch (Exception e) {
			Log.e("Tencent", "Exception", e);
		}
		return null;
	}

	@Override
	public void setAccessTokenAndSecret(Context context) {
		SharedPreferences sp = BSUtils.getSharedPreference(context);
		// Absent keys give null here, not "" as in the constructor.
		accessToken = sp.getString(getPlatformType().getPlatformId() + "_access_token", null);
		accessTokenSecret = sp.getString(getPlatformType().getPlatformId() + "_access_token_secret", null);
	}

	@Override
	public void setAccessTokenAndSecret(String token, String secret, String expiredTime) {
		super.setAccessTokenAndSecret(token, secret, expiredTime);
		this.accessToken = token;
		this.accessTokenSecret = secret;
		// Preferences are written only when both values are non-empty, though the fields take any
		// value.
		if(!TextUtils.isEmpty(token) && !TextUtils.isEmpty(secret)){
			SharedPreferences sp = BSUtils.getSharedPreference(getContext());
			sp.edit().putString(getPlatformType().getPlatformId() + "_access_token", token).commit();
			sp.edit().putString(getPlatformType().getPlatformId() + "_access_token_secret", secret).commit();
		}
		
	}
	@Override
	public void setShareItem(BSShareItem item) {
		this.shareItem = item;
	}

	@Override
	public void setupAppkeyAndSecret(String appkey, String appSecret) {
		this.appKey = appkey;
		this.appSecret = appSecret;
	}

	@Override
	public ShareResult shareDoing() {
		// Each share signs with the current access pair through a new OAuth object.
		oauth = new OAuth(appKey, appSecret,"http://localhost/share");
		oauth.setOauth_token(accessToken);
		oauth.setOauth_token_secret(accessTokenSecret);
		try{
			String result = img == null ? updateStatus() : uploadStatus();
			JSONObject json = new JSONObject(result);
			// Success requires an errcode of exactly 0; the raw response is kept either way.
			if(json.has("errcode") && json.getInt("errcode") == 0){
				sr.setSuccess(true);
			}else{
				sr.setSuccess(false);
			}
			sr.setResult(result);
		}catch(Exception e){
			Log.e("bshare", "exception", e);
			sr.setSuccess(false);
		}
		return sr;
	}

	@Override
	public boolean validation(boolean showDialog) {
		// Returns false with no access pair, after either showing the authorization dialog or
		// firing a verify error.
		if(TextUtils.isEmpty(accessToken) || TextUtils.isEmpty(accessTokenSecret)){
			if(showDialog){
				dialog = Config.instance().getDialogBuilder().buildAuthorizationDialog(getContext(), this, true);
				dialog.show();
			}else{
				BShareMessageDispatcher.fireVerifyError(getPlatformType());
			}
			return false;
		}
		return true;
	}
}
