package com.fenrilin;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.fenrilin.activity.AuthorizationActivity;
import com.fenrilin.api.renren.connect.AccessTokenManager;
import com.fenrilin.api.renren.connect.Util;
import com.fenrilin.core.BSShareItem;
import com.fenrilin.core.BSTokenInfo;
import com.fenrilin.core.BShareHandler;
import com.fenrilin.core.BShareMessageDispatcher;
import com.fenrilin.core.Config;
import com.fenrilin.core.DefaultHandler;
import com.fenrilin.core.PlatformType;
import com.fenrilin.core.ShareResult;
import com.fenrilin.platform.EMail;
import com.fenrilin.platform.GeneralPlatform;
import com.fenrilin.platform.Platform;
import com.fenrilin.platform.PlatformFactory;
import com.fenrilin.platform.SMS;
import com.fenrilin.platform.WeChat;
import com.fenrilin.utils.BSUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Entry point of the SDK. All dialog work is posted to a handler bound to the main looper, so
 * callers may invoke these methods from any thread.
 */
public class BShare {

	/**
	 * Created eagerly when the class loads. instance(Context) only fills in the device id and
	 * registers WeChat before returning this same object.
	 */
	private static BShare instance = new BShare();

	/**
	 * Static, so the last value set through allowVerify(boolean) applies to every share call in
	 * the process. It is handed to Platform.validation before each share.
	 */
	private static boolean allowVerify = true;

	/**
	 * The dialog currently shown, if any. These fields are read and cleared only on the main
	 * thread by BShareUIHandler and the window-close callbacks.
	 */
	static Dialog moreList, shareList;

	static final int HIDE_SHARE_LIST = 0X01;
	static final int DISMISS_SHARE_LIST = 0x02;
	static final int HIDE_MORE_LIST = 0x03;
	static final int SHOW_SHARE_LIST = 0x04;
	static final int SHOW_MORE_LIST = 0x05;
	static final int DISMISS_MORE_LIST = 0x06;
	static final int GEN_SHOW = 0x07;
	static final int SHOW_CUSTOMIZED = 0x09;

	/**
	 * Bound to the main looper rather than the caller's looper, so dialogs are always built and
	 * shown on the UI thread, even when a request comes from a worker thread.
	 */
	private Handler UI_HANDLER = new BShareUIHandler(Looper.getMainLooper());

	private BShare() {
	}

	/**
	 * Provide the shared instance of BShare SDK, all the invoke to BShare SDK
	 * should use the interface returned by this method. Please note that
	 * BShare.share may use an independent thread to share this out, so the
	 * share method can return immediately
	 * 
	 * @return return reference of BShare
	 */
	public static BShare instance(Context context) {
		// The device id is resolved once per process. Later calls skip the preference read but
		// still register WeChat every time.
		if (TextUtils.isEmpty(ShareStatistic.deviceId)) {
			SharedPreferences prefs = BSUtils.getSharedPreference(context);
			String uuid;
			// A uuid is stored only when it is non-empty, so an empty result is generated again on
			// the next process start instead of being cached.
			if (!prefs.contains("uuid")) {
				uuid = BSUtils.getUUID(context);
				if (!TextUtils.isEmpty(uuid)) {
					prefs.edit().putString("uuid", uuid).commit();
				}
			} else {
				uuid = prefs.getString("uuid", "");
			}
			ShareStatistic.deviceId = uuid;
		}
		// Registration runs on every call, not only the first, so the WeChat app id from Config
		// must be set before instance() is first used.
		WeChat.registerWeChat(context, Config.instance().getWechatAppId());
		return instance;
	}

	/**
	 * Clear the registered BShare handler
	 */
	public void clearBShareHandler() {
		BShareMessageDispatcher.clearHandler();
	}

	/**
	 * Dismiss the "more" list
	 */
	public void dismissMoreList() {
		UI_HANDLER.sendEmptyMessage(DISMISS_MORE_LIST);
	}

	/**
	 * Dismiss the share list
	 */
	public void dismissShareList() {
		UI_HANDLER.sendEmptyMessage(DISMISS_SHARE_LIST);
	}

	/**
	 * Get the global configuration of this time
	 * 
	 * @return the global configuration
	 */
	public Config getBShareSDKConfig() {
		return Config.instance();
	}

