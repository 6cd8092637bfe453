/*
 * Holds the process-wide sharing settings: per-platform app keys, secrets and tokens, OAuth
 * switches, display flags, the platforms offered in the share and more lists, and the dialog
 * builder. instance() creates the single object lazily, and its constructor runs init, so every
 * default is in place before the first caller sees it. Setters store values exactly as given, with
 * no checks, and getters return the stored references. getShareList is the only getter that
 * replaces a missing value.
 */
package com.fenrilin.core;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 
 * The global configuration of Bshare
 * 
 * 
 */
public class Config {

    /**
     * Created on the first call to instance() and held in this static field; nothing in this class
     * resets it.
     */
    private static Config mSingletonInstance;

    /**
     * The app keys, secrets, access tokens and access secrets for each platform start as null.
     * init sets none of them, so they stay null until a setter is called.
     */
    private String kaixinAppkey;

    private String kaixinAppSecret;

    private String kaixinAccessSecret;

    private String kaixinAccessToken;

    private String qqmbAccessSecret;

    private String qqmbAccessToken;

    private String qqmbAppkey;

    private String qqmbAppSecret;

    private String renrenAccessSecret;

    private String renrenAccessToken;

    private String renrenAppkey;

    private String renrenAppSecret;

    private String sinaAccessSecret;

    private String sinaAccessToken;

    private String sinaAppkey;

    private String sinaAppSecret;

    /**
     * The only URL field with a default; init sets it and setSinaCallbackUrl replaces it.
     */
    private String sinaCallbackUrl;

    private String sohuAccessSecret;

    private String sohuAccessToken;

    private String sohuAppkey;

    private String sohuAppSecret;

    private String wechatAppId;

    /**
     * Stays null until setPublisherUUID is called; init gives it no default.
     */
    private String publisherUUID;

    /**
     * Both action strings get defaults in init and can be replaced through their public setters.
     */
    private String shareEditorAction;

    private String moreAction;

    /**
     * The default is a fixed-size list from Arrays.asList: its elements can be replaced, but
     * adding or removing elements throws UnsupportedOperationException.
     */
    private List<PlatformType> shareList;

    /**
     * Unlike shareList, a null stored here is returned as null by getMoreList.
     */
    private List<PlatformType> moreList;

    /**
     * Defaults to a new BShareDialogBuilder created in init; setDialogBuilder replaces it, and
     * also accepts null.
     */
    private BShareDialogBuilder dialogBuilder;

    private boolean autoCloseShareList;

    private boolean needStatistics;

    private boolean showUserEditor;

    private boolean showCustomized;

    private boolean shouldTrackBackClick;

    /**
     * All five OAuth switches start as true in init.
     */
    private boolean shouldUseKaixinOauth;

    private boolean shouldUseQQMBOauth;

    private boolean shouldUseRenrenOauth;

    private boolean shouldUseSinaOauth;

    private boolean shouldUseSohuOauth;

    private boolean shouldDisplayMore;

    private boolean singleShareMode;

    private boolean sendToWeChatPengyou;

    /**
     * Get singleton instance
     */
    public static synchronized Config instance() {
        // synchronized so that two threads making the first call cannot each create an instance
        // and end up with different settings.
        if (mSingletonInstance == null) {
            mSingletonInstance = new Config();
        }
        return mSingletonInstance;
    }

    /**
     * singleton config, init default config
     */
    private Config() {
        // init runs inside the constructor, which instance() calls while holding the class lock,
        // so no caller can see a half-initialised object.
        init();
    }

    /**
     * set default config
     */
    private void init() {
        this.setSingleShareMode(true);
        this.setShouldUseKaixinOauth(true);
        this.setShouldUseQQMBOauth(true);
        this.setShouldUseRenrenOauth(true);
        this.setShouldUseSinaOauth(true);
        this.setShouldUseSohuOauth(true);
        this.setShouldDisplayMore(true);
        this.setAutoCloseShareList(false);
        this.setShouldTrackBackClick(true);
        this.setNeedStatistics(true);
        this.setShowUserEditor(true);
        this.setShowCustomized(false);
        this.setSendToWeChatPengyou(false);
        this.setMoreAction("bshare.share.more");
        this.setShareEditorAction("bshare.share.editor");
        this.setSinaCallbackUrl("http://www.sharing.example");
        this.setDialogBuilder(new BShareDialogBuilder());
        // MORE is the last entry in the default share list. SMS also appears in the default more
        // list, so it can be offered in both.
        this.setShareList(Arrays.asList(new PlatformType[] { PlatformType.KAIXIN, PlatformType.RENREN,
                PlatformType.SINAMINIBLOG, PlatformType.QQMB, PlatformType.SOHUMINIBLOG, PlatformType.SMS,
                PlatformType.MORE }));
        this.setMoreList(Arrays.asList(new PlatformType[] { PlatformType.EMAIL, PlatformType.SMS, PlatformType.QZONE,
                PlatformType.QQXIAQYOU, PlatformType.NETEASEMB, PlatformType.BAIDUCANG, PlatformType.BAIDUHI,
                PlatformType.IFENGMB, PlatformType.TWITTER, PlatformType.FACEBOOK, PlatformType.BGOOGLE,
                PlatformType.DELICIOUS, PlatformType.EVERNOTE}));
    }

