// Start launcher, host side: launches ActWelcome as the device would, runs its main looper, opens each
// activity the app starts, and prints what each screen shows. A dialog asking the user is printed and
// answered with its cancel button, as a user who declines would.
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.draderel.houseagent.act.ActIndex;
import com.draderel.houseagent.act.ActWelcome;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartHost {

	@Test
	public void launch() throws Exception {
		Activity screen = Robolectric.buildActivity(ActWelcome.class).setup().get();
		Dialog answered = null;
		for (int step = 0; step < 100 && !(screen instanceof ActIndex); step++) {
			run(100);
			Dialog dialog = ShadowDialog.getLatestDialog();
			if (dialog != null && dialog != answered && dialog.isShowing()) {
				System.out.println("== dialog on " + screen.getClass().getSimpleName());
				print(dialog.getWindow().getDecorView(), "  ");
				answered = dialog;
				View cancel = find(dialog.getWindow().getDecorView(), "取消");
				System.out.println("== user taps " + (cancel == null ? "nothing" : "取消"));
				if (cancel != null) {
					cancel.performClick();
				}
			}
			Intent next = shadowOf(screen).getNextStartedActivity();
			if (next != null) {
				System.out.println("== " + screen.getClass().getSimpleName() + " starts " + next.getComponent().getShortClassName());
				screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
			}
		}
		run(2000);
		System.out.println("== screen " + screen.getClass().getName());
		print(screen.getWindow().getDecorView(), "  ");
	}

	/** Runs the main looper for about ms milliseconds of clock while the app's requests come back. */
	private static void run(int ms) throws InterruptedException {
		for (int t = 0; t < ms; t += 20) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			Thread.sleep(20);
		}
	}

	private static View find(View v, String text) {
		if (v instanceof Button && text.contentEquals(((Button) v).getText())) {
			return v;
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View f = find(((ViewGroup) v).getChildAt(i), text);
				if (f != null) {
					return f;
				}
			}
		}
		return null;
	}

	private static void print(View v, String indent) {
		if (v.getVisibility() != View.VISIBLE) {
			return;
		}
		String id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "";
		String what = v.getClass().getSimpleName() + (id.isEmpty() ? "" : " " + id);
		if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
			System.out.println(indent + what + ": " + ((TextView) v).getText());
		} else if (v instanceof ImageView && ((ImageView) v).getDrawable() != null) {
			System.out.println(indent + what + " (image)");
		} else if (!(v instanceof ViewGroup)) {
			System.out.println(indent + what);
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				print(((ViewGroup) v).getChildAt(i), id.isEmpty() ? indent : indent + "  ");
			}
		}
	}
}
