// Start launcher, host side: launches ActWelcome as the device would, runs its main looper, opens each
// activity the app starts, closes each it finishes, and prints what each screen shows. The update question is
// printed and answered with its cancel button, as a user who declines would; then the user's own taps follow.
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.baidu.mapapi.MapView;
import com.mdx.mobile.ShadowSandboxAuthority;

import com.draderel.houseagent.act.ActIndex;
import com.draderel.houseagent.act.ActWelcome;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Iterator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowSandboxAuthority.class)
public class StartHost {

	/** the open screens, the one in front first */
	private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
	private Dialog shown;

	@Test
	public void launch() throws Exception {
		screens.push(Robolectric.buildActivity(ActWelcome.class).setup());
		for (int step = 0; step < 100 && !(screen() instanceof ActIndex); step++) {
			Dialog asked = shown;
			settle(100);
			if (shown != asked && shown.isShowing()) {
				View cancel = find(shown.getWindow().getDecorView(), "取消");
				System.out.println("== user taps " + (cancel == null ? "nothing" : "取消"));
				if (cancel != null) {
					cancel.performClick();
				}
			}
		}
		settle(2000);
		show();
		// the user's own steps, from the start command's -Dtaps: a view's id name or text to tap, name=value
		// to type into a field or pick a spinner position, or back
		for (String step : System.getProperty("start.taps", "").split(",")) {
			if (!step.isEmpty()) {
				System.out.println("== user " + (step.contains("=") ? "enters " : "taps ") + step);
				tap(step);
				settle(1500);
				show();
			}
		}
	}

	private Activity screen() {
		return screens.peek().get();
	}

	private void show() {
		System.out.println("== screen " + screen().getClass().getName());
		print(screen().getWindow().getDecorView(), "  ");
	}

	private void tap(String step) {
		Window window = shown != null && shown.isShowing() ? shown.getWindow() : screen().getWindow();
		if (step.equals("back")) {
			window.getCallback().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			window.getCallback().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
			return;
		}
		String[] kv = step.split("=", 2);
		View v = find(window.getDecorView(), kv[0]);
		View row = v; // a text is tapped through the row or view around it that takes the tap
		while (row != null && !row.isClickable() && row.getParent() instanceof View && !(row.getParent() instanceof AdapterView)) {
			row = (View) row.getParent();
		}
		if (v == null) {
			System.out.println("== nothing shows " + kv[0]);
		} else if (kv.length == 2 && v instanceof Spinner) {
			((Spinner) v).setSelection(Integer.parseInt(kv[1]));
		} else if (kv.length == 2) {
			((TextView) v).setText(kv[1]);
		} else if (!row.isClickable() && row.getParent() instanceof AdapterView) {
			AdapterView<?> list = (AdapterView<?>) row.getParent();
			int position = list.getPositionForView(row);
			list.performItemClick(row, position, list.getItemIdAtPosition(position));
		} else {
			row.performClick();
		}
	}

	/** Runs the main looper for about ms milliseconds of clock, opening what the app starts and closing what it finishes. */
	private void settle(int ms) throws Exception {
		for (int t = 0; t < ms; t += 20) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			Thread.sleep(20);
			Intent next = shadowOf(screen()).getNextStartedActivity();
			if (next != null) {
				System.out.println("== " + screen().getClass().getSimpleName() + " starts " + (next.getComponent() == null
						? next.getAction() + " " + next.getData() : next.getComponent().getShortClassName()));
				// An intent without a component is only printed and never opened, where a device
				// would resolve it to an app that handles it.
				if (next.getComponent() != null) {
					// The covered screen is only paused, not also stopped as it would be on a
					// device.
					screens.peek().pause();
					screens.push(Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
							.asSubclass(Activity.class), next).setup());
				}
			}
			Activity front = screen();
			for (Iterator<ActivityController<? extends Activity>> i = screens.iterator(); i.hasNext() && screens.size() > 1;) {
				Activity a = i.next().get();
				if (a.isFinishing()) {
					System.out.println("== " + a.getClass().getSimpleName() + " closes");
					// A finishing screen is dropped without being stopped or destroyed, so its
					// onStop and onDestroy never run, unlike on a device.
					i.remove();
				}
			}
			if (screen() != front) {
				screens.peek().resume();
			}
			Dialog dialog = ShadowDialog.getLatestDialog();
			if (dialog != null && dialog != shown && dialog.isShowing()) {
				shown = dialog;
				System.out.println("== dialog on " + screen().getClass().getSimpleName());
				print(dialog.getWindow().getDecorView(), "  ");
			}
		}
	}

	private static String name(View v) {
		try {
			return v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "";
		} catch (Resources.NotFoundException e) {
			return "";
		}
	}

	/** the first view shown whose id name is name, or whose text holds it */
	private static View find(View v, String name) {
		if (v.getVisibility() != View.VISIBLE) {
			return null;
		}
		if (name.equals(name(v)) || v instanceof TextView && ((TextView) v).getText().toString().contains(name)) {
			return v;
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View f = find(((ViewGroup) v).getChildAt(i), name);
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
		String id = name(v);
		String what = v.getClass().getSimpleName() + (id.isEmpty() ? "" : " " + id) + (v.isEnabled() ? "" : " (disabled)")
				+ (v instanceof CompoundButton && ((CompoundButton) v).isChecked() ? " (checked)" : "");
		if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
			System.out.println(indent + what + ": " + ((TextView) v).getText());
		} else if (v instanceof ImageView && ((ImageView) v).getDrawable() != null) {
			System.out.println(indent + what + " (image)");
		} else if (v instanceof MapView) {
			System.out.println(indent + what + " (zoom " + ((MapView) v).getZoomLevel() + ")");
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