    /**
     * showCustomized, showUserEditor and singleShareMode have only private setters, so init is the
     * only place in this class that changes them.
     */
    private void setShowCustomized(boolean showCustomized) {
        this.showCustomized = showCustomized;
    }

    private void setShowUserEditor(boolean showUserEditor) {
        this.showUserEditor = showUserEditor;
    }

    private void setSingleShareMode(boolean singleShareMode) {
        this.singleShareMode = singleShareMode;
    }

    /**
     * Returns whatever was last set, which is null only after setDialogBuilder(null).
     */
    public BShareDialogBuilder getDialogBuilder() {
        return dialogBuilder;
    }

    public String getKaixinAccessSecret() {
        return kaixinAccessSecret;
    }

    public String getKaixinAccessToken() {
        return kaixinAccessToken;
    }

    public String getKaixinAppSecret() {
        return kaixinAppSecret;
    }

    public String getKaixinAppkey() {
        return kaixinAppkey;
    }

    public String getMoreAction() {
        return moreAction;
    }

    /**
     * Returns the stored list itself, so changes made through the returned list alter the
     * configuration.
     */
    public List<PlatformType> getMoreList() {
        return moreList;
    }

    public String getPublisherUUID() {
        return publisherUUID;
    }

    public String getQQMBAccessSecret() {
        return qqmbAccessSecret;
    }

    public String getQQMBAccessToken() {
        return qqmbAccessToken;
    }

    public String getQQMBAppSecret() {
        return qqmbAppSecret;
    }

    public String getQQMBAppkey() {
        return qqmbAppkey;
    }

    public String getRenrenAccessSecret() {
        return renrenAccessSecret;
    }

    public String getRenrenAccessToken() {
        return renrenAccessToken;
    }

    public String getRenrenAppSecret() {
        return renrenAppSecret;
    }

    public String getRenrenAppkey() {
        return renrenAppkey;
    }

    public String getShareEditorAction() {
        return shareEditorAction;
    }

    public List<PlatformType> getShareList() {
        // A null list, as left by setShareList(null), is replaced once by a new empty ArrayList.
        // That list is stored and returned on later calls, so this getter never returns null.
        // Unlike the default list, this replacement accepts add and remove.
        if (shareList == null) {
            shareList = new ArrayList<PlatformType>(0);
        }
        return shareList;
    }

    public String getSinaAccessSecret() {
        return sinaAccessSecret;
    }

    public String getSinaAccessToken() {
        return sinaAccessToken;
    }

    public String getSinaAppSecret() {
        return sinaAppSecret;
    }

    public String getSinaAppkey() {
        return sinaAppkey;
    }

    public String getSinaCallbackUrl() {
        return sinaCallbackUrl;
    }

    public String getSohuAccessSecret() {
        return sohuAccessSecret;
    }

    public String getSohuAccessToken() {
        return sohuAccessToken;
    }

    public String getSohuAppSecret() {
        return sohuAppSecret;
    }

    public String getSohuAppkey() {
        return sohuAppkey;
    }

    /**
     * Read by BaseWXEntryActivity.onCreate to create and register the WeChat API.
     */
    public String getWechatAppId() {
        return wechatAppId;
    }

    public boolean isAutoCloseShareList() {
        return autoCloseShareList;
    }

    public boolean isNeedStatistics() {
        return needStatistics;
    }

    public boolean isSendToWeChatPengyou() {
        return sendToWeChatPengyou;
    }

    public boolean isShouldDisplayMore() {
        return shouldDisplayMore;
    }

    public boolean isShouldTrackBackClick() {
        return shouldTrackBackClick;
    }

    public boolean isShouldUseKaixinOauth() {
        return shouldUseKaixinOauth;
    }

    public boolean isShouldUseQQMBOauth() {
        return shouldUseQQMBOauth;
    }

