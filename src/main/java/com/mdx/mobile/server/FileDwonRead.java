package com.mdx.mobile.server;

import android.os.Handler;
import android.os.Looper;

import com.mdx.mobile.manage.Updateone;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;

/** Reads one file over HTTP into a local file, reporting progress on the UI thread. */
public class FileDwonRead implements Runnable {
	/** downstate: 0 new, 1 reading, 2 stopped, 3 failed, 4 finished. */
	private volatile int downstate = 0;
	/**
	 * length is -1 when the server sends no Content-Length; progress is then 0 until the end.
	 */
	private volatile long length, nlength;
	private String url;
	private File file;
	private ProgressListener listener;
	private final Handler ui = new Handler(Looper.getMainLooper());

	public interface ProgressListener extends Serializable {
		void onProgress(long submit, long count, int progress);
	}

	public FileDwonRead(String url, ProgressListener listener) {
		this.url = url;
		this.listener = listener;
	}

	public void setFile(File file) {
		this.file = file;
	}

	public long getNlength() {
		return nlength;
	}

	public long getLength() {
		return length;
	}

	public int getDownstate() {
		return downstate;
	}

	public void stop() {
		// Only states below 3 change; a failed or finished download keeps its state.
		if (downstate < 3) {
			downstate = 2;
		}
	}

	public void run() {
		downstate = 1;
		try {
			HttpURLConnection c = Updateone.open(url);
			length = c.getContentLength();
			InputStream in = c.getInputStream();
			FileOutputStream out = new FileOutputStream(file);
			byte[] buf = new byte[8192];
			int last = -1;
			// The state is checked before every read, so stop takes effect after the current
			// block.
			for (int n; downstate == 1 && (n = in.read(buf)) > 0;) {
				out.write(buf, 0, n);
				nlength += n;
				// For example, 4096 of 8192 bytes gives 50. A report is posted only when the
				// percent changes.
				int pro = length > 0 ? (int) (nlength * 100 / length) : 0;
				if (pro != last) {
					last = pro;
					report();
				}
			}
			out.close();
			in.close();
			c.disconnect();
			// Only a full read sets length to the bytes received and the state to 4; a stopped
			// read stays at 2.
			if (downstate == 1) {
				length = nlength;
				downstate = 4;
			}
		} catch (Exception e) {
			downstate = 3;
		}
		// A last report goes out in every outcome; after a failure it carries the bytes read so
		// far.
		report();
	}

	private void report() {
		// Copied now, so the posted report shows the values of this moment.
		final long n = nlength, l = length;
		ui.post(new Runnable() {
			public void run() {
				if (listener != null) {
					listener.onProgress(n, l, l > 0 ? (int) (n * 100 / l) : 0);
				}
			}
		});
	}
}
