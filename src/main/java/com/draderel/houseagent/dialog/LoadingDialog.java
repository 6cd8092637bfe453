/*
 * Loading indicator dialog with a single text label, usable wherever the Loading interface is
 * expected; the label starts with a default message and either setter replaces it.
 */
package com.draderel.houseagent.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.mdx.mobile.dialogs.Loading;
import com.alvinor.iappk.f1679a39331936447f90914aa948cf9f51.R;

public class LoadingDialog extends Dialog implements Loading {
	private TextView tv_loading;
	public LoadingDialog(Context context) {
		super(context, R.style.RDialog);
		setContentView(R.layout.loading_dia);
		tv_loading=(TextView)findViewById(R.loading.tv_loading);
		tv_loading.setText("加载中...");
	}
	public void setText(String text){
		tv_loading.setText(text);
	}
	/**
	 * Returns this so the call can be chained onto construction.
	 */
	public LoadingDialog setMessage(CharSequence message) {
		tv_loading.setText(message);
		return this;
	}
}
