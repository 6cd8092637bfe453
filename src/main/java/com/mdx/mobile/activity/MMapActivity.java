package com.mdx.mobile.activity;

import android.os.Bundle;

import com.baidu.mapapi.MapActivity;
import com.mdx.mobile.Frame;
import com.mdx.mobile.dialogs.Loading;

/** A map screen: initcreate (views) then create; resume/pause follow the activity's. */
public abstract class MMapActivity extends MapActivity implements Frame.Screen {
	private Loading loadingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Frame.HANDLES.add(this, null);
		loadingDialog = Frame.INITCONFIG.newLoading(this);
		// initcreate runs before create, so views set up there exist when create runs.
		initcreate(savedInstanceState);
		create(savedInstanceState);
	}

	protected void initcreate(Bundle savedInstanceState) {
	}

	protected abstract void create(Bundle savedInstanceState);

	public void disposeMsg(int type, Object obj) {
	}

	public void showload() {
		if (loadingDialog != null) {
			loadingDialog.show();
		}
	}

	public void closeload() {
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		resume();
	}

	protected void resume() {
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
		Frame.HANDLES.remove(this);
		// Dismisses whether or not the dialog is showing; there is no LoadShow here.
		closeload();
		super.onDestroy();
	}
}
