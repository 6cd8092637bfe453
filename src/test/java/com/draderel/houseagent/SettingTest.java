/*
 * Drives the settings screen and the screens reached from it through Robolectric, clicking real
 * views and then checking started intents, dialogs, toasts, shared preferences and what the
 * backend recorded. The tests share static state in F and Frame (DIMAGEURL, version, PAGECOUNT,
 * OnlyWifiLoadImage, ImageCache) and set it before starting an activity. Only the favourites test
 * puts its change back, restoring PAGECOUNT in a finally block. Small helpers wrap view lookup,
 * clicking and opening the history list with a pageType extra, so each test reads as a sequence of
 * user steps. Results that arrive later are checked through until conditions rather than immediate
 * asserts.
 */
package com.draderel.houseagent;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.alvinor.iappk.f1679a39331936447f90914aa948cf9f51.R;
import com.alvinor.wifi.fcw.protobuf.MBHouse;
import com.draderel.houseagent.act.ActAbout;
import com.draderel.houseagent.act.ActFeedback;
import com.draderel.houseagent.act.ActHistoryHouseList;
import com.draderel.houseagent.act.ActHouseNewInfo;
import com.draderel.houseagent.act.ActHouseSecondInfo;
import com.draderel.houseagent.act.ActIndex;
import com.draderel.houseagent.act.ActSetting;
import com.draderel.houseagent.dialog.CleanCachedialog;
import com.draderel.houseagent.dialog.SelfUpdate;
import com.mdx.mobile.Frame;
import com.mdx.mobile.manage.Updateone;
import com.mdx.mobile.widget.MImageView;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Settings, favourites and history, feedback, cache, update. */
public class SettingTest extends AppCase {

	/**
	 * performClick returns true only when the view has a click listener, so a row that lost its
	 * listener fails here instead of silently doing nothing.
	 */
	private static void click(Activity a, int id) {
		assertTrue(a.findViewById(id).performClick());
	}

	/**
	 * The cast throws ClassCastException if the id ever points at a view that is not a TextView.
	 */
	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static String text(Dialog d, int id) {
		return ((TextView) d.findViewById(id)).getText().toString();
	}

	/**
	 * The settings rows pass pageType 1, 2 and 3 for favourites, browsing history and call
	 * records, as the row loop below asserts.
	 */
	private static ActHistoryHouseList history(int pageType) {
		return start(ActHistoryHouseList.class, new Intent().putExtra("pageType", pageType));
	}

	private static ListView list(Activity a) {
		return (ListView) a.findViewById(R.house.listview);
	}

	@Test
	public void homeMoreOpensSettingsAndItsRows() throws Exception {
		// DIMAGEURL is cleared first so the until on the next line shows that the home screen
		// fetched it again; the QR dialog later shows the image at that address.
		F.DIMAGEURL = null;
		ActIndex home = start(ActIndex.class, new Intent());
		until(() -> F.DIMAGEURL != null);
		click(home, R.index.ib_more);
		Activity set = next(home);
		assertEquals("当前版本：" + F.version, text(set, R.setting.tv_version));
		int[] rows = { R.setting.rl_enshrine, R.setting.rl_browsingHistory, R.setting.rl_callRecords,
				R.setting.rl_feedback, R.setting.rl_aboutus };
		Class<?>[] screens = { ActHistoryHouseList.class, ActHistoryHouseList.class, ActHistoryHouseList.class,
				ActFeedback.class, ActAbout.class };
		// For i = 0..2 the expected pageType is i + 1; feedback and about (i = 3, 4) expect 0,
		// which getIntExtra also returns when the extra is absent.
		for (int i = 0; i < rows.length; i++) {
			click(set, rows[i]);
			// getNextStartedActivity removes the intent it returns from the queue, so each pass
			// sees only the intent started by its own click.
			Intent started = shadowOf(set).getNextStartedActivity();
			assertEquals(screens[i].getName(), started.getComponent().getClassName());
			assertEquals(i < 3 ? i + 1 : 0, started.getIntExtra("pageType", 0));
		}
		// the QR row shows the download image that the server names
		click(set, R.setting.rl_QRcodes);
		Dialog qr = ShadowDialog.getLatestDialog();
		assertTrue(qr.isShowing());
		// The image is taken as the first child of the dialog's content frame; the cast fails if
		// the dialog's layout changes.
		MImageView image = (MImageView) ((ViewGroup) qr.findViewById(android.R.id.content)).getChildAt(0);
		until(() -> image.getDrawable() != null);
	}

