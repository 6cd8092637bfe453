package com.mdx.mobile.dialogs;

/**
 * Something that can be shown and hidden; the meaning of setType is left to each implementation.
 */
public interface CanShow {
	void show();

	void hide();

	boolean isShow();

	void setType(int type);
}
