/*
 * Confirmation dialog for clearing the image cache: create() wires two buttons, where submit
 * closes the dialog, empties Frame.ImageCache and shows a long toast, and cancel only closes the
 * dialog.
 */
package com.draderel.houseagent.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.mdx.mobile.Frame;
import com.mdx.mobile.dialogs.MDialog;
import com.mdx.mobile.server.Son;
import com.alvinor.iappk.f1679a39331936447f90914aa948cf9f51.R;

public class CleanCachedialog extends MDialog {
	private Context mContext;
    public Button submit,cancel;
	public CleanCachedialog(Context context) {
		super(context,R.style.RDialog);
		this.mContext=context;
	}
	/**
	 * submit and cancel stay null until this inflates the layout and looks them up, so it must run
	 * before either button is touched.
	 */
	public void create() {
		setContentView(R.layout.dialog_cleancache);
		submit = (Button)findViewById(R.exit.bt_submit);
		cancel = (Button)findViewById(R.exit.bt_cancel);
		submit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CleanCachedialog.this.cancel();
				CleanCachedialog.this.dismiss();
				// The cache is emptied only after the dialog has been closed, and the toast is
				// shown through the stored mContext.
				Frame.ImageCache.clean();
				Toast.makeText(mContext, "已清除", Toast.LENGTH_LONG).show();
			}
		});
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CleanCachedialog.this.cancel();
				CleanCachedialog.this.dismiss();

			}
		});

	}

	@Override
	public void dataLoad(int[] invalidKey) {
	}
	@Override
	public void disposeMessage(Son msg) throws Exception {
	}


}
