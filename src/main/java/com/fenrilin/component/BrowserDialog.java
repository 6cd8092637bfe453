/*
 * Shows a web page inside a dialog sized by screen orientation. onCreate builds the layout, and
 * initWebView puts the WebView and a centred progress bar into it. AsynOpenUrl then fetches the
 * platform's URL off the main thread and loads it when the device is online. Each page start goes
 * to the overridable onPageStart hook; a true result stops loading and closes the dialog. share()
 * runs the platform's share on a new thread, at most once per dialog.
 */
package com.fenrilin.component;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.fenrilin.core.Constants;
import com.fenrilin.platform.Platform;
import com.fenrilin.utils.BSUtils;

public class BrowserDialog extends Dialog {
	protected WebView browser;
	protected RelativeLayout content;
	protected ProgressBar progressBar;
	protected Platform platform;
	protected Button backButton;
	protected boolean autoClose;
	
	/**
	 * Set under the object's lock in share(), so only the first call starts a share thread.
	 */
	private boolean hasShared = false;

	public BrowserDialog(Context context, Platform platform) {
		this(context, platform, false);
	}

	public BrowserDialog(Context context, Platform platform, boolean autoClose) {
		super(context);
		this.platform = platform;
		this.autoClose = autoClose;
	}

	protected WebViewClient createWebViewClient() {
		return new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				// hide loading image
				progressBar.setVisibility(View.INVISIBLE);
				super.onPageFinished(view, url);
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				// show loading image
				progressBar.setVisibility(View.VISIBLE);
				// A true result from the hook stops the load, hides the spinner and dismisses.
				// Otherwise the default behaviour runs.
				if (!onPageStart(view, url, favicon)) {
					super.onPageStarted(view, url, favicon);
				} else {
					browser.stopLoading();
					progressBar.setVisibility(View.INVISIBLE);
					dismiss();
				}
			}

			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				progressBar.setVisibility(View.INVISIBLE);
				Log.e("bshare::receivedError", description);
				// Any load error is logged and closes the dialog.
				dismiss();
				super.onReceivedError(view, errorCode, description, failingUrl);
			}
			
			@SuppressLint("NewApi")
			@Override
			public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
				// Cancelling refuses the request whose certificate failed, so that page does not
				// load.
				handler.cancel();
			}
		};
	}

	public synchronized Platform getPlatform() {
		return platform;
	}

	@SuppressLint("SetJavaScriptEnabled")
	protected void initWebView() {
		browser = new WebView(getContext());
		browser.getSettings().setSavePassword(false);
		browser.getSettings().setSaveFormData(false);
		browser.getSettings().setJavaScriptEnabled(true);
		browser.getSettings().setBuiltInZoomControls(true);
		browser.getSettings().setSupportZoom(true);
		browser.setInitialScale(70);
		browser.setWebViewClient(createWebViewClient());
		browser.setWebChromeClient(new WebChromeClient() {
			@Override
			public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
				AlertDialog.Builder b = new AlertDialog.Builder(getContext()).setTitle("Alert").setMessage(message)
				        .setPositiveButton("ok", new DialogInterface.OnClickListener() {
					        @Override
					        public void onClick(DialogInterface dialog, int which) {
						        result.confirm();
					        }
				        });
				b.setCancelable(false);
				b.create();
				b.show();
				return true;
			}

		});

		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-1, -1);
		browser.setLayoutParams(lp);

		// -1 is MATCH_PARENT, so the browser fills the content layout.
		RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(-1, -1);
		lp1.addRule(RelativeLayout.CENTER_IN_PARENT);
		content.addView(browser, lp1);

		RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
		        RelativeLayout.LayoutParams.WRAP_CONTENT);
		lp2.addRule(RelativeLayout.CENTER_IN_PARENT);
		// The progress bar is added after the browser, so it draws on top of the page, centred.
		content.addView(progressBar, lp2);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		progressBar = new ProgressBar(getContext());
		content = new RelativeLayout(getContext());
		// Window features must be requested before content is added, which happens in
		// addContentView below.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		Display display = getWindow().getWindowManager().getDefaultDisplay();
		float scale = getContext().getResources().getDisplayMetrics().density;
		// Portrait sizes are used when the width is less than the height. Entries are in dp and
		// are rounded to pixels: 300 dp at density 1.5 gives 450.5, which truncates to 450.
		float[] dimensions = display.getWidth() < display.getHeight() ? Constants.DIMENSIONS_PORTRAIT
		        : Constants.DIMENSIONS_LANDSCAPE;
		android.widget.FrameLayout.LayoutParams params = new android.widget.FrameLayout.LayoutParams(
		        (int) (dimensions[0] * scale + 0.5f), (int) (dimensions[1] * scale + 0.5f));
		initWebView();
		addContentView(content, params);
		setCanceledOnTouchOutside(true);
		// Started after initWebView because onPostExecute loads into browser.
		new AsynOpenUrl(platform).execute();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean b = false;
		// Back stops loading, closes the dialog if it is showing, and consumes the key.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			browser.stopLoading();
			if (isShowing()) {
				dismiss();
			}
			b = true;
		} else {
			b = super.onKeyDown(keyCode, event);
		}
		return b;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		boolean b = false;
		// Back is also handled on release, so the dialog closes whichever key event arrives. Other
		// keys return false.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			progressBar.setVisibility(View.INVISIBLE);
			browser.stopLoading();
			dismiss();
			b = true;
		}
		return b;
	}

	/**
	 * The base dialog never intercepts a page. Subclasses return true to stop a load and close.
	 */
	protected boolean onPageStart(WebView view, String url, Bitmap favicon) {
		return false;
	}

	public void share() {
		
		// The check and the set happen under one lock, so concurrent callers start only one share.
		synchronized (this) {
			if(hasShared){
				return;
			}
			hasShared = true;
		}
		Log.d("bshare::share", platform.toString());
		new Thread(new Runnable() {
			@Override
			public void run() {
				platform.share();
			}
		}).start();
	}
	
	/**
	 * doInBackground calls platform.getUrl() off the main thread, and onPostExecute uses the
	 * result back on the main thread.
	 */
	class AsynOpenUrl extends AsyncTask<Object, Object, String>{
		private Platform platform;
		
		public AsynOpenUrl(Platform platform){
			this.platform = platform;
		}
		
		@Override
		protected void onPreExecute() {
			progressBar.setVisibility(View.VISIBLE);
		}

		@Override
		protected String doInBackground(Object... params) {
			return platform.getUrl();
		}

		@Override
		protected void onPostExecute(String url) {
			// An empty URL only hides the spinner, leaving the dialog open. Offline, a toast is
			// shown, its text looked up by resource name, and the dialog is dismissed.
			if (!TextUtils.isEmpty(url)) {
				if (BSUtils.isOnline(getContext())) {
					browser.loadUrl(url);
				} else {
					BSUtils.showNotificationToast(getContext().getString(BSUtils.getResourseIdByName(
							getContext(), "string", "bshare_error_msg_offline")), getContext());
					dismiss();
				}
			} else {
				progressBar.setVisibility(View.INVISIBLE);
			}
		}
	}
}