	@Test
	public void noImageToggleIsReadByHome() {
		ActSetting set = start(ActSetting.class, new Intent());
		ToggleButton toggle = (ToggleButton) set.findViewById(R.setting.tb_noIcon);
		// This assumes fresh preferences in which the toggle starts unchecked.
		assertFalse(toggle.isChecked());
		click(set, R.setting.rl_noIcon);
		assertTrue(toggle.isChecked());
		assertTrue(PreferenceManager.getDefaultSharedPreferences(set).getBoolean("3G_img", false));
		// Forcing the flag false first means the assert after starting ActIndex can only pass if
		// home read the "3G_img" preference on startup.
		Frame.OnlyWifiLoadImage = false;
		start(ActIndex.class, new Intent());
		assertTrue(Frame.OnlyWifiLoadImage);
		click(set, R.setting.rl_noIcon);
		// A default of true makes a missing key fail, so the second click must have written false.
		assertFalse(PreferenceManager.getDefaultSharedPreferences(set).getBoolean("3G_img", true));
	}

	@Test
	public void clearCacheEmptiesTheImageCache() {
		// A 4x4 bitmap makes the cache non-empty, so a size of 0 afterwards proves the dialog
		// cleared it.
		Frame.ImageCache.put("x", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
		ActSetting set = start(ActSetting.class, new Intent());
		click(set, R.setting.rl_clearcatch);
		Dialog d = ShadowDialog.getLatestDialog();
		assertTrue(d instanceof CleanCachedialog && d.isShowing());
		assertTrue(d.findViewById(R.exit.bt_submit).performClick());
		assertEquals(0, Frame.ImageCache.size());
		assertFalse(d.isShowing());
		assertEquals("已清除", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void shareRowSharesTheApp() throws Exception {
		ActSetting set = start(ActSetting.class, new Intent());
		click(set, R.setting.rl_shareclient);
		PopupWindow pop = shadowOf(set.getApplication()).getLatestPopupWindow();
		assertTrue(pop.isShowing());
		assertTrue(pop.getContentView().findViewById(R.id.rl_sina).performClick());
		next(set); // not signed in yet: the sign-in screen, then the share
		until(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void versionRowChecksThenDownloadsAndInstalls() throws Exception {
		// With version 2, equal to the server's apkversion 2, the check finds nothing newer and
		// leaves the submit button INVISIBLE.
		F.version = 2;
		ActSetting set = start(ActSetting.class, new Intent());
		click(set, R.setting.tv_version);
		Dialog d = ShadowDialog.getLatestDialog();
		assertTrue(d instanceof SelfUpdate);
		until(() -> text(d, R.update.text).equals("已经是最新版本!"));
		assertEquals(View.INVISIBLE, d.findViewById(R.update.bt_submit).getVisibility());

		F.version = 1; // the app's versionCode; the server has apkversion 2
		click(set, R.setting.tv_version);
		Dialog u = ShadowDialog.getLatestDialog();
		until(() -> text(u, R.update.text).equals("有新版本,是否更新!"));
		// External storage is reported as mounted only for the download step that follows.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		assertTrue(u.findViewById(R.update.bt_submit).performClick());
		until(() -> !u.isShowing());
		// The progress bar must reach 100 by the time the dialog closes.
		assertEquals(100, ((ProgressBar) u.findViewById(R.update.progress)).getProgress());
		Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		// The file at the install intent's data path must match the served APK byte for byte.
		assertArrayEquals(Files.readAllBytes(new File("stubs/server/backend/files/apk/houseagent-2.apk").toPath()),
				Files.readAllBytes(new File(install.getData().getPath()).toPath()));
	}

	/** The names of the rows the list holds (all pages), "" before the first page. */
	private static String names(ListView list) {
		// The adapter is checked for null on each pass, so before the first page is bound the loop
		// never runs and the result is ""; rows are joined with "," and no space, e.g. "A,B".
		StringBuilder b = new StringBuilder();
		for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
			b.append(i > 0 ? "," : "").append(((MBHouse.Msg_House) list.getAdapter().getItem(i)).getName());
		}
		return b.toString();
	}

	@Test
	public void favouritesTabsPagesAndDelete() {
		// Four favourites, all type 1: houses 101 to 103 with houseType 1 fill the first tab, and
		// house 201 with houseType 2 belongs under table2.
		for (String[] h : new String[][] { { "101", "1" }, { "102", "1" }, { "103", "1" }, { "201", "2" } }) {
			new Updateone("MBCollAdd", new String[][] { { "deviceId", F.DEVICEID }, { "houseId", h[0] },
					{ "type", "1" }, { "houseType", h[1] } }).request();
		}
		// With PAGECOUNT set to 2, the three houseType 1 favourites span two pages: two rows and
		// then one.
		int pageCount = F.PAGECOUNT;
		F.PAGECOUNT = 2;
		try {
			ActHistoryHouseList fav = history(1);
			ListView list = list(fav);
			// newest first, two a page: scrolling to the footer asks the second page
			until(() -> names(list).equals("九洲花园,新城公馆"));
			// Scrolling by the list's full height brings the footer into view, which the comment
			// above ties to the request for page two.
			list.scrollListBy(list.getHeight());
			until(() -> names(list).equals("九洲花园,新城公馆,龙湖香醍"));
			// Back at the top, getChildAt(0) below is the first house row.
			list.setSelection(0);
			// Each click on the header delete button toggles the per-row delete buttons: visible,
			// then gone, then visible again; children without the button, such as the footer, give
			// null and are allowed.
			for (int shown : new int[] { View.VISIBLE, View.GONE, View.VISIBLE }) {
				click(fav, R.head.btn_delete);
				settle(50);
				for (int i = 0; i < list.getChildCount(); i++) {
					View delete = list.getChildAt(i).findViewById(R.itemhouse.btn_delete);
					assertTrue(delete == null || delete.getVisibility() == shown);
				}
			}
			// Deleting the first row leaves the two remaining houseType 1 favourites in the same
			// order.
			assertTrue(list.getChildAt(0).findViewById(R.itemhouse.btn_delete).performClick());
			until(() -> "该数据已删除".equals(ShadowToast.getTextOfLatestToast()) && names(list).equals("新城公馆,龙湖香醍"));
			// table2 switches the list to houseType 2, where only house 201 was added.
			fav.findViewById(R.house.table2).performClick();
			until(() -> names(list).equals("花园新村 精装两房"));
		} finally {
			F.PAGECOUNT = pageCount;
		}
	}

	@Test
	public void browsingHistoryAndCallRecordsListWhatTheDeviceDid() {
		// Opening new house 102 and second-hand house 202 leaves browsing records; the call button
		// on 202 leaves a call record.
		ActHouseNewInfo seen = start(ActHouseNewInfo.class, new Intent().putExtra("id", "102").putExtra("houseType", 1));
		// LoadShow going false marks the page's loading as done before the next step starts.
		until(() -> !seen.LoadShow);
		ActHouseSecondInfo called = start(ActHouseSecondInfo.class, new Intent().putExtra("id", "202").putExtra("houseType", 2));
		until(() -> !called.LoadShow);
		click(called, R.house.btn_rental_call);
		until(() -> !called.LoadShow);

		// The browsing list's first tab shows only the houseType 1 visit; house 202 is houseType
		// 2.
		ActHistoryHouseList browsed = history(2);
		until(() -> names(list(browsed)).equals("新城公馆"));
		assertEquals("浏览记录", text(browsed, R.head.tv_title));
		ActHistoryHouseList calls = history(3);
		// The called house is houseType 2, so the call records list must be switched to table2 to
		// show it.
		calls.findViewById(R.house.table2).performClick();
		until(() -> names(list(calls)).equals("湖塘新城 三房"));
	}

	@Test
	public void feedbackChecksContactAndTextThenSends() throws Exception {
		ActFeedback f = start(ActFeedback.class, new Intent());
		TextView contact = (TextView) f.findViewById(R.feedback.et_contact);
		TextView content = (TextView) f.findViewById(R.feedback.et_content);
		// Each case fails exactly one check, in the order the toasts show: empty contact, a
		// too-short number, a malformed address, then blank content, which "12345678" lets the
		// code reach.
		String[][] cases = { { "", "好用", "联系方式不能为空" }, { "123", "好用", "联系方式有误" },
				{ "a@b", "好用", "邮箱格式不对" }, { "12345678", " ", "反馈内容不能为空" } };
		for (String[] c : cases) {
			contact.setText(c[0]);
			content.setText(c[1]);
			click(f, R.feedback.btn_commit);
			assertEquals(c[2], ShadowToast.getTextOfLatestToast());
		}
		// None of the rejected submits may reach the backend.
		assertTrue(feedback().isEmpty());
		contact.setText("agent@example.com");
		content.setText("希望增加学区筛选");
		click(f, R.feedback.btn_commit);
		until(() -> "已反馈".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("agent@example.com", feedback().get(0)[0]);
		assertEquals("希望增加学区筛选", feedback().get(0)[1]);
	}

	/** What the backend stand-in received as feedback: {contact, info, time}. */
	@SuppressWarnings("unchecked")
	private List<String[]> feedback() throws Exception {
		// Reflection reaches the private field, so renaming it throws NoSuchFieldException; the
		// value is the list object itself, so later sends show up in it.
		java.lang.reflect.Field f = backend.getClass().getDeclaredField("feedback");
		f.setAccessible(true);
		return (List<String[]>) f.get(backend);
	}
}
