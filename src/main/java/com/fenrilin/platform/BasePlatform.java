/*
 * Base for share targets that holds credentials and share state and runs one fixed share sequence.
 * share() calls shareBegin() to derive img and shareContent from the share item, fires the start
 * event, calls the subclass's shareDoing(), fires the complete event and finally posts statistics
 * in shareComplete(). Credentials set through setupAppkeyAndSecret, setTokenInfo or
 * setAccessTokenAndSecret live in fields that subclasses read while sharing. Subclasses mutate and
 * return the single ShareResult in sr, so it is reused across shares.
 */
package com.fenrilin.platform;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.fenrilin.ShareStatistic;
import com.fenrilin.core.BSShareItem;
import com.fenrilin.core.BSTokenInfo;
import com.fenrilin.core.BShareMessageDispatcher;
import com.fenrilin.core.Config;
import com.fenrilin.core.PlatformType;
import com.fenrilin.core.ShareResult;
import com.fenrilin.core.TokenInfo;
import com.fenrilin.core.UserInfo;
import com.fenrilin.utils.BSUtils;

import java.lang.ref.WeakReference;

abstract class BasePlatform implements Platform {

    private static final long serialVersionUID = -246888048428597763L;

    /**
     * Held weakly so a platform object does not keep an Activity alive; getContext() then returns
     * null once that Context has been collected.
     */
    protected WeakReference<Context> ctx;

    protected ShareResult sr;

    protected String userID;

    protected String expiredTime;

    protected String accessToken;

    protected String accessTokenSecret;

    protected Dialog dialog;

    protected BSShareItem shareItem;

    protected String appKey;

    protected String appSecret;

    protected byte[] img;

    protected String shareContent;

    public BasePlatform(Context context) {
        ctx = new WeakReference<Context>(context);
        sr = new ShareResult(false, null);
    }

    /**
     * 分享开始
     */
    protected void fireOnShareBegin(PlatformType platformType, BSShareItem item) {
        BShareMessageDispatcher.fireShareStart(platformType, item);
    }

    /**
     * 分享完成
     */
    protected void fireOnShareComplete(PlatformType platformType, ShareResult result) {
        if (null != result) {
            BShareMessageDispatcher.fireShareComplete(platformType, result);
        }
    }

    public void setupAppkeyAndSecret(String appKey, String appSecret) {
        this.appKey = appKey;
        this.appSecret = appSecret;
    }

    public void setAccessTokenAndSecret(String token, String tokenSecret, String expiredTime) {
        this.accessToken = token;
        this.accessTokenSecret = tokenSecret;
        this.expiredTime = expiredTime;
        // The token is saved to the token store only when no entry for it exists yet, so repeated
        // calls with one token add no duplicates; the entry uses the current appKey, so
        // setupAppkeyAndSecret should run first.
        if (BSTokenInfo.getInstance(getContext()).getTokenInfoByToken(getContext(), token) == null) {
            BSTokenInfo.getInstance(getContext()).saveTokenInfo(getContext(), new TokenInfo(appKey, accessToken, accessTokenSecret, expiredTime,
                    getPlatformType()));
        }
    }

    public String getCallbackUrl() {
        return "http://localhost/share";
    }

    public UserInfo retrieveUserInfo(Context context, TokenInfo tokenInfo) {
        return null;
    }

    public TokenInfo retrieveTokenInfo(Context context, Uri uri) {
        return null;
    }

    protected Context getContext() {
        return ctx.get();
    }

    protected String getUserID(Context context) {
        // The in-memory ID from setTokenInfo wins; otherwise the ID cached under
        // "<platformId>_user_id" is read, giving "" when none was cached.
        if (!TextUtils.isEmpty(userID)) {
            return userID;
        }
        return BSUtils.getSharedPreference(context)
                .getString(getPlatformType().getPlatformId() + "_user_id", "");
    }

    public void setAccessTokenAndSecret(Context context) {

    }

    public String getUserName(Context context) {
        return null;
    }

    public void setShareItem(BSShareItem shareItem) {
        this.shareItem = shareItem;
    }

    public BSShareItem getShareItem() {
        return shareItem;
    }

    public void setTokenInfo(TokenInfo tokenInfo) {
        // Token values are copied only when the token carries a non-empty app key equal to this
        // platform's appKey; otherwise all four fields are cleared, so a token from another app
        // never leaves old credentials behind. tokenInfo must be non-null.
        if (!TextUtils.isEmpty(tokenInfo.getAppKey()) && TextUtils.equals(tokenInfo.getAppKey(), appKey)) {
            this.userID = tokenInfo.getUserID();
            this.accessToken = tokenInfo.getToken();
            this.accessTokenSecret = tokenInfo.getTokenSecret();
            this.expiredTime = tokenInfo.getExpiredTime();
        } else {
            this.userID = null;
            this.accessToken = null;
            this.accessTokenSecret = null;
            this.expiredTime = null;
        }
    }

    public void share() {
        ShareResult sr = null;
        // 准备分享
        if (shareBegin()) {
            fireOnShareBegin(getPlatformType(), shareItem);
            // 开始分享
            sr = shareDoing();
        } else {
            // When preparation fails no start event fires, but the complete event and
            // shareComplete still run with this failed result.
            sr = new ShareResult(false, "init error");
        }
        // 分享结束
        fireOnShareComplete(getPlatformType(), sr);
        // 处理分享结果
        shareComplete(sr);
    }

    protected boolean shareBegin() {
        if (shareItem == null) {
            return false;
        } else {
            img = shareItem.getImg();
            shareContent = shareItem.getContent();
            String url = null;
            if (Config.instance().isShouldTrackBackClick()) {
                url = shareItem.getTrackUrl(getPlatformType().getPlatformId());
            } else {
                url = shareItem.getUrl();
            }
            // Example: empty content, title "News" and url "u" give "News u". With tracking on,
            // the tracking URL is used here and also replaces every occurrence of the plain URL
            // inside user-written content.
            if (TextUtils.isEmpty(shareContent)) {
                shareContent = shareItem.getTitle() + " " + url;
            } else {
                if (Config.instance().isShouldTrackBackClick() && !TextUtils.isEmpty(shareItem.getUrl())) {
                    shareContent = shareContent.replace(shareItem.getUrl(), url);
                }
            }
            return true;
        }
    }

    protected abstract ShareResult shareDoing();

    /**
     * 分享成功后提交统计
     */
    protected void shareComplete(ShareResult sr) {
        // Statistics are posted only for a successful result and only when Config enables them;
        // the user ID comes from getUserID.
        if (sr != null && sr.isSuccess() && Config.instance().isNeedStatistics()) {
            ShareStatistic.postShareStatistic(getPlatformType(), shareItem, getUserID(getContext()));
        }
    }

}
