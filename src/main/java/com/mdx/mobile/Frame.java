package com.mdx.mobile;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.LruCache;

import com.baidu.mapapi.BMapManager;
import com.mdx.mobile.dialogs.Loading;
import com.mdx.mobile.log.MLog;

import java.io.File;
import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/** The framework's shared state: configuration, live screens, image cache, map manager. */
public class Frame {
	public static final Handles HANDLES = new Handles();
	/**
	 * The budget is an eighth of the heap, counted in bytes to match Cache.sizeOf.
	 */
	public static final Cache ImageCache = new Cache((int) (Runtime.getRuntime().maxMemory() / 8));
	public static final InitConfig INITCONFIG = new InitConfig();
	public static final MapManage MAP = new MapManage();
	/**
	 * Name/value pairs appended to every Updateone form. They are read at each request, so a
	 * change applies to later requests.
	 */
	public static String[][] AUTOADDPARMS = new String[0][];
	/**
	 * When true, MImageView fetches only over wifi; images already in the cache still show.
	 */
	public static boolean OnlyWifiLoadImage = false;
	private static Context context;

	/** Loads assets/frame.properties into INITCONFIG; the app calls it once at start. */
	public static void init(Context ctx) {
		// The application context is kept, so this static field holds no activity.
		context = ctx.getApplicationContext();
		MAP.mBMapMan = null; // a new start: the map manager is made again on this context
		try {
			InputStream in = ctx.getAssets().open("frame.properties");
			INITCONFIG.props.load(in);
			in.close();
		} catch (Exception e) {
			MLog.E("frame.properties: " + e);
		}
		INITCONFIG.thridKey.weixin_key = INITCONFIG.props.getProperty("weixin_key");
	}

	public static App getApp(Context ctx, String pkg) throws PackageManager.NameNotFoundException {
		return new App(ctx.getPackageManager().getPackageInfo(pkg, 0).versionCode);
	}

