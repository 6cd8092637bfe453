/*
 * Shows the authorization page in a WebView with JavaScript enabled and checks every page start
 * against the platform's callback URL. The first matching page start stops loading and hands the
 * URL to a background thread. That thread asks the platform for the token and then for the user.
 * The result is RESULT_CANCELED from the start and becomes RESULT_OK only when a token is
 * obtained; the activity finishes in both cases.
 */
package com.fenrilin.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fenrilin.core.PlatformType;
import com.fenrilin.core.TokenInfo;
import com.fenrilin.platform.Platform;
import com.fenrilin.platform.PlatformFactory;

/**
 * Shows the platform's authorization page (extras url, platform, position) and, when the page
 * redirects to the callback URL, retrieves the token and the user through the platform.
 */
public class AuthorizationActivity extends Activity {

	private Platform platform;
	private boolean retrieving;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		platform = PlatformFactory.getPlatform(this, (PlatformType) getIntent().getParcelableExtra("platform"));
		// Set before anything loads, so leaving with Back reports cancelled and still echoes the
		// caller's position.
		setResult(RESULT_CANCELED, new Intent().putExtra("position", getIntent().getIntExtra("position", 0)));
		WebView web = new WebView(this);
		web.getSettings().setJavaScriptEnabled(true);
		web.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				if (url != null && url.startsWith(platform.getCallbackUrl())) {
					view.stopLoading();
					retrieve(Uri.parse(url));
				} else {
					super.onPageStarted(view, url, favicon);
				}
			}
		});
		setContentView(web);
		web.loadUrl(getIntent().getStringExtra("url"));
	}

	private synchronized void retrieve(final Uri uri) {
		// One redirect can trigger several callback page starts. The flag lets only the first one
		// start a retrieval, and synchronized keeps the check and the set together.
		if (retrieving) {
			return;
		}
		retrieving = true;
		new Thread(new Runnable() {
			@Override
			public void run() {
				TokenInfo token = platform.retrieveTokenInfo(AuthorizationActivity.this, uri);
				if (token != null) {
					platform.retrieveUserInfo(AuthorizationActivity.this, token);
					setResult(RESULT_OK, new Intent().putExtra("position", getIntent().getIntExtra("position", 0)));
				}
				finish();
			}
		}).start();
	}
}
