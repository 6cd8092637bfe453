/*
 * Contract every share target implements: credential setup, validation, authorization URL and
 * callback handling, user lookup and the share() entry point.
 */
package com.fenrilin.platform;

import android.content.Context;
import android.net.Uri;

import com.fenrilin.core.BSShareItem;
import com.fenrilin.core.PlatformType;
import com.fenrilin.core.TokenInfo;
import com.fenrilin.core.UserInfo;

import java.io.Serializable;

public interface Platform extends Serializable {

    void setupAppkeyAndSecret(String appKey, String appSecret);

    void setAccessTokenAndSecret(Context context);

    void setAccessTokenAndSecret(String accessToken, String accessTokenSecret, String expiredTime);

    void setTokenInfo(TokenInfo tokenInfo);

    void setShareItem(BSShareItem shareItem);

    BSShareItem getShareItem();

    /**
     * Returns whether the platform can share now; with showDialog true an implementation may open
     * an authorization dialog instead.
     */
    boolean validation(boolean showDialog);

    String getUserName(Context context);

    PlatformType getPlatformType();

    UserInfo retrieveUserInfo(Context context, TokenInfo tokenInfo);

    TokenInfo retrieveTokenInfo(Context context, Uri uri);

    String getCallbackUrl();

    String getUrl();

    void share();
}
