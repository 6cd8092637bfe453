/*
 * Robolectric tests that drive the mobile framework end to end against a local HTTP server, which
 * setUp starts on a free loopback port before pointing Frame's "uri" property at it and adding
 * appid and deviceid to every request. The handler picks its reply by path: MBTopicList gets a
 * protobuf topic that echoes the form, img/a.png gets a 4x3 PNG, MBNotify gets the next pending
 * notification for dev-7, MBSearch gets an empty 200, and any other path gets 404. Screen records
 * in got every reply, message and closeLoad the framework hands it. waitFor idles the main looper
 * until a count is reached, and tearDown stops the server and clears the static notify listener.
 */
package com.mdx.mobile;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.app.Notification;
import android.app.NotificationManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvinor.wifi.fcw.protobuf.MBTopicList;
import com.mdx.mobile.activity.MActivity;
import com.mdx.mobile.activity.MActivityGroup;
import com.mdx.mobile.adapter.MAdapter;
import com.mdx.mobile.base.Notify_Data;
import com.mdx.mobile.manage.Updateone;
import com.mdx.mobile.server.NotifyService;
import com.mdx.mobile.server.Son;
import com.mdx.mobile.widget.AMLayout;
import com.mdx.mobile.widget.MImageView;
import com.mdx.mobile.widget.PageListView;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, shadows = ShadowSandboxAuthority.class)
public class FrameworkTest {
	/**
	 * Started fresh for each test and stopped in tearDown; one test stops it early to make the
	 * next request fail to connect.
	 */
	private HttpServer server;
	/**
	 * Counts the image requests served; JUnit builds a new instance per test, so it starts at 0
	 * each time.
	 */
	private int images;
	/**
	 * Ids that /MBNotify hands out in order, one per request; once empty, the reply has no body.
	 */
	private final List<String> pending = new ArrayList<String>(Arrays.asList("h1", "h2"));

	/** A screen that records what the framework hands it. */
	public static class Screen extends MActivity {
		/**
		 * Holds, in arrival order, Son replies, "type:obj" strings from disposeMsg and the marker
		 * "closeLoad".
		 */
		final List<Object> got = new ArrayList<Object>();
		/**
		 * When set, disposeMessage throws after recording, so a test can check that closeLoad
		 * still arrives.
		 */
		boolean throwOnReply;

		@Override
		protected void create(Bundle savedInstanceState) {
		}

		@Override
		public void disposeMessage(Son son) throws Exception {
			// Recorded before any throw, so a failing reply still counts toward waitFor.
			got.add(son);
			if (throwOnReply) {
				throw new IllegalStateException("screen failed");
			}
		}

		@Override
		public void disposeMsg(int type, Object obj) {
			got.add(type + ":" + obj);
		}

		@Override
		public void closeLoad() {
			super.closeLoad();
			got.add("closeLoad");
		}
	}

	@Before
	public void setUp() throws Exception {
		// the stand-in for the backend: MBTopicList answers one topic built from the form it got
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", new HttpHandler() {
			public void handle(HttpExchange ex) {
				try {
					// Read for every path; an empty body parses to a single "" key with "" value.
					Map<String, String> form = parse(ex.getRequestBody());
					byte[] body = new byte[0];
					int code = 200;
					// With page=2 and deviceid=dev-7 in the form, the title becomes "page 2 for
					// dev-7".
					if (ex.getRequestURI().getPath().equals("/MBTopicList")) {
						body = MBTopicList.Msg_TopicList.newBuilder().addList(MBTopicList.Msg_Topic.newBuilder()
								.setTitle("page " + form.get("page") + " for " + form.get("deviceid"))).build()
								.toByteArray();
					} else if (ex.getRequestURI().getPath().equals("/img/a.png")) {
						images++;
						ByteArrayOutputStream png = new ByteArrayOutputStream();
						// Width 4 is what the image test later reads back from the cache.
						Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
						body = png.toByteArray();
					} else if (ex.getRequestURI().getPath().equals("/MBNotify") && form.get("deviceid").equals("dev-7")) {
						// With nothing left in pending the body stays empty, so the reply is a 200
						// with no content.
						if (!pending.isEmpty()) {
							body = Notify_Data.Msg_Notify_Data.newBuilder().setNotifyType(9001)
									.setNotifyId(pending.remove(0)).setNotifyTitle("t").setNotifyDescribe("d").build()
									.toByteArray();
						}
					} else if (!ex.getRequestURI().getPath().equals("/MBSearch")) {
						code = 404;
					}
					// A length of -1 tells HttpServer there is no body; 0 would mean a chunked
					// body.
					ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
					if (body.length > 0) {
						ex.getResponseBody().write(body);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Runs after the catch as well, so the exchange is closed even when building the
				// reply throws.
				ex.close();
			}
		});
		server.start();
		Frame.init(RuntimeEnvironment.getApplication());
		// The port is the one the OS picked for port 0, so it is read back from the bound address.
		Frame.INITCONFIG.props.setProperty("uri", "http://127.0.0.1:" + server.getAddress().getPort());
		Frame.AUTOADDPARMS = new String[][] { { "appid", "1" }, { "deviceid", "dev-7" } };
	}