	public static String getDeviceid(Context ctx) {
		return Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	/** Hands the apk file to the package installer. */
	public static void install(Context ctx, String apkPath) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(new File(apkPath)), "application/vnd.android.package-archive");
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		ctx.startActivity(intent);
	}

	/** Posts a system notification (id) whose tap opens target (the launcher when null) with the extras. */
	public static void noty(Context ctx, int icon, String ticker, String title, String text, Class<?> target,
			Map<String, Object> extras, int id) {
		Intent intent = target == null ? ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName())
				: new Intent(ctx, target);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		if (extras != null) {
			for (Map.Entry<String, Object> e : extras.entrySet()) {
				// Every extra value must be Serializable, or this cast throws ClassCastException.
				intent.putExtra(e.getKey(), (Serializable) e.getValue());
			}
		}
		// Using id as the request code keeps each notification's PendingIntent apart.
		// FLAG_UPDATE_CURRENT replaces the extras of an earlier one with the same id.
		PendingIntent pi = PendingIntent.getActivity(ctx, id, intent,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		NotificationManager nm = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification.Builder b;
		// From API 26 a notification needs a channel; creating "frame" again on each call keeps
		// the existing channel's settings.
		if (Build.VERSION.SDK_INT >= 26) {
			nm.createNotificationChannel(new NotificationChannel("frame", "notify", NotificationManager.IMPORTANCE_DEFAULT));
			b = new Notification.Builder(ctx, "frame");
		} else {
			b = new Notification.Builder(ctx);
		}
		b.setSmallIcon(icon).setTicker(ticker).setContentTitle(title).setContentText(text).setAutoCancel(true)
				.setContentIntent(pi);
		nm.notify(id, b.build());
	}

	public static class App {
		private int version;

		App(int version) {
			this.version = version;
		}

		public int getVersion() {
			return version;
		}
	}

	/** A screen the registry can reach. */
	public interface Screen {
		void disposeMsg(int type, Object obj);

		void finish();
	}

	/** Live screens with the id they gave by setId (null until then). */
	public static class Handles {
		private final List<Object[]> screens = new ArrayList<Object[]>();
		private final Handler ui = new Handler(Looper.getMainLooper());

		/**
		 * Removing first keeps one entry per screen, so setId replaces the null id given in
		 * onCreate.
		 */
		public synchronized void add(Screen s, String id) {
			remove(s);
			screens.add(new Object[] { s, id });
		}

		public synchronized void remove(Screen s) {
			// Walks backwards so a removal does not skip the next entry.
			for (int i = screens.size() - 1; i >= 0; i--) {
				if (screens.get(i)[0] == s) {
					screens.remove(i);
				}
			}
		}

		private synchronized boolean has(Screen s, String id) {
			for (Object[] o : screens) {
				if (o[0] == s && id.equals(o[1])) {
					return true;
				}
			}
			return false;
		}

		private synchronized List<Screen> find(String id) {
			List<Screen> l = new ArrayList<Screen>();
			for (Object[] o : screens) {
				// A null id matches every screen, as closeAll uses it. A screen still at a null id
				// never matches a non-null one.
				if (id == null || id.equals(o[1])) {
					l.add((Screen) o[0]);
				}
			}
			return l;
		}

		/** Calls disposeMsg(type, obj) on the UI thread of every live screen with this id. */
		public void sentAll(final String id, final int type, final Object obj) {
			for (final Screen s : find(id)) {
				ui.post(new Runnable() {
					public void run() {
						if (has(s, id)) {
							s.disposeMsg(type, obj);
						}
					}
				});
			}
		}

		/** Finishes every live screen. */
		public void closeAll() {
			// Posted so that finish runs on the UI thread whatever thread calls closeAll.
			for (final Screen s : find(null)) {
				ui.post(new Runnable() {
					public void run() {
						s.finish();
					}
				});
			}
		}
	}

	public static class Cache extends LruCache<String, Bitmap> {
		Cache(int maxBytes) {
			super(maxBytes);
		}

		@Override
		protected int sizeOf(String key, Bitmap value) {
			return value.getByteCount();
		}

		public void clean() {
			evictAll();
		}
	}

	public static class InitConfig {
		final Properties props = new Properties();
		public final ThridKey thridKey = new ThridKey();

		public String getUri() {
			return props.getProperty("uri");
		}

		/** The configured reply message class of a method. */
		public String getReplyClass(String method) {
			// The property key is the method name itself.
			return props.getProperty(method);
		}

		public String getNotify() {
			return props.getProperty("notify");
		}

		/** A new instance of the configured Loading class for this screen (its group's, when it is a tab), or null. */
		public Loading newLoading(Activity act) {
			try {
				// The class needs a public constructor taking a Context. A child activity of a
				// group passes the group instead; any failure, a missing property included, is
				// logged and gives null.
				return (Loading) Class.forName(props.getProperty("loading")).getConstructor(Context.class)
						.newInstance(act.getParent() == null ? act : act.getParent());
			} catch (Exception e) {
				MLog.E("loading: " + e);
				return null;
			}
		}
	}

	public static class ThridKey {
		String weixin_key;

		public String getWeixin_key() {
			return weixin_key;
		}
	}

	/** The one map manager of the app, made on create() from the context given to init. */
	public static class MapManage {
		private BMapManager mBMapMan;

		public void create() {
			// Does nothing before init or once a manager exists. init resets it to null, so the
			// next create makes a new one.
			if (mBMapMan == null && context != null) {
				mBMapMan = new BMapManager(context);
			}
		}

		public void start() {
			if (mBMapMan != null) {
				mBMapMan.start();
			}
		}

		public void stop() {
			if (mBMapMan != null) {
				mBMapMan.stop();
			}
		}

		public BMapManager getmBMapMan() {
			return mBMapMan;
		}
	}
}
