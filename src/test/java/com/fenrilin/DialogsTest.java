/*
 * Shows the share list and the more list dialogs and taps through them under Robolectric, finding
 * the library's views by resource names resolved with BSUtils. State is shared through the Config
 * singleton and BShare's static shareList and moreList fields, which the test reads to get each
 * dialog. Tapping a platform row shares to it, the more button swaps the share list for the more
 * list, and dismissMoreList clears it again.
 */
package com.fenrilin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fenrilin.component.BrowserDialog;
import com.fenrilin.core.BSShareItem;
import com.fenrilin.core.Config;
import com.fenrilin.core.PlatformType;
import com.fenrilin.ui.MoreDialog;
import com.fenrilin.ui.ShareListDialog;
import com.fenrilin.utils.BSUtils;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = android.app.Application.class)
public class DialogsTest {

	/**
	 * JUnit builds a new test instance for each test, so each test gets its own plain, fully
	 * set-up Activity as context.
	 */
	private Activity ctx = Robolectric.buildActivity(Activity.class).setup().get();

	private View view(Dialog dialog, String id) {
		return dialog.findViewById(BSUtils.getResourseIdByName(ctx, "id", id));
	}

	/**
	 * Rows are matched on the tag holding their PlatformType; only the child views currently laid
	 * out are searched, and an AssertionError is thrown when none matches.
	 */
	private View row(Dialog dialog, PlatformType type) {
		ListView list = (ListView) view(dialog, "lv_bs_share_list");
		for (int i = 0; i < list.getChildCount(); i++) {
			View container = list.getChildAt(i).findViewById(BSUtils.getResourseIdByName(ctx, "id", "ll_bs_share_list_item"));
			if (container.getTag() == type) {
				return container;
			}
		}
		throw new AssertionError("no row for " + type);
	}

	@Test
	public void shareListSharesTheTappedPlatformAndItsMoreButtonOpensTheMoreList() {
		Config.instance().setNeedStatistics(false);
		// Three entries are configured, but the list holds two rows because MORE is shown as the
		// separate more button rather than as a row.
		Config.instance().setShareList(Arrays.asList(PlatformType.SMS, PlatformType.QZONE, PlatformType.MORE));
		BShare bshare = BShare.instance(ctx);
		bshare.clearBShareHandler();
		BSShareItem item = new BSShareItem("Flat", "Nice flat", "http://h/1");
		bshare.showShareList(ctx, item);
		Recorder.await(() -> BShare.shareList != null);
		Dialog list = BShare.shareList;
		assertTrue(list instanceof ShareListDialog && list.isShowing());
		assertEquals(2, ((ListView) view(list, "lv_bs_share_list")).getCount());
		assertEquals("QQ空间", ((TextView) row(list, PlatformType.QZONE).findViewById(
				BSUtils.getResourseIdByName(ctx, "id", "tv_bs_share_list_item"))).getText().toString());

		// Sharing to QZONE opens a BrowserDialog while the share list stays open.
		row(list, PlatformType.QZONE).performClick();
		Recorder.await(() -> ShadowDialog.getLatestDialog() instanceof BrowserDialog);
		assertTrue(list.isShowing());

		// The more button must dismiss the share list and set BShare.shareList back to null.
		view(list, "btn_bs_share_more").performClick();
		Recorder.await(() -> BShare.moreList != null);
		assertFalse(list.isShowing());
		assertNull(BShare.shareList);
		Dialog more = BShare.moreList;
		assertTrue(more instanceof MoreDialog && more.isShowing());
		// The more list holds every entry of Config's more list and hides its own more button.
		assertEquals(Config.instance().getMoreList().size(), ((ListView) view(more, "lv_bs_share_list")).getCount());
		assertEquals(View.GONE, view(more, "btn_bs_share_more").getVisibility());

		row(more, PlatformType.SMS).performClick();
		// A one-element array lets the lambda store the intent it found.
		Intent[] sms = new Intent[1];
		Recorder.await(() -> (sms[0] = shadowOf(ctx).getNextStartedActivity()) != null);
		assertEquals("Nice flat", sms[0].getStringExtra("sms_body"));

		bshare.dismissMoreList();
		Recorder.await(() -> !more.isShowing());
		assertNull(BShare.moreList);
	}
}