	/**
	 * Get a list of platform that user have already bind
	 * 
	 * @param context
	 * @return a List of the platform that is available for user that binded
	 */
	public List<PlatformType> getBindedAccount(Context context) {
		// Checks five fixed platforms, in this order, against stored access tokens. Platforms not
		// listed here never appear, even if a token is stored for them.
		List<PlatformType> list = new ArrayList<PlatformType>(5);

		if (isBindAccount(context, PlatformType.SINAMINIBLOG)) {
			list.add(PlatformType.SINAMINIBLOG);
		}
		if (isBindAccount(context, PlatformType.SOHUMINIBLOG)) {
			list.add(PlatformType.SOHUMINIBLOG);
		}
		if (isBindAccount(context, PlatformType.QQMB)) {
			list.add(PlatformType.QQMB);
		}
		if (isBindAccount(context, PlatformType.KAIXIN)) {
			list.add(PlatformType.KAIXIN);
		}
		if (isBindAccount(context, PlatformType.RENREN)) {
			list.add(PlatformType.RENREN);
		}
		return list;
	}

	/**
	 * Get a list of platform that user did not bind
	 * 
	 * @param context
	 * @return a List of the platform that is available for user that unbinded
	 */
	public List<PlatformType> getUnbindedAccount(Context context) {
		// Complement of getBindedAccount over the same five platforms. Each platform lands in
		// exactly one of the two lists.
		List<PlatformType> list = new ArrayList<PlatformType>(5);

		if (!isBindAccount(context, PlatformType.SINAMINIBLOG)) {
			list.add(PlatformType.SINAMINIBLOG);
		}
		if (!isBindAccount(context, PlatformType.SOHUMINIBLOG)) {
			list.add(PlatformType.SOHUMINIBLOG);
		}
		if (!isBindAccount(context, PlatformType.QQMB)) {
			list.add(PlatformType.QQMB);
		}
		if (!isBindAccount(context, PlatformType.KAIXIN)) {
			list.add(PlatformType.KAIXIN);
		}
		if (!isBindAccount(context, PlatformType.RENREN)) {
			list.add(PlatformType.RENREN);
		}
		return list;
	}

	/**
	 * Hide "more" list
	 */
	public void hideMoreList() {
		UI_HANDLER.sendEmptyMessage(HIDE_MORE_LIST);
	}

	/**
	 * Hide share list
	 */
	public void hideShareList() {
		UI_HANDLER.sendEmptyMessage(HIDE_SHARE_LIST);
	}

	public boolean isAllowVerify() {
		return allowVerify;
	}

	/**
	 * 
	 * @param context
	 * @param platform
	 * @return true if use have authorized for the <code>platform</code>,
	 *         otherwise false
	 */
	public boolean isBindAccount(Context context, PlatformType platform) {
		// A platform counts as bound only when a non-empty "<platformId>_access_token" preference
		// exists. The secret and expiry are not checked.
		String accessToken;
		SharedPreferences prefs = BSUtils.getSharedPreference(context);
		accessToken = prefs.getString(
				platform.getPlatformId() + "_access_token", null);
		return !TextUtils.isEmpty(accessToken);
	}

	/**
	 * Register BShare Handler to handle the default action of BShare SDK
	 * 
	 * @param handler
	 *            specify the call back action
	 */
	public void registerBShareHandler(BShareHandler handler) {
		BShareMessageDispatcher.registerHandler(handler);
	}

	/**
	 * Remove all the credential
	 * 
	 * @param context
	 */
	public void removeAllCredential(Context context) {
		// CookieSyncManager must exist before CookieManager is used on older Android versions.
		// Note that all WebView cookies are removed, not just those of the share platforms.
		CookieSyncManager.createInstance(context);
		CookieManager cookieManager = CookieManager.getInstance();
		cookieManager.removeAllCookie();
		BSTokenInfo.getInstance(context).removeAllTokenInfo(context);
		// Only SINAMINIBLOG has its "_expired_in" key cleared here. Expiry values saved by
		// addCredential for the other platforms remain after this call.
		BSUtils.getSharedPreference(context).edit()
				.remove(PlatformType.SINAMINIBLOG.getPlatformId() + "_access_token")
				.remove(PlatformType.SINAMINIBLOG.getPlatformId() + "_access_token_secret")
				.remove(PlatformType.SINAMINIBLOG.getPlatformId() + "_expired_in")
				.remove(PlatformType.SOHUMINIBLOG.getPlatformId() + "_access_token")
				.remove(PlatformType.SOHUMINIBLOG.getPlatformId() + "_access_token_secret")
				.remove(PlatformType.QQMB.getPlatformId() + "_access_token")
				.remove(PlatformType.QQMB.getPlatformId() + "_access_token_secret")
				.remove(PlatformType.KAIXIN.getPlatformId() + "_access_token")
				.remove(PlatformType.KAIXIN.getPlatformId() + "_access_token_secret")
				.remove(PlatformType.RENREN.getPlatformId() + "_access_token")
				.remove(PlatformType.RENREN.getPlatformId() + "_access_token_secret")
				.commit();
		// Renren keeps its own session through AccessTokenManager, so clearing the shared
		// preferences alone would leave it logged in.
		Util.clearCookies(context);
		new AccessTokenManager(context).clearPersistSession();
	}

