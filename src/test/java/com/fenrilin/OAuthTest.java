/*
 * Checks the OAuth sign-in paths: sharing to a platform with no token opens AuthorizeDialog, and
 * tryAuthorize starts AuthorizationActivity. Each test drives the WebView by calling its client's
 * onPageStarted with a callback URL, then checks the Recorder's events, the stored TokenInfo, the
 * bind user names and the posts that the platform classes collect in static POSTED lists. setUp
 * sets app keys on the Config singleton, clears earlier handlers from the shared BShare instance
 * and registers a new Recorder. The web API test sends HTTP and HTTPS through a local WebApis
 * server by setting JVM proxy properties.
 */
package com.fenrilin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.fenrilin.activity.AuthorizationActivity;
import com.fenrilin.api.kaixin.connect.Kaixin;
import com.fenrilin.api.renren.connect.AccessTokenManager;
import com.fenrilin.api.sohu.open.api.Status;
import com.fenrilin.api.tencent.connect.api.T_API;
import com.fenrilin.component.AuthorizeDialog;
import com.fenrilin.core.BSShareItem;
import com.fenrilin.core.BSTokenInfo;
import com.fenrilin.core.BSUserInfo;
import com.fenrilin.core.Config;
import com.fenrilin.core.PlatformType;
import com.fenrilin.core.TokenInfo;
import com.fenrilin.core.UserInfo;
import com.fenrilin.platform.PlatformFactory;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.Collections;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import web.WebApis;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = android.app.Application.class)
public class OAuthTest {

	private Activity ctx;
	private BShare bshare;
	private Recorder rec = new Recorder();

	@Before
	public void setUp() {
		ctx = Robolectric.buildActivity(Activity.class).setup().get();
		Config.instance().setNeedStatistics(false);
		Config.instance().setShouldTrackBackClick(false);
		Config.instance().setKaixinAppkeyAndAppSecret("kx-key", "kx-secret");
		Config.instance().setQQMBAppkeyAndAppSecret("qq-key", "qq-secret");
		bshare = BShare.instance(ctx);
		bshare.clearBShareHandler();
		bshare.registerBShareHandler(rec);
	}

	/**
	 * This stands in for a navigation by calling the client's onPageStarted directly; nothing is
	 * loaded, and the favicon argument is null.
	 */
	private static void redirect(WebView web, String url) {
		shadowOf(web).getWebViewClient().onPageStarted(web, url, null);
	}

	@Test
	public void sharingToAnUnboundOAuthPlatformSignsInThroughTheAuthorizeDialogThenPosts() {
		Kaixin.POSTED.clear();
		// KAIXIN has no token yet, so the share opens AuthorizeDialog, and nothing may be posted
		// before sign-in.
		bshare.share(ctx, new BSShareItem(PlatformType.KAIXIN, "Flat", "Nice flat", "http://h/1"));
		AuthorizeDialog dialog = (AuthorizeDialog) ShadowDialog.getLatestDialog();
		WebView web = Recorder.find(dialog.getWindow().getDecorView(), WebView.class);
		Recorder.await(() -> shadowOf(web).getLastLoadedUrl() != null);
		Uri page = Uri.parse(shadowOf(web).getLastLoadedUrl());
		assertEquals("api.kaixin001.com", page.getHost());
		assertTrue(Kaixin.POSTED.isEmpty());

		// The callback reuses the oauth_token from the authorize page the dialog loaded, so the
		// library sees the request token it issued.
		redirect(web, "http://localhost/share?oauth_token=" + page.getQueryParameter("oauth_token") + "&oauth_verifier=v1");
		rec.await("complete KAIXIN true");
		// The event order shows that the post starts only after verification succeeds.
		assertEquals(Arrays.asList("verified KAIXIN", "start KAIXIN", "complete KAIXIN true"), rec.events);
		assertEquals("Nice flat", Kaixin.POSTED.get(0).getString("content"));
		assertFalse(dialog.isShowing());

		Set<TokenInfo> tokens = BSTokenInfo.getInstance(ctx).getTokenInfoByPlatform(ctx, PlatformType.KAIXIN);
		assertEquals(1, tokens.size());
		TokenInfo token = tokens.iterator().next();
		assertEquals(Kaixin.POSTED.get(0).getString("token"), token.getToken());
		// The bound user name is "kaixin" followed by the token's user ID.
		assertEquals("kaixin" + token.getUserID(), BSUserInfo.getInstance(ctx).getBindUserName(ctx, PlatformType.KAIXIN));
		assertEquals(Collections.singletonList(PlatformType.KAIXIN), bshare.getBindedAccount(ctx));
	}

