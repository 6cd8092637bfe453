/*
 * Drives the welcome and home screens against the backend through AppCase's looper helpers.
 * Welcome tests follow the version check: an older F.version brings up the update dialog, whose
 * buttons either go home or download and hand the file to an installer, while a current version
 * goes straight home. Home tests cover banners, header, server values, location, the button grid
 * and double back to exit. Much state lives in static fields of F, so tests clear the fields they
 * wait on and the @After puts back the default coordinates.
 */
package com.draderel.houseagent;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.alvinor.iappk.f1679a39331936447f90914aa948cf9f51.R;
import com.draderel.houseagent.act.*;
import com.draderel.houseagent.dialog.SelfUpdate;
import com.mdx.mobile.widget.MImageView;

import java.security.Permission;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The welcome screen's version check and the home screen: banners, header, system values, location, buttons, back. */
public class HomeTest extends AppCase {

	@After
	public void defaultPlace() {
		// The location test overwrites these static coordinates; restoring them keeps later
		// requests on the default place.
		F.longitude = "119.977980";
		F.latitude = "31.836553";
	}

	private static ViewPager pager(Activity index) {
		// DragChangeView holds the pager as child 0 and the dot indicator as child 1.
		return (ViewPager) ((ViewGroup) index.findViewById(R.index.DragChangeView)).getChildAt(0);
	}

	/** The banner page of a focus id, after paging to it. */
	private static View banner(ViewPager pager, int page, String focusId) {
		// No smooth scroll, then a short settle so the page's view is attached; pages carry their
		// focus id as tag.
		pager.setCurrentItem(page, false);
		settle(50);
		return pager.findViewWithTag(focusId).findViewById(R.item_iad.image);
	}

	@Test
	public void welcomeOffersNewerBuildAndCancelOpensHome() throws Exception {
		ActWelcome welcome = start(ActWelcome.class, new Intent());
		// The dialog opens only after the version reply, which comes back off the UI thread.
		until(() -> ShadowDialog.getLatestDialog() instanceof SelfUpdate);
		Dialog update = ShadowDialog.getLatestDialog();
		assertTrue(update.isShowing());
		assertTrue(text(update.getWindow().getDecorView()).contains("有新版本"));
		update.findViewById(R.update.bt_cancel).performClick();
		assertFalse(update.isShowing());
		// Cancelling dismisses the dialog and still goes on to home, finishing the welcome screen.
		assertTrue(next(welcome) instanceof ActIndex);
		assertTrue(welcome.isFinishing());
	}

	@Test
	public void welcomeUpdateDownloadsInstallsAndGoesHome() throws Exception {
		ActWelcome welcome = start(ActWelcome.class, new Intent());
		until(() -> ShadowDialog.getLatestDialog() instanceof SelfUpdate);
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ShadowDialog.getLatestDialog().findViewById(R.update.bt_submit).performClick();
		until(welcome::isFinishing);
		assertTrue(next(welcome) instanceof ActIndex);
		// The install intent is read from the application's started activities, not from the
		// welcome activity's.
		assertEquals(Intent.ACTION_VIEW, shadowOf(welcome.getApplication()).getNextStartedActivity().getAction());
	}

	/** The host gives no ANDROID_ID here: the device is known by its WiFi address. */
	@Test
	public void deviceIdFallsBackToTheWifiAddress() {
		WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
		assertEquals(wifi.getConnectionInfo().getMacAddress(), F.DEVICEID);
	}

