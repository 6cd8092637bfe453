package com.mdx.mobile.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.mdx.mobile.manage.Updateone;
import com.mdx.mobile.server.Son;

/** A dialog that builds itself in create() and loads like a screen. */
public abstract class MDialog extends Dialog implements Updateone.Receiver {

	public MDialog(Context context, int theme) {
		super(context, theme);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		create();
	}

	/** Builds the dialog's view; called once when the dialog is first shown. */
	public abstract void create();

	public void dataLoad(int[] types) {
	}

	public void disposeMessage(Son son) throws Exception {
	}

	/** Brackets each load; the dialog shows its own progress by overriding these. */
	public void showLoad() {
	}

	public void closeLoad() {
	}

	public void loadData(Updateone[] ones) {
		// showLoad runs before the requests start; closeLoad is posted after the last reply, so
		// overrides of the two bracket the whole load.
		showLoad();
		Updateone.load(ones, this);
	}
}
