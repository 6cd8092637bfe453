/*
 * Runs the browser dialog's authorization step. When a page load begins at the platform's callback
 * URL, the URL is handed to a background thread. That thread exchanges it for a token, stores the
 * token on the platform, starts a share, and closes the dialog. Any other URL loads normally.
 */
package com.fenrilin.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.fenrilin.core.TokenInfo;
import com.fenrilin.core.UserInfo;
import com.fenrilin.platform.Platform;

public class AuthorizeDialog extends BrowserDialog {

	public AuthorizeDialog(Context context, Platform platform) {
		super(context, platform);
	}

	public AuthorizeDialog(Context context, Platform platform, boolean autoClose) {
		super(context, platform, autoClose);
	}

	@Override
	protected boolean onPageStart(WebView view, String url, Bitmap favicon) {
		boolean isRedirect = false;
		if (!TextUtils.isEmpty(url) && url.startsWith(getPlatform().getCallbackUrl())) {
			progressBar.setVisibility(View.VISIBLE);
			final Uri uri = Uri.parse(url);

			// The token exchange runs off the main thread so that network calls do not block the
			// UI. When no token comes back, the thread skips storing and sharing but still closes
			// the dialog.
			new Thread(new Runnable() {

				@Override
				public void run() {

					TokenInfo tokenInfo = getPlatform().retrieveTokenInfo(getContext(), uri);
					if (tokenInfo != null) {
						UserInfo userInfo = getPlatform().retrieveUserInfo(getContext(), tokenInfo);
						System.out.println(userInfo);
					}
					if (tokenInfo != null) {
						getPlatform().setAccessTokenAndSecret(tokenInfo.getToken(), tokenInfo.getTokenSecret(),
						        tokenInfo.getExpiredTime());
						share();
					}
					progressBar.setVisibility(View.INVISIBLE);
					dismiss();
				}
			}).start();

			// Returning true makes the base client stop loading the callback page and dismiss the
			// dialog.
			isRedirect = true;
		}
		return isRedirect;
	}
}
