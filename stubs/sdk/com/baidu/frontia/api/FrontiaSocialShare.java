// Stand-in for the Baidu Frontia SDK (no served package): the share sheet; keeps what it is handed and reports the share to the listener.
package com.baidu.frontia.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.baidu.cloudsdk.social.oauth.SocialConfig;

public class FrontiaSocialShare {
	public enum FrontiaTheme {
		DARK
	}

	private final Handler handler = new Handler(Looper.getMainLooper());
	private Context context;
	private FrontiaSocialShareContent content;
	private FrontiaTheme theme;

	public void setContext(Context context) {
		this.context = context;
	}

	public void setClientId(String mediaType, String clientId) {
		SocialConfig.getInstance(context).setClientId(mediaType, clientId);
	}

	public void show(View parent, FrontiaSocialShareContent content, FrontiaTheme theme, final FrontiaSocialShareListener listener) {
		this.content = content;
		this.theme = theme;
		handler.post(new Runnable() {
			public void run() {
				listener.onSuccess();
			}
		});
	}
}