	/**
	 * De-register about BShare handler
	 * 
	 * @param handler
	 *           specified BShareHandler to remove
	 */
	public void removeBShareHandler(BShareHandler handler) {
		BShareMessageDispatcher.unregisterHandler(handler);
	}

	/**
	 * Remove the credential specified by platform
	 * 
	 * @param context
	 * @param platform
	 *            specified that we need to remove the credential
	 */
	public void removeCredential(Context context, PlatformType platform) {
		// Like removeAllCredential, this clears every WebView cookie, so signing out one platform
		// also drops web logins for the others.
		CookieSyncManager.createInstance(context);
		CookieManager cookieManager = CookieManager.getInstance();
		cookieManager.removeAllCookie();
		BSTokenInfo.getInstance(context).removeTokenInfoByPlatform(context,
				platform);
		BSUtils.getSharedPreference(context).edit()
				.remove(platform.getPlatformId() + "_access_token")
				.remove(platform.getPlatformId() + "_access_token_secret")
				.remove(platform.getPlatformId() + "_expired_in").commit();
		// Only Renren needs the extra session and cookie clearing, because it keeps its own
		// AccessTokenManager store.
		if(platform == PlatformType.RENREN){
			Util.clearCookies(context);
			new AccessTokenManager(context).clearPersistSession();
		}
	}

	/**
	 * Start a share session for the <code>item</code>
	 * 
	 * @param context
	 *            specify the current context
	 * @param item
	 *            specify the content that you are going to share
	 */
	public void share(Context context, BSShareItem item) {
		share(context, item, null);
	}

	/**
	 * Start a share session for the <code>item</code>
	 * 
	 * @param context
	 *            specify the current context
	 * @param item
	 *            specify the content that you are going to share
	 * @param callback
	 *            need success and fail callback for your share action.
	 *            <b>Warning:</b> If callback is not provided, the share action
	 *            will be silent and the result will be unknown
	 * 
	 */
	@Deprecated
	public void share(final Context context, BSShareItem item,
			BShareHandler callback) {
		// The callback stays registered after the share. Callers remove it with
		// removeBShareHandler or clearBShareHandler.
		if (callback != null) {
			registerBShareHandler(callback);
		}
		ShareResult result = new ShareResult(false, null);
		PlatformType platformType = item.getPlatform();
		// With no platform, a failed ShareResult is sent to the registered handlers with a null
		// platform type, so they must accept null.
		if (platformType == null) {
			BShareMessageDispatcher.fireShareComplete(platformType, result);
			return;
		}
		List<Platform> platforms = new ArrayList<Platform>();
		final Platform platform = PlatformFactory.getPlatform(context,
				item.getPlatform());
		platform.setShareItem(item);
		// Loads the stored token for this platform from the context. The overloads taking explicit
		// keys do not do this.
		platform.setAccessTokenAndSecret(context);
		platforms.add(platform);

		for (Platform p : platforms) {
			// When validation fails, nothing is shared and this method reports nothing itself.
			if (p.validation(allowVerify)) {
				share(p);
			}
		}
	}

	@Deprecated
	public void share(Context context, BSShareItem item, String appKey,
			String secretKey) {
		share(context, item, appKey, secretKey, null);
	}

	@Deprecated
	public void share(Context context, BSShareItem item, String appKey,
			String secretKey, BShareHandler callback) {
		if (callback != null) {
			registerBShareHandler(callback);
		}
		ShareResult result = new ShareResult(false, null);
		PlatformType platformType = item.getPlatform();
		if (platformType == null) {
			BShareMessageDispatcher.fireShareComplete(platformType, result);
			return;
		}
		final Platform platform = PlatformFactory.getPlatform(context,
				item.getPlatform());
		// Caller-supplied app credentials replace the configured ones for this share only, on this
		// platform object.
		platform.setupAppkeyAndSecret(appKey, secretKey);
		platform.setShareItem(item);
		if (platform.validation(allowVerify)) {
			share(platform);
		}
	}

