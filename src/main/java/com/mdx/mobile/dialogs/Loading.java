package com.mdx.mobile.dialogs;

/** The dialog a screen shows while it loads (Frame.INITCONFIG names the class). */
public interface Loading {
	/**
	 * Screens call show in loadData, and dismiss in closeLoad and onDestroy.
	 */
	void show();

	void dismiss();
}
