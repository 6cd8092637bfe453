package com.mdx.mobile.activity;

import android.app.Activity;
import android.os.Bundle;

import com.mdx.mobile.Frame;
import com.mdx.mobile.dialogs.Loading;
import com.mdx.mobile.manage.Updateone;
import com.mdx.mobile.server.Son;

/** A screen: builds itself in create, loads through loadData, gets replies in disposeMessage. */
public abstract class MActivity extends Activity implements Frame.Screen, Updateone.Receiver {
	/** The configured loading dialog (null when none is configured). */
	public Loading loadingDialog;
	/** True while the loading dialog is shown. */
	public boolean LoadShow = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registered with a null id: sentAll reaches this screen only after setId, but closeAll
		// reaches it at once.
		Frame.HANDLES.add(this, null);
		loadingDialog = Frame.INITCONFIG.newLoading(this);
		create(savedInstanceState);
	}

	protected abstract void create(Bundle savedInstanceState);

	/** Registers this screen under id for Frame.HANDLES.sentAll. */
	public void setId(String id) {
		Frame.HANDLES.add(this, id);
	}

	public void dataLoad(int[] types) {
	}

	public void disposeMessage(Son son) throws Exception {
	}

	public void disposeMsg(int type, Object obj) {
	}

	/** Shows the loading dialog and runs the requests off the UI thread. */
	public void loadData(Updateone[] ones) {
		// LoadShow keeps a second loadData from showing the dialog again. closeLoad, posted after
		// the last reply, hides it.
		if (!LoadShow && loadingDialog != null) {
			loadingDialog.show();
			LoadShow = true;
		}
		Updateone.load(ones, this);
	}

	public void closeLoad() {
		if (LoadShow && loadingDialog != null) {
			loadingDialog.dismiss();
		}
		LoadShow = false;
	}

	@Override
	protected void onPause() {
		super.onPause();
		pause();
	}

	protected void pause() {
	}

	@Override
	protected void onDestroy() {
		// Removed first, so a sentAll message posted earlier finds this screen gone and does not
		// run.
		Frame.HANDLES.remove(this);
		if (LoadShow && loadingDialog != null) {
			loadingDialog.dismiss();
		}
		super.onDestroy();
	}
}
