package com.draderel.houseagent;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.Backend;

import com.mdx.mobile.Frame;
import com.mdx.mobile.ShadowSandboxAuthority;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Properties;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Base of the app's screen tests: the backend stand-in on a free loopback port, the framework pointed at it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowSandboxAuthority.class)
public abstract class AppCase {
	protected Backend backend;

	@Before
	public void startBackend() throws Exception {
		// Port 0 lets the backend take a free port, and backend.base then holds its address.
		backend = Backend.start(0);
		// props is private in Frame.InitConfig, so reflection sets "uri". This runs before any
		// screen starts, so every request goes to the backend.
		Field props = Frame.InitConfig.class.getDeclaredField("props");
		props.setAccessible(true);
		((Properties) props.get(Frame.INITCONFIG)).setProperty("uri", backend.base);
	}

	@After
	public void stopBackend() {
		backend.stop();
	}

	/** Runs the main looper until cond holds (replies come back off the UI thread); fails after 10 s. */
	protected static void until(BooleanSupplier cond) {
		// 1000 rounds of at least 10 ms each, about 10 s in all.
		for (int t = 0; t < 10000; t += 10) {
			// This runs posted main-thread work. The sleep lets the background threads that bring
			// replies make progress.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
			if (cond.getAsBoolean()) {
				return;
			}
			sleep(10);
		}
		throw new AssertionError("timed out");
	}

	/** Runs the main looper for about ms milliseconds, for what should not happen. */
	protected static void settle(int ms) {
		for (int t = 0; t < ms; t += 10) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
			sleep(10);
		}
	}

	private static void sleep(int ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
	}

	protected static <T extends Activity> T start(Class<T> c, Intent intent) {
		return Robolectric.buildActivity(c, intent).setup().get();
	}

	/** Opens the activity that from started last, as the host would; fails when it started none. */
	protected static Activity next(Activity from) throws Exception {
		Intent i = shadowOf(from).getNextStartedActivity();
		if (i == null) {
			throw new AssertionError(from.getClass().getSimpleName() + " started nothing");
		}
		// The started intent is passed on, so the new activity sees its extras.
		return start(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i);
	}

	/** All text that the visible views under v show, one line each. */
	protected static String text(View v) {
		StringBuilder b = new StringBuilder();
		// GONE and INVISIBLE views are both skipped, together with their whole subtree.
		if (v.getVisibility() == View.VISIBLE) {
			if (v instanceof TextView) {
				b.append(((TextView) v).getText()).append('\n');
			}
			if (v instanceof ViewGroup) {
				for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
					b.append(text(((ViewGroup) v).getChildAt(i)));
				}
			}
		}
		return b.toString();
	}
}
