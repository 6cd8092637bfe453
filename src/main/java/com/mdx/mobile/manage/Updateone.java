package com.mdx.mobile.manage;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.protobuf.GeneratedMessage;
import com.mdx.mobile.Frame;
import com.mdx.mobile.log.MLog;
import com.mdx.mobile.server.Son;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** One request: a form POST of the params and Frame.AUTOADDPARMS to INITCONFIG's uri + "/" + method. */
public class Updateone {
	/**
	 * At most three loads run at once; each load runs its requests in order on one pool thread.
	 */
	private static final ExecutorService POOL = Executors.newFixedThreadPool(3);
	private static final Handler UI = new Handler(Looper.getMainLooper());
	private String method;
	private String[][] params;
	private GeneratedMessage.Builder<?> builder;

	/** Who gets the replies of a load on the UI thread. */
	public interface Receiver {
		void disposeMessage(Son son) throws Exception;

		void closeLoad();
	}

	public Updateone(String method, String[][] params) {
		this(method, params, 0, null);
	}

	@SuppressWarnings("rawtypes")
	public Updateone(String method, String[][] params, int type, GeneratedMessage.Builder builder) {
		this.method = method;
		this.params = params;
		this.builder = builder;
	}

	/** Runs the request on the calling thread; the reply body is merged into the given or the configured builder. */
	public Son request() {
		try {
			StringBuilder form = new StringBuilder();
			append(form, params);
			append(form, Frame.AUTOADDPARMS);
			HttpURLConnection c = open(Frame.INITCONFIG.getUri() + "/" + method);
			c.setDoOutput(true);
			c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			OutputStream out = c.getOutputStream();
			out.write(form.toString().getBytes("UTF-8"));
			out.close();
			int code = c.getResponseCode();
			// Any status but 200 gives a Son with no builder and the status as its error.
			if (code != HttpURLConnection.HTTP_OK) {
				c.disconnect();
				return new Son(method, null, code);
			}
			byte[] body = read(c.getInputStream());
			c.disconnect();
			// An empty 200 body counts as success with no builder.
			if (body.length == 0) {
				return new Son(method, null, 0);
			}
			// A builder passed in is merged into and reused. Without one, the class named in
			// frame.properties under the method must have a static newBuilder.
			GeneratedMessage.Builder<?> b = builder;
			if (b == null) {
				b = (GeneratedMessage.Builder<?>) Class.forName(Frame.INITCONFIG.getReplyClass(method))
						.getMethod("newBuilder").invoke(null);
			}
			b.mergeFrom(body);
			return new Son(method, b, 0);
		} catch (Exception e) {
			MLog.E(method + ": " + e);
			return new Son(method, null, -1);
		}
	}

	/** Runs the requests one after another off the UI thread; each Son, then closeLoad, reach r on the UI thread. */
	public static void load(final Updateone[] ones, final Receiver r) {
		POOL.execute(new Runnable() {
			public void run() {
				for (Updateone one : ones) {
					final Son son = one.request();
					// One Handler runs its posts in order, so replies arrive in request order and
					// closeLoad comes last.
					UI.post(new Runnable() {
						public void run() {
							try {
								r.disposeMessage(son);
							} catch (Exception e) {
								MLog.E(son.metod + ": " + Log.getStackTraceString(e));
							}
						}
					});
				}
				UI.post(new Runnable() {
					public void run() {
						r.closeLoad();
					}
				});
			}
		});
	}

	/** A connection to url with the framework's timeouts. */
	public static HttpURLConnection open(String url) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
		// 15 s to connect and 30 s for each read.
		c.setConnectTimeout(15000);
		c.setReadTimeout(30000);
		return c;
	}

	private static void append(StringBuilder form, String[][] ps) throws Exception {
		if (ps == null) {
			return;
		}
		for (String[] p : ps) {
			// Pairs are joined with '&', also between the call's params and AUTOADDPARMS. A null
			// value is sent as "name=".
			if (form.length() > 0) {
				form.append('&');
			}
			form.append(URLEncoder.encode(p[0], "UTF-8")).append('=')
					.append(p[1] == null ? "" : URLEncoder.encode(p[1], "UTF-8"));
		}
	}

	private static byte[] read(InputStream in) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buf = new byte[8192];
		// Stops when read returns -1 at the end of the stream, and also on a 0.
		for (int n; (n = in.read(buf)) > 0;) {
			bytes.write(buf, 0, n);
		}
		in.close();
		return bytes.toByteArray();
	}
}
