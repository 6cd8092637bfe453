/*
 * Covers the share paths that need no OAuth: email and SMS go out as system intents, WeChat
 * messages land in WXAPIFactory's SENT list, and the nested entry activity reports WeChat's reply.
 * Web platforms open in a BrowserDialog unless the device is offline. Also checks the multipart
 * POST body and that a handler may unregister itself during a callback. setUp registers a fresh
 * Recorder on the shared BShare after clearing old handlers, and sets the publisher UUID and
 * WeChat app id on the Config singleton.
 */
package com.fenrilin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.webkit.WebView;

import com.fenrilin.component.BrowserDialog;
import com.fenrilin.core.BSShareItem;
import com.fenrilin.core.BaseWXEntryActivity;
import com.fenrilin.core.Config;
import com.fenrilin.core.PlatformType;
import com.fenrilin.utils.BSUtils;
import com.tencent.mm.sdk.openapi.BaseResp;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXImageObject;
import com.tencent.mm.sdk.openapi.WXTextObject;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = android.app.Application.class)
public class ShareTest {

	/**
	 * A concrete subclass that Robolectric can build; the reply handling comes from
	 * BaseWXEntryActivity.
	 */
	public static class WXEntryActivity extends BaseWXEntryActivity {
	}

	private Activity ctx;
	private BShare bshare;
	private Recorder rec = new Recorder();

	@Before
	public void setUp() {
		ctx = Robolectric.buildActivity(Activity.class).setup().get();
		Config.instance().setNeedStatistics(false);
		Config.instance().setShouldTrackBackClick(false);
		Config.instance().setPublisherUUID("pub-1");
		Config.instance().setWechatAppId("wx-app");
		bshare = BShare.instance(ctx);
		bshare.clearBShareHandler();
		bshare.registerBShareHandler(rec);
	}

	/**
	 * Polls the started-activity queue until an intent appears; the array lets the lambda keep the
	 * intent it removed.
	 */
	private Intent awaitStarted() {
		Intent[] started = new Intent[1];
		Recorder.await(() -> (started[0] = shadowOf(ctx).getNextStartedActivity()) != null);
		return started[0];
	}

	@Test
	public void emailAndSmsHandTheItemToTheSystemSenders() {
		bshare.share(ctx, new BSShareItem(PlatformType.EMAIL, "Flat", "Nice flat http://h/1", "http://h/1"));
		Intent chooser = awaitStarted();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("Flat", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("Nice flat http://h/1", mail.getCharSequenceExtra(Intent.EXTRA_TEXT).toString());
		rec.await("complete EMAIL true");

		bshare.share(ctx, new BSShareItem(PlatformType.SMS, "Flat", null, "http://h/1"));
		Intent sms = awaitStarted();
		assertEquals(Intent.ACTION_SENDTO, sms.getAction());
		// "smsto:" with no recipient leaves the number for the user to fill in.
		assertEquals("smsto:", sms.getDataString());
		assertEquals("Flat http://h/1", sms.getStringExtra("sms_body"));
		rec.await("complete SMS true");
		assertEquals(Arrays.asList("start EMAIL", "complete EMAIL true", "start SMS", "complete SMS true"), rec.events);
	}

	@Test
	public void aHandlerMayRemoveItselfWhileBeingCalled() {
		// This extra handler removes itself from inside onShareStart; the test passes only if
		// dispatch still reaches rec and the share completes.
		bshare.registerBShareHandler(new Recorder() {
			@Override
			public void onShareStart(PlatformType platform, BSShareItem shareItem) {
				bshare.removeBShareHandler(this);
			}
		});
		bshare.share(ctx, new BSShareItem(PlatformType.SMS, "Flat", "Nice flat", "http://h/1"));
		rec.await("complete SMS true");
	}

	@Test
	public void postBodyHasOnePartPerValueAndEndsWithTheClosingBoundary() throws Exception {
		// ISO-8859-1 maps each byte to one char, so the PNG bytes survive decoding. One text field
		// and one image make two parts, so "--xyz" occurs three times: two part openers and the
		// closing boundary.
		String body = new String(BSUtils.generatePostBody(Collections.singletonMap("status", "Hi"), "xyz", "pic",
				Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)), "ISO-8859-1");
		assertEquals(3, body.split("--xyz").length - 1);
		assertTrue(body.endsWith("\r\n--xyz--\r\n"));
	}