	@Test
	public void tryAuthorizeBindsThroughTheAuthorizationActivityAndLaterSharesPostDirectly() {
		bshare.tryAuthorize(ctx, PlatformType.QQMB, null);
		Intent intent = shadowOf(ctx).getNextStartedActivity();
		assertEquals(AuthorizationActivity.class.getName(), intent.getComponent().getClassName());

		// A callback with a request token the platform never issued is refused.
		Activity forged = Robolectric.buildActivity(AuthorizationActivity.class, intent).setup().get();
		redirect((WebView) shadowOf(forged).getContentView(), "http://localhost/share?oauth_token=forged&oauth_verifier=v2");
		Recorder.await(forged::isFinishing);
		assertEquals(Activity.RESULT_CANCELED, shadowOf(forged).getResultCode());
		rec.await("verifyError QQMB");
		assertFalse(bshare.isBindAccount(ctx, PlatformType.QQMB));

		// The first intent has already been taken from the queue, so a second tryAuthorize is
		// needed to start a fresh AuthorizationActivity.
		bshare.tryAuthorize(ctx, PlatformType.QQMB, null);
		Activity auth = Robolectric.buildActivity(AuthorizationActivity.class, shadowOf(ctx).getNextStartedActivity()).setup().get();
		WebView web = (WebView) shadowOf(auth).getContentView();
		Uri page = Uri.parse(shadowOf(web).getLastLoadedUrl());
		assertEquals("open.t.qq.com", page.getHost());
		redirect(web, "http://localhost/share?oauth_token=" + page.getQueryParameter("oauth_token") + "&oauth_verifier=v2");
		Recorder.await(auth::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(auth).getResultCode());
		assertEquals(Collections.singletonList(PlatformType.QQMB), bshare.getBindedAccount(ctx));
		// With QQMB bound, the other four OAuth platforms are listed as unbound in this fixed
		// order.
		assertEquals(Arrays.asList(PlatformType.SINAMINIBLOG, PlatformType.SOHUMINIBLOG, PlatformType.KAIXIN, PlatformType.RENREN),
				bshare.getUnbindedAccount(ctx));
		String name = BSUserInfo.getInstance(ctx).getBindUserName(ctx, PlatformType.QQMB);
		assertTrue(name, name.startsWith("qq"));

		T_API.POSTED.clear();
		bshare.share(ctx, new BSShareItem(PlatformType.QQMB, "Flat", null, "http://h/1"));
		rec.await("complete QQMB true");
		assertEquals(Collections.singletonList("Flat http://h/1"), T_API.POSTED);
	}

