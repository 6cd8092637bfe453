/*
 * Builds the four share dialogs, creating a new instance on each call. The authorization dialog
 * differs from the plain browser dialog in that it catches the callback redirect, stores the token
 * and shares. The two list dialogs receive the share item and a window handler.
 */
package com.fenrilin.core;

import android.app.Dialog;
import android.content.Context;

import com.fenrilin.component.AuthorizeDialog;
import com.fenrilin.component.BrowserDialog;
import com.fenrilin.platform.Platform;
import com.fenrilin.ui.MoreDialog;
import com.fenrilin.ui.ShareListDialog;

public class BShareDialogBuilder {

	public Dialog buildAuthorizationDialog(Context context, Platform platform, boolean autoClose) {
		return new AuthorizeDialog(context, platform, autoClose);
	}

	public Dialog buildBrowserDialog(Context context, Platform platform, boolean autoClose) {
		return new BrowserDialog(context, platform, autoClose);
	}

	public Dialog buildMoreListDialog(Context context, BSShareItem shareItem, BShareWindowHandler winHandler) {
		return new MoreDialog(context, shareItem, winHandler);
	}

	public Dialog buildShareListDialog(Context context, BSShareItem shareItem, BShareWindowHandler winHandler) {
		return new ShareListDialog(context, shareItem, winHandler);
	}
}