	@Test
	public void wechatSendsTheMessageAndTheEntryActivityReportsWechatsReply() {
		WXAPIFactory.SENT.clear();
		bshare.share(ctx, new BSShareItem(PlatformType.WECHAT, "Flat", "Nice flat", "http://h/1"));
		Recorder.await(() -> WXAPIFactory.SENT.size() == 1);
		SendMessageToWX.Req req = WXAPIFactory.SENT.get(0);
		assertEquals("Flat", req.message.title);
		assertEquals("Nice flat", ((WXTextObject) req.message.mediaObject).text);
		// Scene 0 is used for WECHAT; WECHAT_PENGYOU below uses scene 1.
		assertEquals(0, req.scene);
		rec.await("start WECHAT");

		// ERR_USER_CANCEL must complete the share with false and a result text containing "分享已取消";
		// ERR_OK then completes it with true.
		Robolectric.buildActivity(WXEntryActivity.class,
				new Intent(ctx, WXEntryActivity.class).putExtra(BaseResp.KEY_ERRCODE, BaseResp.ErrCode.ERR_USER_CANCEL)).setup();
		rec.await("complete WECHAT false");
		assertTrue(rec.results.get(0).toString().contains("分享已取消"));
		Robolectric.buildActivity(WXEntryActivity.class,
				new Intent(ctx, WXEntryActivity.class).putExtra(BaseResp.KEY_ERRCODE, BaseResp.ErrCode.ERR_OK)).setup();
		rec.await("complete WECHAT true");

		// Timeline: the image goes with a thumbnail; a WeChat older than 0x21020001 cannot take it.
		Bitmap bmp = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		bmp.compress(Bitmap.CompressFormat.PNG, 100, png);
		BSShareItem photo = new BSShareItem(PlatformType.WECHAT_PENGYOU, "Flat", "Nice flat", "http://h/1");
		photo.setImg(png.toByteArray());
		bshare.share(ctx, photo);
		Recorder.await(() -> WXAPIFactory.SENT.size() == 2);
		req = WXAPIFactory.SENT.get(1);
		assertEquals(1, req.scene);
		assertTrue(req.message.mediaObject instanceof WXImageObject);
		assertNotNull(req.message.thumbData);
		// The event "complete WECHAT false" is already recorded from the cancel, so the test also
		// waits for a third result: cancel, OK, then this one, whose text must contain "init
		// error", while SENT stays at 2.
		WXAPIFactory.installedApi = 0x21020000;
		try {
			bshare.share(ctx, photo);
			rec.await("complete WECHAT false");
			Recorder.await(() -> rec.results.size() == 3);
			assertTrue(rec.results.get(2).toString().contains("init error"));
			assertEquals(2, WXAPIFactory.SENT.size());
		} finally {
			WXAPIFactory.installedApi = 0x21020001;
		}
	}

	@Test
	public void webPlatformOpensTheShareUrlInTheBrowserDialogUnlessOffline() {
		bshare.share(ctx, new BSShareItem(PlatformType.QZONE, "Flat", "Nice flat", "http://h/1"));
		rec.await("complete QZONE true");
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog instanceof BrowserDialog);
		WebView web = Recorder.find(dialog.getWindow().getDecorView(), WebView.class);
		Recorder.await(() -> shadowOf(web).getLastLoadedUrl() != null);
		// The share URL is query-encoded: ':' becomes %3A, '/' becomes %2F and a space becomes
		// '+'.
		assertEquals("http://api.bshare.cn/share_r/qzone.12?url=http%3A%2F%2Fh%2F1&title=Flat&summary=Nice+flat&publisherUuid=pub-1",
				shadowOf(web).getLastLoadedUrl());

		// With no active network, TWITTER must show the offline toast, and the latest dialog must
		// not be showing.
		shadowOf((ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		bshare.share(ctx, new BSShareItem(PlatformType.TWITTER, "Flat", "Nice flat", "http://h/1"));
		Recorder.await(() -> "网络不可用，请检查网络连接".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(!ShadowDialog.getLatestDialog().isShowing());
	}
}
