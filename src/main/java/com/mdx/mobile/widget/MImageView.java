package com.mdx.mobile.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.mdx.mobile.Frame;
import com.mdx.mobile.log.MLog;
import com.mdx.mobile.manage.Updateone;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** An ImageView showing the image at a path or url, loaded off the UI thread through Frame.ImageCache. */
public class MImageView extends ImageView {
	private static final ExecutorService POOL = Executors.newFixedThreadPool(3);
	private static final Handler UI = new Handler(Looper.getMainLooper());
	private String obj;

	public MImageView(Context context) {
		super(context);
	}

	public MImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Shows the image at path (relative to INITCONFIG's uri) or url. */
	public void setObj(String path) {
		// A null or empty path leaves the current image as it is.
		if (path == null || path.length() == 0) {
			return;
		}
		final String url = path.startsWith("http://") || path.startsWith("https://") ? path
				: Frame.INITCONFIG.getUri() + "/" + path;
		// Set before any load, so that a late load of an earlier url is not shown.
		obj = url;
		Bitmap bm = Frame.ImageCache.get(url);
		if (bm != null) {
			setImageBitmap(bm);
			return;
		}
		// Off wifi, with only-wifi set, nothing is fetched and the old image stays.
		if (Frame.OnlyWifiLoadImage && !onWifi()) {
			return;
		}
		POOL.execute(new Runnable() {
			public void run() {
				try {
					HttpURLConnection c = Updateone.open(url);
					InputStream in = c.getInputStream();
					final Bitmap b = BitmapFactory.decodeStream(in);
					in.close();
					c.disconnect();
					// A body that does not decode is neither cached nor shown.
					if (b == null) {
						return;
					}
					Frame.ImageCache.put(url, b);
					UI.post(new Runnable() {
						public void run() {
							// Only the latest url given to this view is shown, as when a list row
							// is reused.
							if (url.equals(obj)) {
								setImageBitmap(b);
							}
						}
					});
				} catch (Exception e) {
					MLog.E(url + ": " + e);
				}
			}
		});
	}

	private boolean onWifi() {
		ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo ni = cm.getActiveNetworkInfo();
		return ni != null && ni.isConnected() && ni.getType() == ConnectivityManager.TYPE_WIFI;
	}

	/** 0 stretches the image over the view; any other type crops it to fill the view. */
	public void setType(int type) {
		setScaleType(type == 0 ? ScaleType.FIT_XY : ScaleType.CENTER_CROP);
	}

	public void setImage(Drawable drawable) {
		setImageDrawable(drawable);
	}
}