	/** The platforms behind web APIs sign in and share through the stand-in of those APIs. */
	@Test
	public void sinaRenrenAndSohuSignInAndShareThroughTheirWebApis() throws Exception {
		// Port 0 lets the system pick a free port, which is then read from web.port for the proxy
		// settings.
		WebApis web = WebApis.start(0);
		for (String scheme : new String[] { "http", "https" }) {
			System.setProperty(scheme + ".proxyHost", "127.0.0.1");
			System.setProperty(scheme + ".proxyPort", String.valueOf(web.port));
		}
		try {
			Config.instance().setSinaAppkeyAndAppSecret("sina-key", "sina-secret");
			Config.instance().setRenrenAppkeyAndAppSecret("rr-key", "rr-secret");
			Config.instance().setSohuAppkeyAndAppSecret("sohu-key", "sohu-secret");
			Status.POSTED.clear();
			for (PlatformType type : new PlatformType[] { PlatformType.SINAMINIBLOG, PlatformType.RENREN,
					PlatformType.SOHUMINIBLOG }) {
				bshare.share(ctx, new BSShareItem(type, "Flat", "Nice flat", "http://h/1"));
				AuthorizeDialog dialog = (AuthorizeDialog) ShadowDialog.getLatestDialog();
				WebView page = Recorder.find(dialog.getWindow().getDecorView(), WebView.class);
				Recorder.await(() -> shadowOf(page).getLastLoadedUrl() != null);
				// the user allows on the sign-in page, which sends the browser on to the callback
				HttpURLConnection allow = (HttpURLConnection) new URL(shadowOf(page).getLastLoadedUrl()).openConnection();
				allow.setInstanceFollowRedirects(false);
				assertEquals(302, allow.getResponseCode());
				redirect(page, allow.getHeaderField("Location"));
				rec.await("complete " + type + " true");
				String user = BSUserInfo.getInstance(ctx).getBindUserName(ctx, type);
				assertTrue(type + " " + user, user != null && user.matches("(weibo|renren|sohu)\\d+"));
			}
			// Only the Sina and Renren shares reach the local server; the Sohu post is collected
			// in Status.POSTED instead.
			assertEquals(2, web.posts.size());
			assertTrue(web.posts.get(0), web.posts.get(0).matches("api.weibo.com \\d+: Nice flat"));
			assertTrue(web.posts.get(1), web.posts.get(1).matches("api.renren.com \\d+: Nice flat"));
			assertEquals(Collections.singletonList("Nice flat"), Status.POSTED);

			// a token the API never handed out is refused, and the share reported as failed
			bshare.addCredential(ctx, PlatformType.RENREN, "forged", "", "60");
			bshare.share(ctx, new BSShareItem(PlatformType.RENREN, "Flat", "Nice flat", "http://h/1"));
			rec.await("complete RENREN false");
			assertEquals(2, web.posts.size());
		} finally {
			// Clearing proxyHost is enough for later connections to go direct.
			for (String scheme : new String[] { "http", "https" }) {
				System.clearProperty(scheme + ".proxyHost");
			}
			web.stop();
		}
	}

	@Test
	public void userInfoParsedWithoutAPlatformWritesItsJson() {
		// A UserInfo built from JSON with no platform must write back the same JSON.
		assertEquals("{\"userID\":\"u1\"}", new UserInfo("{\"userID\":\"u1\"}").getJsonString());
	}

	@Test
	public void removingCredentialsUnbindsOneOrEveryPlatform() {
		bshare.addCredential(ctx, PlatformType.SINAMINIBLOG, "sina-token", "", "3600");
		// Renren hands the token in the callback's fragment and keeps its own session too.
		TokenInfo renren = PlatformFactory.getPlatform(ctx, PlatformType.RENREN).retrieveTokenInfo(ctx,
				Uri.parse("http://localhost/share#access_token=rr-token&expires_in=60"));
		assertEquals("rr-token", renren.getToken());
		rec.await("verified RENREN");
		assertEquals("rr-token", new AccessTokenManager(ctx).getAccessToken());
		assertEquals(Arrays.asList(PlatformType.SINAMINIBLOG, PlatformType.RENREN), bshare.getBindedAccount(ctx));

		// Removing the RENREN credential clears both its stored TokenInfo and the
		// AccessTokenManager token.
		bshare.removeCredential(ctx, PlatformType.RENREN);
		assertEquals(Collections.singletonList(PlatformType.SINAMINIBLOG), bshare.getBindedAccount(ctx));
		assertNull(new AccessTokenManager(ctx).getAccessToken());
		assertTrue(BSTokenInfo.getInstance(ctx).getTokenInfoByPlatform(ctx, PlatformType.RENREN).isEmpty());

		// A token is stored again so removeAllCredential has something to remove; afterwards all
		// five OAuth platforms are unbound.
		BSTokenInfo.getInstance(ctx).saveTokenInfo(ctx, new TokenInfo("k", "sina-token", "", "3600", "u1", PlatformType.SINAMINIBLOG));
		bshare.removeAllCredential(ctx);
		assertTrue(bshare.getBindedAccount(ctx).isEmpty());
		assertEquals(5, bshare.getUnbindedAccount(ctx).size());
		assertTrue(BSTokenInfo.getInstance(ctx).getAllTokenInfo(ctx).isEmpty());
	}
}