	@Deprecated
	public void share(Context context, BSShareItem item, String appKey,
			String secretKey, String accessToken, String accessTokenSecret,
			String expiredIn, BShareHandler callback) {
		if (callback != null) {
			registerBShareHandler(callback);
		}
		ShareResult result = new ShareResult(false, null);
		PlatformType platformType = item.getPlatform();
		if (platformType == null) {
			BShareMessageDispatcher.fireShareComplete(platformType, result);
			return;
		}
		final Platform platform = PlatformFactory.getPlatform(context,
				item.getPlatform());
		platform.setupAppkeyAndSecret(appKey, secretKey);
		// Explicit tokens are used as given and are not written to preferences. Use addCredential
		// to persist them.
		platform.setAccessTokenAndSecret(accessToken, accessTokenSecret,
				expiredIn);
		platform.setShareItem(item);
		if (platform.validation(allowVerify)) {
			share(platform);
		}
	}

	public void share(Context context, BSShareItem item, String appKey,
			String secretKey, String accessToken, String accessTokenSecret,
			String expiredIn) {
		share(context, item, appKey, secretKey, accessToken, accessTokenSecret,
				expiredIn, null);
	}

	/**
	 * General, e-mail and SMS platforms are posted to the main thread, which suggests their
	 * share() needs the UI thread. All other platforms share on a new background thread, so this
	 * method returns at once in every case.
	 */
	private void share(final Platform platform) {
		// General, e-mail and SMS platforms are shared on the UI thread
		if (platform instanceof GeneralPlatform | platform instanceof EMail
				| platform instanceof SMS) {

			Message message = UI_HANDLER.obtainMessage(GEN_SHOW);
			Bundle bundle = new Bundle();
			// The platform is put into the Bundle as a Serializable, so every Platform subclass
			// sent through here must implement Serializable.
			bundle.putSerializable("platform", platform);
			message.setData(bundle);
			UI_HANDLER.sendMessage(message);

		} else {
			new Thread(new Runnable() {
				@Override
				public void run() {
					platform.share();
				}
			}).start();
		}
	}

	/**
	 * Uses DefaultHandler when no handler is given, which differs from showMoreList, where the
	 * default is null.
	 */
	public void showMoreActivity(Context context, BSShareItem item) {
		showMoreActivity(context, item, new DefaultHandler());
	}

	public void showMoreActivity(Context context, BSShareItem item,
			BShareHandler handler) {
		if (handler != null) {
			registerBShareHandler(handler);
		}
		Intent intent = new Intent();
		intent.setAction(Config.instance().getMoreAction());
		// NEW_TASK is set so that a non-Activity context, such as the application context, can
		// start the activity.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("extras_share_item", item);
		context.startActivity(intent);
	}

	/**
	 * Show the "more" list to the user
	 * 
	 * @param context
	 * @param item
	 */
	public void showMoreList(Context context, BSShareItem item) {
		showMoreList(context, item, null);
	}

	/**
	 * Show the "more" list to the user
	 * 
	 * @param context
	 * @param item
	 * @param bshareHandler
	 *            need success and fail callback for your share action.
	 *            <b>Warning:</b> If callback is not provided, the share action
	 *            will be silent and the result will be unknown
	 */
	public void showMoreList(Context context, BSShareItem item,
			BShareHandler bshareHandler) {
		if (bshareHandler != null) {
			registerBShareHandler(bshareHandler);
		}
		// The context is passed in msg.obj, not in the bundle. The handler ignores the request if
		// either the context or the item is null.
		Message message = UI_HANDLER.obtainMessage(SHOW_MORE_LIST, context);
		Bundle bundle = new Bundle();
		bundle.putParcelable("shareItem", item);
		// A null handler is stored as well. BShareHandler is put in as a Parcelable.
		bundle.putParcelable("bshareHandler", bshareHandler);
		message.setData(bundle);
		UI_HANDLER.sendMessage(message);
	}

	/**
	 * Show the "more" list with the given platforms to the user
	 * 
	 * @param platforms
	 * @param context
	 * @param item
	 */
	public void showMoreList(List<PlatformType> platforms, Context context,
			BSShareItem item) {
		showMoreList(platforms, context, item, null);
	}