    public boolean isShouldUseRenrenOauth() {
        return shouldUseRenrenOauth;
    }

    public boolean isShouldUseSinaOauth() {
        return shouldUseSinaOauth;
    }

    public boolean isShouldUseSohuOauth() {
        return shouldUseSohuOauth;
    }

    public void setAutoCloseShareList(boolean autoCloseShareList) {
        this.autoCloseShareList = autoCloseShareList;
    }

    /**
     * Set customized dialog view
     * 
     * @param dialogBuilder
     */
    public void setDialogBuilder(BShareDialogBuilder dialogBuilder) {
        this.dialogBuilder = dialogBuilder;
    }

    public void setKaixinAccessSecret(String kaixinAccessSecret) {
        this.kaixinAccessSecret = kaixinAccessSecret;
    }

    public void setKaixinAccessToken(String kaixinAccessToken) {
        this.kaixinAccessToken = kaixinAccessToken;
    }

    /**
     * Sets both values in one call, the same as calling setKaixinAccessToken and then
     * setKaixinAccessSecret. The other AppkeyAndAppSecret and AccessTokenAndAccessSecret setters
     * below follow the same pattern for their own platform.
     */
    public void setKaixinAccessTokenAndAccessSecret(String kaixinAccessToken, String kaixinAccessSecret) {
        this.kaixinAccessToken = kaixinAccessToken;
        this.kaixinAccessSecret = kaixinAccessSecret;
    }

    public void setKaixinAppSecret(String kaixinAppSecret) {
        this.kaixinAppSecret = kaixinAppSecret;
    }

    public void setKaixinAppkey(String kaixinAppkey) {
        this.kaixinAppkey = kaixinAppkey;
    }

    public void setKaixinAppkeyAndAppSecret(String kaixinAppkey, String kaixinAppSecret) {
        this.kaixinAppkey = kaixinAppkey;
        this.kaixinAppSecret = kaixinAppSecret;
    }

    public void setMoreAction(String moreAction) {
        this.moreAction = moreAction;
    }

    /**
     * Stores the caller's list by reference, so later changes to that list show up through
     * getMoreList.
     */
    public void setMoreList(List<PlatformType> moreList) {
        this.moreList = moreList;
    }

    /**
     * Whether to collect statistics
     * 
     * @param needStatistics
     */
    public void setNeedStatistics(boolean needStatistics) {
        this.needStatistics = needStatistics;
    }

    /**
     * Publisher UUID
     * 
     * @param publisherUUID
     */
    public void setPublisherUUID(String publisherUUID) {
        this.publisherUUID = publisherUUID;
    }

    public void setQQMBAccessSecret(String qqmbAccessSecret) {
        this.qqmbAccessSecret = qqmbAccessSecret;
    }

    public void setQQMBAccessToken(String qqmbAccessToken) {
        this.qqmbAccessToken = qqmbAccessToken;
    }

    public void setQQMBAccessTokenAndAccessSecret(String qqmbAccessToken, String qqmbAccessSecret) {
        this.qqmbAccessToken = qqmbAccessToken;
        this.qqmbAccessSecret = qqmbAccessSecret;
    }

    public void setQQMBAppSecret(String qqmbAppSecret) {
        this.qqmbAppSecret = qqmbAppSecret;
    }

    public void setQQMBAppkey(String qqmbAppkey) {
        this.qqmbAppkey = qqmbAppkey;
    }

    public void setQQMBAppkeyAndAppSecret(String qqmbAppkey, String qqmbAppSecret) {
        this.qqmbAppkey = qqmbAppkey;
        this.qqmbAppSecret = qqmbAppSecret;
    }

    public void setRenrenAccessSecret(String renrenAccessSecret) {
        this.renrenAccessSecret = renrenAccessSecret;
    }

    public void setRenrenAccessToken(String renrenAccessToken) {
        this.renrenAccessToken = renrenAccessToken;
    }

    public void setRenrenAccessTokenAndAccessSecret(String renrenAccessToken, String renrenAccessSecret) {
        this.renrenAccessToken = renrenAccessToken;
        this.renrenAccessSecret = renrenAccessSecret;
    }

    public void setRenrenAppSecret(String renrenAppSecret) {
        this.renrenAppSecret = renrenAppSecret;
    }

    public void setRenrenAppkey(String renrenAppkey) {
        this.renrenAppkey = renrenAppkey;
    }

    public void setRenrenAppkeyAndAppSecret(String renrenAppkey, String renrenAppSecret) {
        this.renrenAppkey = renrenAppkey;
        this.renrenAppSecret = renrenAppSecret;
    }

