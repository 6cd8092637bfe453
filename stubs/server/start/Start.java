// Start launcher: the host's part only. Starts the backend stand-in, then runs the app's launcher screen
// under Robolectric (StartHost), which stands in for the Android device.
package start;

import backend.Backend;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

public class Start {
	public static void main(String[] args) throws Exception {
		Backend backend = Backend.start(18480);
		System.setProperty("start.taps", String.join(",", args));
		Result result = JUnitCore.runClasses(StartHost.class);
		for (Failure f : result.getFailures()) {
			System.out.println(f.getTrace());
		}
		backend.stop();
		System.exit(result.wasSuccessful() ? 0 : 1);
	}
}