	/**
	 * Show the "more" list with the given platforms to the user
	 * 
	 * @param platforms
	 * @param context
	 * @param item
	 * @param bshareHandler
	 *            need success and fail callback for your share action.
	 *            <b>Warning:</b> If callback is not provided, the share action
	 *            will be silent and the result will be unknown
	 */
	public void showMoreList(List<PlatformType> platforms, Context context,
			BSShareItem item, BShareHandler bshareHandler) {
		if (bshareHandler != null) {
			registerBShareHandler(bshareHandler);
		}
		// Replaces the global more-list in Config, so the change affects every later showMoreList
		// call, not just this one.
		Config.instance().setMoreList(platforms);
		// The handler was already registered above and is registered again inside the delegate
		// call.
		showMoreList(context, item, bshareHandler);
	}

	public void showShareEditor(Context context, BSShareItem item) {
		showShareEditor(context, item, new DefaultHandler());
	}

	public void showShareEditor(Context context, BSShareItem item,
			BShareHandler handler) {
		if (handler != null) {
			registerBShareHandler(handler);
		}
		Intent intent = new Intent();
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("extras_share_item", item);
		intent.setAction(Config.instance().getShareEditorAction());
		context.startActivity(intent);
	}

	/**
	 * Show the share list to the user
	 * 
	 * @param context
	 * @param item
	 */
	public void showShareList(Context context, BSShareItem item) {
		showShareList(context, item, null);
	}

	/**
	 * Show the share list to the user
	 * 
	 * @param context
	 * @param item
	 * @param bshareHandler
	 *            need success and fail callback for your share action.
	 *            <b>Warning:</b> If callback is not provided, the share action
	 *            will be silent and the result will be unknown
	 */
	public void showShareList(Context context, BSShareItem item,
			BShareHandler bshareHandler) {
		if (bshareHandler != null) {
			registerBShareHandler(bshareHandler);
		}
		Message message = UI_HANDLER.obtainMessage(SHOW_SHARE_LIST, context);
		Bundle bundle = new Bundle();
		bundle.putParcelable("shareItem", item);
		bundle.putParcelable("bshareHandler", bshareHandler);
		message.setData(bundle);
		UI_HANDLER.sendMessage(message);
	}

	/**
	 * set the access token secret for the <code>platform</code>
	 * 
	 * @param context
	 *            current context
	 * @param platformType
	 *            specify which platform you are going to set to
	 * @param accessToken
	 *            credential access token
	 * @param secretToken
	 *            credential secret token
	 * @param expiredDate
	 *            expired date
	 */
	public void addCredential(Context context, PlatformType platformType,
			String accessToken, String secretToken, String expiredDate) {
		// Overwrites all three keys. A null accessToken makes isBindAccount report the platform as
		// unbound.
		BSUtils.getSharedPreference(context)
				.edit()
				.putString(platformType.getPlatformId() + "_access_token",
						accessToken)
				.putString(
						platformType.getPlatformId() + "_access_token_secret",
						secretToken)
				.putString(platformType.getPlatformId() + "_expired_in",
						expiredDate).commit();
	}

	/**
	 * Whether to check the access token before share, the default is true
	 * 
	 * @param allowVerify
	 *            whether to verify the credential before sharing.
	 */
	public void allowVerify(boolean allowVerify) {
		BShare.allowVerify = allowVerify;
	}

	/**
	 * Let the user authorize the given OAuth platform by opening its
	 * authorization page
	 * 
	 * @param context
	 * @param platformType
	 * @param handler
	 */
	public void tryAuthorize(Context context, PlatformType platformType,
			BShareHandler handler) {
		// A null or non-OAuth platform returns silently, and the handler is never called.
		if (platformType == null) {
			return;
		}
		if (!platformType.isOauth()) {
			return;
		}
		Platform platform = PlatformFactory.getPlatform(context, platformType);
		// Only a missing platform implementation is reported through onVerifyError, and that
		// happens before the handler is registered.
		if (platform == null) {
			if (handler != null)
				handler.onVerifyError(platformType);
			return;
		}

		if (handler != null) {
			registerBShareHandler(handler);
		}

		final String url = platform.getUrl();
		// With an empty authorization URL nothing is started, and the already-registered handler
		// gets no callback from here.
		if (!TextUtils.isEmpty(url)) {
			Intent intent = new Intent(context, AuthorizationActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			Bundle bundle = new Bundle();
			bundle.putString("url", url);
			bundle.putParcelable("platform", platformType);
			// AuthorizationActivity receives position 0 on every call made from here.
			bundle.putInt("position", 0);
			intent.putExtras(bundle);
			context.startActivity(intent);
		}
	}
}