    /**
     * Whether to send to Wechat pengyou
     * 
     * @param sendToWeChatPengyou
     */
    public void setSendToWeChatPengyou(boolean sendToWeChatPengyou) {
        this.sendToWeChatPengyou = sendToWeChatPengyou;
    }

    /**
     * Setup the Action you wanna use for your share editor<br>
     * Default value [bshare.share.editor]
     * 
     * @param shareAction
     */
    public void setShareEditorAction(String shareAction) {
        this.shareEditorAction = shareAction;
    }

    /**
     * Setup the platforms you wanna use in share list<br>
     * Default [KAIXIN, RENREN, SINAMINIBLOG, QQMB, SOHUMINIBLOG, SMS, MORE]
     * 
     * @param shareList
     */
    public void setShareList(List<PlatformType> shareList) {
        // Stores the reference as given; null is accepted, and getShareList then turns it into an
        // empty list.
        this.shareList = shareList;
    }

    public void setShouldDisplayMore(boolean shouldDisplayMore) {
        this.shouldDisplayMore = shouldDisplayMore;
    }

    /**
     * Whether to track back clicks
     * 
     * @param shouldTrackBackClick
     */
    public void setShouldTrackBackClick(boolean shouldTrackBackClick) {
        this.shouldTrackBackClick = shouldTrackBackClick;
    }

    public void setShouldUseKaixinOauth(boolean shouldUseKaixinOauth) {
        this.shouldUseKaixinOauth = shouldUseKaixinOauth;
    }

    public void setShouldUseQQMBOauth(boolean shouldUseQQMBOauth) {
        this.shouldUseQQMBOauth = shouldUseQQMBOauth;
    }

    public void setShouldUseRenrenOauth(boolean shouldUseRenrenOauth) {
        this.shouldUseRenrenOauth = shouldUseRenrenOauth;
    }

    public void setShouldUseSinaOauth(boolean shouldUseSinaOauth) {
        this.shouldUseSinaOauth = shouldUseSinaOauth;
    }

    public void setShouldUseSohuOauth(boolean shouldUseSohuOauth) {
        this.shouldUseSohuOauth = shouldUseSohuOauth;
    }

    public void setSinaAccessSecret(String sinaAccessSecret) {
        this.sinaAccessSecret = sinaAccessSecret;
    }

    public void setSinaAccessToken(String sinaAccessToken) {
        this.sinaAccessToken = sinaAccessToken;
    }

    public void setSinaAccessTokenAndAccessSecret(String sinaAccessToken, String sinaAccessSecret) {
        this.sinaAccessToken = sinaAccessToken;
        this.sinaAccessSecret = sinaAccessSecret;
    }

    public void setSinaAppSecret(String sinaAppSecret) {
        this.sinaAppSecret = sinaAppSecret;
    }

    public void setSinaAppkey(String sinaAppkey) {
        this.sinaAppkey = sinaAppkey;
    }

    public void setSinaAppkeyAndAppSecret(String sinaAppkey, String sinaAppSecret) {
        this.sinaAppkey = sinaAppkey;
        this.sinaAppSecret = sinaAppSecret;
    }

    public void setSinaCallbackUrl(String sinaCallbackUrl) {
        this.sinaCallbackUrl = sinaCallbackUrl;
    }

    public void setSohuAccessSecret(String sohuAccessSecret) {
        this.sohuAccessSecret = sohuAccessSecret;
    }

    public void setSohuAccessToken(String sohuAccessToken) {
        this.sohuAccessToken = sohuAccessToken;
    }

    public void setSohuAccessTokenAndAccessSecret(String sohuAccessToken, String sohuAccessSecret) {
        this.sohuAccessToken = sohuAccessToken;
        this.sohuAccessSecret = sohuAccessSecret;
    }

    public void setSohuAppSecret(String sohuAppSecret) {
        this.sohuAppSecret = sohuAppSecret;
    }

    public void setSohuAppkey(String sohuAppkey) {
        this.sohuAppkey = sohuAppkey;
    }

    public void setSohuAppkeyAndAppSecret(String sohuAppkey, String sohuAppSecret) {
        this.sohuAppkey = sohuAppkey;
        this.sohuAppSecret = sohuAppSecret;
    }

    /**
     * Must be set before WeChat launches the entry activity, because that activity's onCreate
     * reads it.
     */
    public void setWechatAppId(String wechatAppId) {
        this.wechatAppId = wechatAppId;
    }

}
