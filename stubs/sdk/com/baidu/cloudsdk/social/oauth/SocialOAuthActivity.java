// Stand-in for the Baidu cloudsdk (no served package): the sign-in screen; with a client id it saves a session for the platform and reports completion.
package com.baidu.cloudsdk.social.oauth;

import android.app.Activity;
import android.os.Bundle;

import com.baidu.cloudsdk.BaiduException;
import com.baidu.cloudsdk.IBaiduListener;
import com.baidu.cloudsdk.social.core.SessionManager;

public class SocialOAuthActivity extends Activity {
	private static final long SESSION_MILLIS = 30L * 24 * 3600 * 1000;
	private static IBaiduListener listener;

	public static void setListener(IBaiduListener l) {
		listener = l;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String clientId = getIntent().getStringExtra("client_id");
		String mediaType = getIntent().getStringExtra("media_type");
		finish();
		if (clientId == null || clientId.length() == 0) {
			listener.onError(new BaiduException("no client id"));
			return;
		}
		SessionManager.getInstance(this).save(mediaType, new SessionManager.Session(System.currentTimeMillis() + SESSION_MILLIS));
		listener.onComplete();
	}
}
