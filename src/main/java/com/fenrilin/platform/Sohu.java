/*
 * Connects the shared platform base to Sohu microblog through OAuth 1.0a, using signpost's
 * DefaultOAuthProvider and DefaultOAuthConsumer. getUrl fetches a request token and stashes its
 * secret in the static SECRETS map. retrieveTokenInfo then takes the first stashed pair and
 * exchanges it, with the verifier from the callback Uri, for an access token that is kept in
 * fields and persisted. Credentials come from Config first and fall back to shared preferences
 * keyed by the platform id. retrieveUserInfo and shareDoing build a fresh consumer from the access
 * pair and publish it through SohuOAuth's static fields before calling User and Status, so those
 * statics hold whichever pair was set last.
 */
package com.fenrilin.platform;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.fenrilin.api.sohu.open.api.Status;
import com.fenrilin.api.sohu.open.api.User;
import com.fenrilin.api.sohu.open.auth.SohuOAuth;
import com.fenrilin.core.BSShareItem;
import com.fenrilin.core.BSTokenInfo;
import com.fenrilin.core.BSUserInfo;
import com.fenrilin.core.BShareMessageDispatcher;
import com.fenrilin.core.Config;
import com.fenrilin.core.PlatformType;
import com.fenrilin.core.ShareResult;
import com.fenrilin.core.TokenInfo;
import com.fenrilin.core.UserInfo;
import oauth.signpost.OAuthConsumer;
import oauth.signpost.OAuthProvider;
import oauth.signpost.basic.DefaultOAuthConsumer;
import oauth.signpost.basic.DefaultOAuthProvider;
import com.fenrilin.utils.BSUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class Sohu extends BasePlatform {

	/**
	 * Endpoints given to DefaultOAuthProvider; the authorize URL carries fixed query parameters
	 * for the phone client.
	 */
	public static final String RequestTokenUrl = "http://api.t.sohu.com/oauth/request_token";
	public static final String AccessTokenUrl  = "http://api.t.sohu.com/oauth/access_token";
	public static final String AuthenticationUrl = "http://api.t.sohu.com/oauth/authorize?hd=default&clientType=phone";
	public static final String UpdateUrl = "http://api.t.sohu.com/statuses/update.json";
	public static final String UploadUrl = "http://api.t.sohu.com/statuses/upload.json";

	private static final String DEFAULT_APPKEY = "YOUR_SOHU_APP_KEY";
	private static final String DEFAULT_APPSECRET = "YOUR_SOHU_APP_SECRET";
	private static final long serialVersionUID = -5099078481002280553L;
	
	/**
	 * Request token to request-token secret, kept between getUrl and retrieveTokenInfo; being
	 * static, it is shared by every Sohu instance.
	 */
	private static final Map<String,String> SECRETS = new HashMap<String,String>();
	
	private OAuthConsumer consumer;
	private OAuthProvider provider;
	
	/**
	 * Adjusts an already URL-encoded string: "+" becomes "%20", "*" becomes "%2A" and "%7E" turns
	 * back into "~", so "a+b*c%7E" yields "a%20b%2Ac~".
	 */
	public static String escape(String s){
		return s.replaceAll("\\+", "%20").replaceAll("\\*", "%2A").replaceAll("%7E", "~");
	}
	
	/**
	 * Key and secret start as placeholders and are replaced only by non-empty Config values. If
	 * either part of Config's access pair is empty, both parts are reloaded from preferences with
	 * "" as default, so validation treats a missing pair as unauthorized.
	 */
	public Sohu(Context c) {
		super(c);
		appKey = DEFAULT_APPKEY;
		appSecret = DEFAULT_APPSECRET;
		provider = new DefaultOAuthProvider(RequestTokenUrl, AccessTokenUrl, AuthenticationUrl);
		if(!TextUtils.isEmpty(Config.instance().getSohuAppkey())){
			appKey = Config.instance().getSohuAppkey();
		}
		if(!TextUtils.isEmpty(Config.instance().getSohuAppSecret())){
			appSecret = Config.instance().getSohuAppSecret();
		}
		accessToken = Config.instance().getSohuAccessToken();
		accessTokenSecret = Config.instance().getSohuAccessSecret();
		if(TextUtils.isEmpty(accessToken) || TextUtils.isEmpty(accessTokenSecret)){
			SharedPreferences sp = BSUtils.getSharedPreference(c);
			accessToken = sp.getString(getPlatformType().getPlatformId() + "_access_token", "");
			accessTokenSecret = sp.getString(getPlatformType().getPlatformId() + "_access_token_secret", "");
		}
	}

	@Override
	public PlatformType getPlatformType() {
		return PlatformType.SOHUMINIBLOG;
	}

	@Override
	public String getUrl() {
		try {
			// Clearing leaves at most the one pair stored below, which matters because
			// retrieveTokenInfo takes whichever entry comes first.
			SECRETS.clear();

			consumer = new DefaultOAuthConsumer(appKey, appSecret);
			String authUrl = null;
			String callbackUrl = "http://localhost/share";
			// retrieveRequestToken signs the request with the consumer, leaves the request token
			// and secret in it, and returns the authorization URL that redirects to callbackUrl.
			authUrl = provider.retrieveRequestToken(consumer, callbackUrl);
			// 保存request token对应的secret，供获取access token时使用
			SECRETS.put(consumer.getToken(), consumer.getTokenSecret());
			return authUrl;
		} catch (Exception e) {
			Log.e("bshare", "sohuminiblog", e);
			BShareMessageDispatcher.fireVerifyError(PlatformType.SOHUMINIBLOG);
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
			// Only the verifier is read from the Uri; the request token comes from the stashed
			// entry instead.
			String verifier = uri.getQueryParameter("oauth_verifier");
			String token = null;
			Set<Map.Entry<String, String>> entrySet = SECRETS.entrySet();

			// Fresh provider and consumer; if SECRETS is empty the consumer carries no token into
			// the exchange.
			provider = new DefaultOAuthProvider(RequestTokenUrl, AccessTokenUrl, AuthenticationUrl);

			consumer = new DefaultOAuthConsumer(appKey, appSecret);
			Iterator<Map.Entry<String, String>> ite = entrySet.iterator();
			if (ite.hasNext()) {
				Map.Entry<String, String> entry = ite.next();
				token = entry.getKey();
				consumer.setTokenWithSecret(token, entry.getValue());
			}
			// Cleared before the exchange, so the request token is used at most once even when the
			// exchange throws.
			SECRETS.clear();
			provider.retrieveAccessToken(consumer, verifier);
			// After retrieveAccessToken the consumer holds the access pair, which is stored in
			// fields and preferences and saved as token info with no expiry.
			setAccessTokenAndSecret(consumer.getToken(), consumer.getTokenSecret(), null);
			TokenInfo info = new TokenInfo(appKey, consumer.getToken(), consumer.getTokenSecret(), null, getPlatformType());
			BSTokenInfo.getInstance(c).saveTokenInfo(c, info);
			return info;
		} catch (Exception e) {
			Log.e("bshare", "access token", e);
			BShareMessageDispatcher.fireVerifyError(getPlatformType());
		}
		return null;
	}

	@Override
	public UserInfo retrieveUserInfo(Context c, TokenInfo info) {
		// Signs with the instance's access pair, not the one in info; info only names the stored
		// entry to replace.
		consumer = new DefaultOAuthConsumer(appKey, appSecret);
		consumer.setTokenWithSecret(accessToken, accessTokenSecret);
		
		SohuOAuth.accessToken = accessToken;
		SohuOAuth.tokenSecret = accessTokenSecret;
		SohuOAuth.consumer = consumer;
		
		String response;
		try {
			// User.show reads credentials from the SohuOAuth statics set just above, so those
			// assignments must come first. Any failure, including missing "screen_name" or "id",
			// returns null with nothing saved.
			response = User.show();
			JSONObject json = new JSONObject(response);
			UserInfo user = new UserInfo();
			user.setNickname(json.getString("screen_name"));
			user.setPlatform(getPlatformType());
			user.setUserId(json.getString("id"));
			BSUserInfo.getInstance(c).saveUserInfo(c, user);
			// Replaces the stored token entry with one that also carries the user id.
			BSTokenInfo.getInstance(c).updateTokenInfo(c, info, new TokenInfo(appKey, consumer.getToken(), consumer.getTokenSecret(), null, user.getUserID(), getPlatformType()));
			SharedPreferences sp = BSUtils.getSharedPreference(c);
			sp.edit().putString(getPlatformType().getPlatformId() + "_user_id", user.getUserID())
					.putString(getPlatformType().getPlatformId() + "_user_name", user.getNickname()).commit();
			return user;
		} catch (Exception e) {
			Log.e("bshare", "Exception", e);
		}
		return null;
	}

	@Override
	public void setAccessTokenAndSecret(Context context) {
		// Unlike the constructor, absent keys give null rather than "".
		SharedPreferences sp = BSUtils.getSharedPreference(context);
		accessToken = sp.getString(getPlatformType().getPlatformId() + "_access_token", null);
		accessTokenSecret = sp.getString(getPlatformType().getPlatformId() + "_access_token_secret", null);
	}
	
	@Override
	public void setAccessTokenAndSecret(String token, String secret, String expiredTime) {
		// Fields are always overwritten, but preferences are written only when both values are
		// non-empty.
		super.setAccessTokenAndSecret(token, secret, expiredTime);
		this.accessToken = token;
		this.accessTokenSecret = secret;
		if(!TextUtils.isEmpty(token) && !TextUtils.isEmpty(secret)){
			SharedPreferences sp = BSUtils.getSharedPreference(getContext());
			sp.edit().putString(getPlatformType().getPlatformId() + "_access_token", token).commit();
			sp.edit().putString(getPlatformType().getPlatformId() + "_access_token_secret", secret).commit();
		}
	}

	@Override
	public void setShareItem(BSShareItem item) {
		shareItem = item;
	}

	@Override
	public void setupAppkeyAndSecret(String appkey, String appSecret) {
		this.appKey = appkey;
		this.appSecret = appSecret;
	}
	

	@Override
	public ShareResult shareDoing() {
		try{
			// A new consumer per share picks up any access pair changed since the last call.
			consumer  = new DefaultOAuthConsumer(appKey, appSecret); 
			consumer.setTokenWithSecret(accessToken, accessTokenSecret); 

			SohuOAuth.consumer = consumer;
			SohuOAuth.accessToken = accessToken;
			SohuOAuth.tokenSecret = accessTokenSecret;
			
			// A null img posts a text status; otherwise the picture is uploaded with the text.
			String result = img == null ? update(shareItem) : upload(shareItem);
			
			// userID comes from "user.id" in the response; a parse failure leaves it null and does
			// not change the outcome.
			userID = null;
			try{
				JSONObject json = new JSONObject(result);
				userID = json.getJSONObject("user").getString("id");
			}catch(Exception e){
				
			}
			
			// Success means only that no exception was thrown; the response body is not checked.
			sr.setSuccess(true);
			sr.setResult(result);
		}catch(Exception e){
			Log.e("bshare", "exception", e);
			sr.setSuccess(false);
		}
		return sr;
	}
	
	private String update(BSShareItem item)throws Exception{
		String str = item.getContent();
		
		
		String url = null;
		if(Config.instance().isShouldTrackBackClick()){
			url = shareItem.getTrackUrl(PlatformType.SOHUMINIBLOG.getPlatformId());
		}else{
			url = shareItem.getUrl();
		}
		
		String sttStr = TextUtils.isEmpty(str) ? shareItem.getTitle() + " " + url
				: TextUtils.isEmpty(shareItem.getUrl()) ? str : str.replace(shareItem.getUrl(), url);
		return Status.update(sttStr); 
	}
	
	/**
	 * Same text rules as update, except the URL replacement happens only when click tracking is
	 * enabled.
	 */
	private String upload(BSShareItem item)throws Exception{
		String str = item.getContent();
		String url = null;
		if(Config.instance().isShouldTrackBackClick()){
			url = shareItem.getTrackUrl(PlatformType.SOHUMINIBLOG.getPlatformId());
		}else{
			url = shareItem.getUrl();
		}
		if(TextUtils.isEmpty(str)){
			str = shareItem.getTitle() + " " + url;
		}else{
			if(Config.instance().isShouldTrackBackClick() && !TextUtils.isEmpty(shareItem.getUrl())){
				str = str.replace(shareItem.getUrl(), url);
			}
		}
		return Status.updateWithPic(str, shareItem.getImg(), null);
	}

	@Override
	public boolean validation(boolean needShow) {
		if(TextUtils.isEmpty(accessToken) || TextUtils.isEmpty(accessTokenSecret)){
			if(needShow){
				dialog = Config.instance().getDialogBuilder().buildAuthorizationDialog(getContext(), this, true);
				dialog.show();
			}else{
				BShareMessageDispatcher.fireVerifyError(PlatformType.SOHUMINIBLOG);
			}
			return false;
		}
		return true;
	}
}