	@Test
	public void welcomeUpToDateGoesStraightHome() throws Exception {
		// With version 2 the check finds nothing newer and no update dialog may appear.
		F.version = 2;
		ActWelcome welcome = start(ActWelcome.class, new Intent());
		until(welcome::isFinishing);
		assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof SelfUpdate));
		assertTrue(next(welcome) instanceof ActIndex);
	}

	@Test
	public void homeShowsBannersLogoAndSystemValues() {
		// Cleared so the wait below sees values set by this run's reply, not a leftover from an
		// earlier test.
		F.SHAREURL = null;
		F.DIMAGEURL = null;
		ActIndex index = start(ActIndex.class, new Intent());
		ViewPager pager = pager(index);
		MImageView logo = (MImageView) index.findViewById(R.head.img_logo);
		until(() -> pager.getAdapter() != null && logo.getDrawable() != null && F.DIMAGEURL != null);
		// Four banners and one indicator dot per banner.
		assertEquals(4, pager.getAdapter().getCount());
		assertEquals(4, ((ViewGroup) ((ViewGroup) index.findViewById(R.index.DragChangeView)).getChildAt(1)).getChildCount());
		MImageView first = (MImageView) pager.findViewWithTag("1").findViewById(R.item_iad.image);
		until(() -> first.getDrawable() != null);
		assertEquals(View.VISIBLE, logo.getVisibility());
		assertEquals(View.GONE, index.findViewById(R.head.btn_back).getVisibility());
		assertEquals(backend.base + "/files/apk/houseagent-2.apk", F.SHAREURL);
		assertEquals(backend.base + "/files/img/qr.png", F.DIMAGEURL);
	}

	@Test
	public void homeWithoutServerShowsDefaultBanner() {
		// Stopped before the home screen starts, so its requests fail and it shows the bundled
		// df_03 background with no pager adapter.
		backend.stop();
		ActIndex index = start(ActIndex.class, new Intent());
		View dcv = index.findViewById(R.index.rl_dcv);
		until(() -> dcv.getBackground() != null);
		assertEquals(R.drawable.df_03, shadowOf(dcv.getBackground()).getCreatedFromResId());
		assertNull(pager(index).getAdapter());
	}

	@Test
	public void homeTakesHostLocationThroughMap() throws Exception {
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(31.7798);
		fix.setLongitude(119.9455);
		LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
		// The host's last GPS fix; the screen writes its coordinates as strings into F.
		shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
		start(ActIndex.class, new Intent());
		until(() -> "31.7798".equals(F.latitude));
		assertEquals("119.9455", F.longitude);
	}

	@Test
	public void eightButtonsStartTheirScreens() throws Exception {
		// Cleared so the rate wait below sees the load the calculator button triggers.
		F.NAME_BUSINESS = null;
		F.NAME_FUNDS = null;
		ActIndex index = start(ActIndex.class, new Intent());
		// Seven buttons paired by index with the screens they open; the calculator is checked
		// after the loop.
		int[] ids = {R.index.ib_newhouse, R.index.ib_secondhandhouse, R.index.ib_rentalhousing, R.index.ib_news,
				R.index.ib_shake, R.index.ib_share, R.index.ib_more};
		Class<?>[] screens = {ActHouseNewList.class, ActHouseSecondList.class, ActHouseRentalList.class,
				ActNewsList.class, ActShake.class, ActHistoryHouseList.class, ActSetting.class};
		for (int i = 0; i < ids.length; i++) {
			index.findViewById(ids[i]).performClick();
			Intent started = shadowOf(index).getNextStartedActivity();
			assertEquals(screens[i].getName(), started.getComponent().getClassName());
			if (ids[i] == R.index.ib_share) {
				// The share button opens the history list with page type 1.
				assertEquals(1, started.getIntExtra("pageType", 0));
			}
			// Each started screen is also launched to see that it sets up.
			start(screens[i].asSubclass(Activity.class), started);
		}
		// the calculator first loads the rates, then opens
		index.findViewById(R.index.ib_calculator).performClick();
		// Nothing starts right away: the calculator opens only once the rates have arrived.
		assertNull(shadowOf(index).getNextStartedActivity());
		until(() -> F.NAME_BUSINESS != null);
		// Names and rates from the server reply land in F's static arrays.
		assertArrayEquals(new String[] {"基准利率", "基准利率1.1倍"}, F.NAME_FUNDS);
		assertArrayEquals(new Double[] {3.45, 3.11, 3.80}, F.RATE_BUSINESS_SHORT);
		assertArrayEquals(new Double[] {2.85, 3.14}, F.RATE_FUNDS_LONG);
		assertTrue(next(index) instanceof ActCalculator);
	}

	@Test
	public void bannersOpenTheirHouseOrArticle() throws Exception {
		ActIndex index = start(ActIndex.class, new Intent());
		ViewPager pager = pager(index);
		until(() -> pager.getAdapter() != null);
		// Banner 4 on the last page is an article: its relative url and title go in the extras.
		banner(pager, 3, "4").performClick();
		Intent article = shadowOf(index).getNextStartedActivity();
		assertEquals(ActNewsInfo.class.getName(), article.getComponent().getClassName());
		assertEquals("files/news/1.html", article.getStringExtra("url"));
		assertEquals("常州楼市周报", article.getStringExtra("title"));
		banner(pager, 0, "1").performClick();
		Activity house = next(index);
		assertTrue(house instanceof ActHouseNewInfo);
		until(() -> text(house.getWindow().getDecorView()).contains("龙湖香醍"));
	}

	@Test
	public void backTwiceExits() {
		// The static exit flag persists across tests; false makes the first back press only warn.
		ActIndex.ExitHelp.setExit(false);
		ActIndex index = start(ActIndex.class, new Intent());
		index.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		assertFalse(index.isFinishing());
		SecurityManager before = System.getSecurityManager();
		// Turns System.exit into an exception so the test JVM keeps running; the empty
		// checkPermission lets the old manager be restored.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			index.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			fail("no exit");
		} catch (SecurityException e) {
			assertEquals("exit 0", e.getMessage());
		} finally {
			System.setSecurityManager(before);
			// Reset again so the armed flag does not reach later tests.
			ActIndex.ExitHelp.setExit(false);
		}
		// The second press also finishes the activity.
		assertTrue(index.isFinishing());
	}
}
