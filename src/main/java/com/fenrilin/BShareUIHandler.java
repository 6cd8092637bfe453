/*
 * Runs on the main looper and carries out the dialog requests that BShare posts as messages, so
 * the share and "more" list dialogs can be shown, hidden or dismissed from any calling thread. The
 * static BShare.shareList and BShare.moreList fields hold the dialog currently open, and every
 * list case reads or clears them. SHOW messages carry the Context in msg.obj and a "shareItem"
 * parcelable, while GEN_SHOW carries a serialized "platform" whose share then runs on the UI
 * thread.
 */
package com.fenrilin;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.fenrilin.core.BSShareItem;
import com.fenrilin.core.BShareWindowHandler;
import com.fenrilin.core.Config;
import com.fenrilin.platform.Platform;

class BShareUIHandler extends Handler {

	public BShareUIHandler(Looper looper) {
		super(looper);
	}

	@Override
	public void handleMessage(Message msg) {
		// For messages sent with sendEmptyMessage the bundle is empty, so item and platform come
		// out null and msg.obj is null; each case only uses the values it needs.
		Bundle bundle = msg.getData();
		Context context = (Context) msg.obj;
		BSShareItem item = (BSShareItem) bundle.get("shareItem");
		Platform platform = (Platform) bundle.get("platform");
		switch (msg.what) {

		// The field is cleared in both branches, so a dialog that is no longer showing is simply
		// forgotten.
		case BShare.DISMISS_SHARE_LIST:
			if (BShare.shareList != null && BShare.shareList.isShowing()) {
				BShare.shareList.dismiss();
				BShare.shareList = null;
			} else {
				if (BShare.shareList != null) {
					BShare.shareList = null;
				}
			}
			break;
		// hide() keeps the window alive, but the field is dropped, so later dismiss requests no
		// longer reach it.
		case BShare.HIDE_MORE_LIST:
			if (BShare.moreList != null && BShare.moreList.isShowing()) {
				BShare.moreList.hide();
				BShare.moreList = null;
			}
			break;
		case BShare.DISMISS_MORE_LIST:
			if (BShare.moreList != null && BShare.moreList.isShowing()) {
				BShare.moreList.dismiss();
				BShare.moreList = null;
			} else {
				if (BShare.moreList != null) {
					BShare.moreList = null;
				}
			}
			break;
		case BShare.GEN_SHOW:
			// Only BShare's GEN_SHOW path sets "platform", for general, e-mail and SMS platforms.
			if (platform != null) {
				platform.share();
			}
			break;
		case BShare.HIDE_SHARE_LIST:
			if (BShare.shareList != null && BShare.shareList.isShowing()) {
				BShare.shareList.hide();
				BShare.shareList = null;
			}
			break;
		case BShare.SHOW_MORE_LIST:
			// A dialog already being shown is dismissed before the new one replaces it in the field.
			if (context != null && item != null) {
				if (BShare.moreList != null) {
					BShare.moreList.dismiss();
				}
				BShare.moreList = Config
						.instance()
						.getDialogBuilder()
						.buildMoreListDialog(context,
								item, new BShareWindowHandler() {
									@Override
									public void onWindowClose(Object args) {
										// The close callback clears the field so that hide and
										// dismiss requests do not act on a closed dialog, but
										// leaves a newer dialog shown since.
										if (BShare.moreList != null && !BShare.moreList.isShowing()) {
											BShare.moreList = null;
										}
									}
								});
				BShare.moreList.show();
			}
			break;
		case BShare.SHOW_SHARE_LIST:
			if (context != null && item != null) {
				BShare.shareList = Config
						.instance()
						.getDialogBuilder()
						.buildShareListDialog(context,
								item, new BShareWindowHandler() {
									@Override
									public void onWindowClose(Object args) {
										// Unlike the "more" list, the close callback clears the
										// field without checking which dialog is current.
										BShare.shareList = null;
									}
								});
				BShare.shareList.show();
			}
			break;
		default:
		}
	}
}
