/*
 * A BShareHandler that writes each callback into a thread-safe list as a string such as "complete
 * KAIXIN true", so tests can wait for an exact event and compare the sequence. Share results are
 * also kept in order for checks on their text. Static helpers let tests wait on a condition while
 * running the main looper, and find the first view of a type in a view tree. The Parcelable
 * methods and bulk callbacks do nothing.
 */
package com.fenrilin;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;

import com.fenrilin.core.BSShareItem;
import com.fenrilin.core.BShareHandler;
import com.fenrilin.core.PlatformType;
import com.fenrilin.core.ShareResult;
import com.fenrilin.core.TokenInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/** Test handler that writes down what the library tells it, plus waiting helpers. */
class Recorder implements BShareHandler {

	/**
	 * CopyOnWriteArrayList lets the test thread read the lists while callbacks append to them.
	 */
	final List<String> events = new CopyOnWriteArrayList<String>();
	final List<ShareResult> results = new CopyOnWriteArrayList<ShareResult>();

	/**
	 * Up to 500 rounds, each running pending main-looper work, checking the condition and sleeping
	 * 10 ms, which is about 5 seconds of sleep before fail; the check comes after each idle, so
	 * work posted to the main thread gets to run first.
	 */
	static void await(BooleanSupplier done) {
		for (int i = 0; i < 500; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (done.getAsBoolean()) {
				return;
			}
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				// An interrupt is rethrown unchecked so the lambda-based callers need no throws
				// clause.
				throw new RuntimeException(e);
			}
		}
		fail("timed out");
	}

	void await(String event) {
		await(() -> events.contains(event));
	}

	/**
	 * A depth-first search that returns the root itself when it matches, otherwise the first match
	 * among the children in order, or null.
	 */
	static <T extends View> T find(View root, Class<T> type) {
		if (type.isInstance(root)) {
			return type.cast(root);
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				T found = find(((ViewGroup) root).getChildAt(i), type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	@Override
	public void onShareStart(PlatformType platform, BSShareItem shareItem) {
		events.add("start " + platform);
	}

	@Override
	public void onShareComplete(PlatformType platform, ShareResult shareResult) {
		results.add(shareResult);
		events.add("complete " + platform + " " + shareResult.isSuccess());
	}

	@Override
	public void onVerifySuccess(PlatformType platform, TokenInfo store) {
		events.add("verified " + platform);
	}

	@Override
	public void onVerifyError(PlatformType platform) {
		events.add("verifyError " + platform);
	}

	/**
	 * Bulk share callbacks are not recorded; no test waits on them.
	 */
	@Override
	public void onBulkShareStart(long stamp) {
	}

	@Override
	public void onBulkShareComplete(long stamp, int success, int failed, int needAuth) {
	}

	/**
	 * BShareHandler requires the Parcelable methods; this handler writes nothing into a parcel.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
	}
}