	@After
	public void tearDown() {
		server.stop(0);
		// The listener is static, so it is reset here or it would reach into later tests.
		NotifyService.setOnNotifyListener(null);
	}

	/**
	 * Splits on "&" and then on the first "=" only, URL-decoding values but not keys;
	 * "page=2&deviceid=dev-7" gives {page=2, deviceid=dev-7}, a pair without "=" maps to "", and a
	 * repeated key keeps its last value.
	 */
	private static Map<String, String> parse(InputStream in) throws Exception {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		for (int c; (c = in.read()) >= 0;) {
			b.write(c);
		}
		Map<String, String> m = new HashMap<String, String>();
		for (String kv : b.toString("UTF-8").split("&")) {
			String[] p = kv.split("=", 2);
			m.put(p[0], p.length > 1 ? URLDecoder.decode(p[1], "UTF-8") : "");
		}
		return m;
	}

	/** Runs the UI thread until the screen got n things. */
	private static void waitFor(Screen s, int n) throws InterruptedException {
		// Polls at most 500 times, 10 ms apart, about 5 s in all, and stops as soon as n entries
		// are there; the assert then requires exactly n.
		for (int i = 0; i < 500 && s.got.size() < n; i++) {
			Thread.sleep(10);
			// Lets tasks posted to the main looper run between sleeps.
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(n, s.got.size());
	}

	@Test
	public void requestComesBackAsSonWithTheConfiguredBuilder() throws Exception {
		Screen s = Robolectric.buildActivity(Screen.class).setup().get();
		// One request should give two entries: its Son and then closeLoad.
		s.loadData(new Updateone[] { new Updateone("MBTopicList", new String[][] { { "page", "2" } }) });
		waitFor(s, 2);
		Son son = (Son) s.got.get(0);
		assertEquals("MBTopicList", son.metod);
		assertEquals("MBTopicList", son.mgetmethod);
		assertEquals(0, son.getError());
		// frame.properties names Msg_TopicList for MBTopicList; the form carried the params and AUTOADDPARMS
		MBTopicList.Msg_TopicList.Builder b = (MBTopicList.Msg_TopicList.Builder) son.getBuild();
		assertEquals("page 2 for dev-7", b.getList(0).getTitle());
		assertEquals("closeLoad", s.got.get(1));
	}

	@Test
	public void failedOrEmptyRepliesGiveNoBuilderAndAThrowingScreenStillClosesItsLoad() throws Exception {
		Screen s = Robolectric.buildActivity(Screen.class).setup().get();
		s.throwOnReply = true;
		// MBNothing gets a 404 and MBSearch gets a 200 with no body, even though a builder was
		// passed; the three entries expected are two Sons and one closeLoad, despite throwOnReply.
		s.loadData(new Updateone[] { new Updateone("MBNothing", new String[0][]),
				new Updateone("MBSearch", new String[0][], 0, MBTopicList.Msg_TopicList.newBuilder()) });
		waitFor(s, 3);
		Son failed = (Son) s.got.get(0), empty = (Son) s.got.get(1);
		assertEquals(404, failed.getError());
		assertNull(failed.getBuild());
		assertEquals(0, empty.getError());
		assertNull(empty.build);
		assertEquals("closeLoad", s.got.get(2));

		// With the server gone the next request cannot connect; the test requires a non-zero error
		// and no builder.
		server.stop(0);
		// Cleared so waitFor counts only the new Son and closeLoad.
		s.got.clear();
		s.loadData(new Updateone[] { new Updateone("MBTopicList", new String[0][]) });
		waitFor(s, 2);
		assertTrue(((Son) s.got.get(0)).getError() != 0);
		assertNull(((Son) s.got.get(0)).getBuild());
	}

	@Test
	public void sentAllReachesEveryLiveScreenWithTheIdAndNoneAfterDestroy() {
		// Kept as a controller so this screen can be destroyed later.
		ActivityController<Screen> a1 = Robolectric.buildActivity(Screen.class).setup();
		Screen a2 = Robolectric.buildActivity(Screen.class).setup().get();
		Screen b = Robolectric.buildActivity(Screen.class).setup().get();
		a1.get().setId("A");
		a2.setId("A");
		b.setId("B");
		// Both screens with id "A" get "7:x" through disposeMsg; "B" gets nothing.
		Frame.HANDLES.sentAll("A", 7, "x");
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Arrays.asList("7:x"), a1.get().got);
		assertEquals(Arrays.asList("7:x"), a2.got);
		assertTrue(b.got.isEmpty());

		// sent, then destroyed before the UI thread ran it
		Frame.HANDLES.sentAll("A", 8, "y");
		// "8:y" was posted before this destroy, yet the asserts require that a1 never sees it,
		// while a2 still does.
		a1.pause().stop().destroy();
		shadowOf(Looper.getMainLooper()).idle();
		Frame.HANDLES.sentAll("A", 9, "z");
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Arrays.asList("7:x"), a1.get().got);
		assertEquals(Arrays.asList("7:x", "8:y", "9:z"), a2.got);

