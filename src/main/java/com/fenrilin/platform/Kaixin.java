/*
 * Shares to Kaixin through a three-step token flow around the shared
 * com.fenrilin.api.kaixin.connect.Kaixin client. When validation finds no access token or secret
 * it shows an AuthorizeDialog; getUrl obtains a request token and builds the authorization URL;
 * retrieveTokenInfo exchanges the callback's oauth_verifier for an access token, saves it and
 * fires a verify event; retrieveUserInfo then caches the user's ID and name. shareDoing posts
 * shareContent and any image to the records endpoint. Each method that calls the client first
 * writes appKey and appSecret into its static CONSUMER_KEY and CONSUMER_SECRET, global state
 * shared by all instances.
 */
package com.fenrilin.platform;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.fenrilin.api.kaixin.connect.KaixinError;
import com.fenrilin.api.kaixin.connect.Util;
import com.fenrilin.component.AuthorizeDialog;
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

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Kaixin extends BasePlatform {

    private static final long serialVersionUID = 990363330192664981L;

    /**
     * Defaults kept unless Config supplies non-empty values in the constructor.
     */
    private static final String DEFAULT_APPKEY = "YOUR_KAIXIN_APP_KEY";

    private static final String DEFAULT_APPSECRET = "YOUR_KAIXIN_APP_SECRET";

    private static final String RESTAPI_INTERFACE_POSTRECORD = "/records/add.json";

    /**
     * Holds the client singleton last fetched; each use re-fetches it with getInstance().
     */
    private com.fenrilin.api.kaixin.connect.Kaixin kaixin;

    public Kaixin(Context context) {
        super(context);
        appKey = DEFAULT_APPKEY;
        appSecret = DEFAULT_APPSECRET;
        // Config values replace the defaults only when non-empty; the access token and secret are
        // taken from Config as they are and may be empty, which validation treats as not yet
        // authorized.
        if (!TextUtils.isEmpty(Config.instance().getKaixinAppkey())) {
            appKey = Config.instance().getKaixinAppkey();
        }
        if (!TextUtils.isEmpty(Config.instance().getKaixinAppSecret())) {
            appSecret = Config.instance().getKaixinAppSecret();
        }
        accessToken = Config.instance().getKaixinAccessToken();
        accessTokenSecret = Config.instance().getKaixinAccessSecret();
    }

    private long getRecordID(String resAsString) throws JSONException {
        JSONObject result = new JSONObject(resAsString);
        // optLong gives 0 when "rid" is missing, which shareDoing treats as failure.
        return result.optLong("rid");
    }

    @Override
    public PlatformType getPlatformType() {
        return PlatformType.KAIXIN;
    }

    @Override
    public String getUrl() {
        String url = null;
        // The request token scopes and the callback from getCallbackUrl are sent to the client; on
        // success the request token it keeps is embedded in the authorization URL.
        com.fenrilin.api.kaixin.connect.Kaixin.CONSUMER_KEY = appKey;
        com.fenrilin.api.kaixin.connect.Kaixin.CONSUMER_SECRET = appSecret;
        kaixin = com.fenrilin.api.kaixin.connect.Kaixin.getInstance();
        String[] scopes = { "basic", "create_records", "user_records", "user_rgroup", "create_repaste", "user_repaste", "friends_repaste",
                "create_album", "user_photo", "upload_photo", "send_message", "user_messagebox" };

        try {
            // Returns null when the request token cannot be obtained: a false result fires a
            // share-complete event with the current sr, while an IOException fires a verify error.
            if (kaixin.getRequestToken(getContext(), getCallbackUrl(), scopes)) {
                url = "http://api.kaixin001.com/oauth/authorize?" + "oauth_token=" + kaixin.getRequestToken() + "&oauth_client=1";
                url = Uri.parse(url).toString();
            } else {
                BShareMessageDispatcher.fireShareComplete(PlatformType.KAIXIN, sr);
            }
        } catch (IOException e) {
            Log.e("bshare", "IOException", e);
            BShareMessageDispatcher.fireVerifyError(PlatformType.KAIXIN);
        }
        return url;
    }

    @Override
    public String getUserName(Context context) {
        SharedPreferences sp = BSUtils.getSharedPreference(context);
        return sp.getString(getPlatformType().getPlatformId() + "_user_name", null);
    }

    @Override
    public TokenInfo retrieveTokenInfo(Context context, Uri uri) {
        com.fenrilin.api.kaixin.connect.Kaixin.CONSUMER_KEY = appKey;
        com.fenrilin.api.kaixin.connect.Kaixin.CONSUMER_SECRET = appSecret;
        kaixin = com.fenrilin.api.kaixin.connect.Kaixin.getInstance();
        try {
            // Relies on the request token and secret kept in the singleton by a prior getUrl call,
            // and on the oauth_verifier query parameter of the callback uri.
            if (kaixin.getAccessToken(context, kaixin.getRequestToken(), kaixin.getRequestTokenSecret(), uri.getQueryParameter("oauth_verifier"))) {
                // The token pair is written to shared preferences by this class's override and
                // separately saved to the token store below with no expiry time, before the
                // verify-success event fires.
                setAccessTokenAndSecret(kaixin.getAccessToken(), kaixin.getAccessTokenSecret(), null);
                TokenInfo accessToken = new TokenInfo(appKey, kaixin.getAccessToken(), kaixin.getAccessTokenSecret(), null, PlatformType.KAIXIN);
                BSTokenInfo.getInstance(context).saveTokenInfo(context, accessToken);
                BShareMessageDispatcher.fireVerifySuccess(PlatformType.KAIXIN, accessToken);
                return accessToken;
            }
        } catch (IOException e) {
            Log.e("bshare", "access token", e);
        }
        // Reached when the exchange returns false or throws, so both cases fire a verify error and
        // return null.
        BShareMessageDispatcher.fireVerifyError(PlatformType.KAIXIN);
        return null;
    }

    @Override
    public UserInfo retrieveUserInfo(Context context, TokenInfo tokenInfo) {
        UserInfo userInfo = null;
        String response;
        try {
            com.fenrilin.api.kaixin.connect.Kaixin.CONSUMER_KEY = appKey;
            com.fenrilin.api.kaixin.connect.Kaixin.CONSUMER_SECRET = appSecret;
            kaixin = com.fenrilin.api.kaixin.connect.Kaixin.getInstance();
            response = kaixin.request(context, "/users/me.json", null, "GET");

            JSONObject resObj = new JSONObject(response);
            userInfo = new UserInfo();
            // getString throws when "name" or "uid" is missing, which lands in the catch blocks
            // and yields null.
            userInfo.setNickname(resObj.getString("name"));
            userInfo.setPlatform(PlatformType.KAIXIN);
            userInfo.setUserId(resObj.getString("uid"));
            BSUserInfo.getInstance(context).saveUserInfo(context, userInfo);
            // The stored token record is replaced by a copy that adds the user ID, so later
            // lookups know whose token it is.
            BSTokenInfo.getInstance(context).updateTokenInfo(context, tokenInfo,
                    new TokenInfo(tokenInfo.getAppKey(), tokenInfo.getToken(), tokenInfo.getTokenSecret(), tokenInfo.getExpiredTime(),
                            userInfo.getUserID(), PlatformType.KAIXIN));
            // save it to cache so that we can read it don't care of session
            BSUtils
                    .getSharedPreference(context)
                    .edit()
                    .putString(getPlatformType().getPlatformId() + "_user_id", userInfo.getUserID())
                    .putString(getPlatformType().getPlatformId() + "_user_name", userInfo.getNickname()).commit();
            return userInfo;
        } catch (JSONException e) {
            Log.e("bshare", "json exception", e);
        } catch (Exception e) {
            Log.e("bshare", "exception", e);
        }
        // Null whenever the lookup or saving it fails.
        return null;
    }

    /**
     * Reloads the pair from the preference keys written by the three-argument overload; either
     * becomes null when nothing was saved.
     */
    @Override
    public void setAccessTokenAndSecret(Context context) {
        SharedPreferences sp = BSUtils.getSharedPreference(context);

        accessToken = sp.getString(getPlatformType().getPlatformId() + "_access_token", null);
        accessTokenSecret = sp.getString(getPlatformType().getPlatformId() + "_access_token_secret", null);

    }

    @Override
    public void setAccessTokenAndSecret(String token, String tokenSecret, String expiredTime) {
        accessToken = token;
        accessTokenSecret = tokenSecret;
        if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(tokenSecret)) {
            BSUtils
                    .getSharedPreference(getContext())
                    .edit()
                    .putString(getPlatformType().getPlatformId() + "_access_token", token)
                    .putString(getPlatformType().getPlatformId() + "_access_token_secret", tokenSecret).commit();
        }
    }

    @Override
    public void setShareItem(BSShareItem shareItem) {
        this.shareItem = shareItem;
    }

    @Override
    public void setupAppkeyAndSecret(String appKey, String appSecret) {
        this.appKey = appKey;
        this.appSecret = appSecret;
    }

    @Override
    public ShareResult shareDoing() {
        try {
            kaixin = com.fenrilin.api.kaixin.connect.Kaixin.getInstance();
            com.fenrilin.api.kaixin.connect.Kaixin.CONSUMER_KEY = appKey;
            com.fenrilin.api.kaixin.connect.Kaixin.CONSUMER_SECRET = appSecret;
            kaixin.setAccessToken(accessToken);
            kaixin.setAccessTokenSecret(accessTokenSecret);
            Bundle parameters = new Bundle();
            parameters.putString("content", shareContent);
            Map<String, Object> photos = new HashMap<String, Object>();
            // The image stream is sent under the "filename" key only when shareBegin found image
            // bytes.
            if (img != null) {
                photos.put("filename", new ByteArrayInputStream(img));
            }
            String resAsString = kaixin.uploadContent(getContext(), RESTAPI_INTERFACE_POSTRECORD, parameters, photos);
            // Outcome: a null response or a parsed API error fails, with the error as the result;
            // otherwise the raw response becomes the result and success requires a record ID above
            // zero. Any exception also fails.
            if (resAsString == null) {
                sr.setSuccess(false);
            } else {
                KaixinError httpError = Util.parseRequestError(resAsString);
                if (httpError != null) {
                    sr.setSuccess(false);
                    sr.setResult(httpError);
                } else {
                    // success check
                    long rid = getRecordID(resAsString);
                    sr.setSuccess(true);
                    // if record id is not exist, then set api as false
                    sr.setResult(resAsString);
                    if (rid <= 0) {
                        sr.setSuccess(false);
                    }
                }
            }
        } catch (Exception e) {
            Log.e("bshare", "exception", e);
            sr.setSuccess(false);
        }
        return sr;
    }

    @Override
    public boolean validation(boolean showDialog) {
        // Returns true only when both the access token and secret are non-empty; otherwise it
        // opens the authorize dialog or, without a dialog, fires a verify error, and returns
        // false.
        if (TextUtils.isEmpty(accessToken) || TextUtils.isEmpty(accessTokenSecret)) {
            if (showDialog) {
                com.fenrilin.api.kaixin.connect.Kaixin.CONSUMER_KEY = appKey;
                com.fenrilin.api.kaixin.connect.Kaixin.CONSUMER_SECRET = appSecret;
                dialog = new AuthorizeDialog(getContext(), this);
                dialog.show();
            } else {
                BShareMessageDispatcher.fireVerifyError(PlatformType.KAIXIN);
            }
            return false;
        } else {
            return true;
        }
    }

}