		// Finishes the screens that are still alive.
		Frame.HANDLES.closeAll();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(a2.isFinishing() && b.isFinishing());
	}

	static class Rows extends MAdapter<String> {
		/**
		 * Fills the list with "row from" through "row from+n-1"; from 10 with n 3 gives rows 10 to
		 * 12.
		 */
		Rows(Activity a, int from, int n) {
			super(a, new ArrayList<String>());
			for (int i = 0; i < n; i++) {
				getList().add("row " + (from + i));
			}
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			TextView t = new TextView(getContext());
			t.setText(get(position));
			// Ten rows of 100 px overflow the 500 px layout, so the footer stays out of sight
			// until the list is scrolled.
			t.setHeight(100);
			return t;
		}
	}

	@Test
	public void pageListAsksTheNextPageAtTheFooterUntilEndPage() {
		Activity act = Robolectric.buildActivity(Screen.class).setup().get();
		final List<Integer> asked = new ArrayList<Integer>();
		PageListView list = new PageListView(act, null);
		list.setAdapter(null);
		list.setLoadData(new PageListView.PageRun() {
			public void run(int page) {
				asked.add(page);
			}
		});
		View footer = new TextView(act);
		list.setLoadView(footer);
		// Asks page 1 at once, before any adapter is set.
		list.start(1);
		assertEquals(Arrays.asList(1), asked);
		assertNull(list.getAdapter());

		list.addData(new Rows(act, 0, 10));
		layout(list);
		assertEquals(Arrays.asList(1), asked); // footer not in sight yet
		// Position 10 lies past the ten rows, so laying out brings the footer into view, and that
		// asks for page 2.
		list.setSelection(10);
		layout(list);
		assertEquals(Arrays.asList(1, 2), asked);

		Rows page2 = new Rows(act, 10, 3);
		// The asserts show the new adapter takes over with the earlier ten rows merged in front:
		// 13 rows, with "row 0" first.
		list.addData(page2);
		assertSame(page2, list.getAdapter());
		assertEquals(13, page2.getCount());
		assertEquals("row 0", page2.get(0));
		// After this, reaching the footer asks for nothing more.
		list.endPage();
		list.setSelection(12);
		layout(list);
		assertEquals(Arrays.asList(1, 2), asked);

		// Drops the adapter and asks for page 1 again.
		list.reload();
		assertNull(list.getAdapter());
		assertEquals(Arrays.asList(1, 2, 1), asked);
	}

	private static void layout(View v) {
		// Fixed exact sizes make it certain which rows fit on screen.
		v.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
		v.layout(0, 0, 480, 500);
	}

	public static class Tabs extends MActivityGroup {
		AMLayout content;

		@Override
		protected void create(Bundle savedInstanceState) {
			content = new AMLayout(this);
			setContentView(content);
			// The asserts rely on content being where the group places the shown child's decor
			// view.
			setContentLayout(content);
			addChild(1, "one", new Intent(this, Screen.class));
			addChild(2, "two", new Intent(this, Screen.class));
		}

		/**
		 * Children are looked up by the string form of the number given to addChild.
		 */
		View shown(String key) {
			return getLocalActivityManager().getActivity(key).getWindow().getDecorView();
		}
	}

	@Test
	public void groupShowsItsFirstChildThenTheOneSetCurrent() {
		// Registers Screen with the package manager so the group can start its children.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.addActivityIfNotPresent(new ComponentName(RuntimeEnvironment.getApplication(), Screen.class));
		Tabs t = Robolectric.buildActivity(Tabs.class).setup().get();
		assertSame(t.shown("1"), t.content.getChildAt(0));
		t.setCurrent(2);
		// Switching replaces the shown child rather than adding a second one.
		assertEquals(1, t.content.getChildCount());
		assertSame(t.shown("2"), t.content.getChildAt(0));
	}

	@Test
	public void notifyServiceHandsOnEachPendingNotificationAndNotyOpensTheTarget() throws Exception {
		final List<String> ids = new ArrayList<String>();
		NotifyService.setOnNotifyListener(new NotifyService.OnNotifyListener() {
			public void onNotify(Context c, Notify_Data.Msg_Notify_Data.Builder data, NotificationManager m) {
				Map<String, Object> extras = new HashMap<String, Object>();
				extras.put("id", data.getNotifyId());
				// The notification id is ids.size() before the add, so h1 gets 0 and h2 gets 1.
				Frame.noty(c, android.R.drawable.ic_dialog_info, data.getNotifyDescribe(), data.getNotifyTitle(),
						data.getNotifyDescribe(), Screen.class, extras, ids.size());
				ids.add(data.getNotifyId());
			}
		});
		Robolectric.buildService(NotifyService.class).create().startCommand(0, 1);
		// Waits about 5 s at most for both notifications to reach the listener.
		for (int i = 0; i < 500 && ids.size() < 2; i++) {
			Thread.sleep(10);
		}
		assertEquals(Arrays.asList("h1", "h2"), ids);
		NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.NOTIFICATION_SERVICE);
		// Id 1 is the second notification, h2's.
		Notification n = shadowOf(nm).getNotification(1);
		Intent opens = shadowOf(n.contentIntent).getSavedIntent();
		assertEquals(Screen.class.getName(), opens.getComponent().getClassName());
		assertEquals("h2", opens.getStringExtra("id"));
		assertEquals(2, shadowOf(nm).size());
	}

	@Test
	public void imagesLoadRelativeToTheServerIntoTheCacheAndNotOffWifiWhenOnlyWifi() throws Exception {
		Activity act = Robolectric.buildActivity(Screen.class).setup().get();
		// Emptied first so an image cached earlier cannot satisfy this request.
		Frame.ImageCache.clean();
		Frame.OnlyWifiLoadImage = true; // Robolectric's network is mobile
		MImageView v = new MImageView(act);
		// A relative path; the cache key below shows it is resolved as uri + "/img/a.png".
		v.setObj("img/a.png");
		// A fixed wait; no image request should reach the server while loading is limited to WiFi.
		Thread.sleep(200);
		assertEquals(0, images);

		Frame.OnlyWifiLoadImage = false;
		v.setObj("img/a.png");
		for (int i = 0; i < 500 && v.getDrawable() == null; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(1, images);
		assertEquals(4, Frame.ImageCache.get(Frame.INITCONFIG.getUri() + "/img/a.png").getWidth());
		// The absolute URL matches the same cache key, so no second request is made.
		new MImageView(act).setObj(Frame.INITCONFIG.getUri() + "/img/a.png");
		assertEquals(1, images); // from the cache
		Frame.ImageCache.clean();
		assertNull(Frame.ImageCache.get(Frame.INITCONFIG.getUri() + "/img/a.png"));
	}
}
