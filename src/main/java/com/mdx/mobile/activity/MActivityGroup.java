package com.mdx.mobile.activity;

import android.app.ActivityGroup;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.mobile.Frame;
import com.mdx.mobile.dialogs.Loading;
import com.mdx.mobile.manage.Updateone;
import com.mdx.mobile.server.Son;
import com.mdx.mobile.widget.AMLayout;

import java.util.HashMap;
import java.util.Map;

/** A screen of child screens (tabs), one shown at a time inside its AMLayout. */
@SuppressWarnings("deprecation")
public abstract class MActivityGroup extends ActivityGroup implements Frame.Screen, Updateone.Receiver {
	/** As in MActivity: the configured loading dialog, and whether it is shown. */
	private Loading loadingDialog;
	private boolean LoadShow = false;
	private AMLayout content;
	/**
	 * Child intents by key; the key's string form is also the child's id in the local activity
	 * manager.
	 */
	private final Map<Integer, Intent> children = new HashMap<Integer, Intent>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Frame.HANDLES.add(this, null);
		loadingDialog = Frame.INITCONFIG.newLoading(this);
		create(savedInstanceState);
	}

	protected abstract void create(Bundle savedInstanceState);

	public void setId(String id) {
		Frame.HANDLES.add(this, id);
	}

	public void dataLoad(int[] types) {
	}

	public void disposeMessage(Son son) throws Exception {
	}

	public void disposeMsg(int type, Object obj) {
	}

	public void loadData(Updateone[] ones) {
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

	public void setContentLayout(AMLayout layout) {
		content = layout;
	}

	/** Adds a child under key; the first child added is shown. */
	public void addChild(int key, String title, Intent intent) {
		children.put(key, intent);
		// Only the first child added, or the only key added again, is shown here.
		if (children.size() == 1) {
			setCurrent(key);
		}
	}

	/** Shows the child added under key (started on first use). */
	public void setCurrent(int key) {
		Intent intent = children.get(key);
		// Unknown keys, and calls made before setContentLayout, are ignored; a first addChild made
		// before setContentLayout therefore shows nothing.
		if (intent == null || content == null) {
			return;
		}
		// The local activity manager reuses the child already started under this id, so a tab
		// keeps its state across switches.
		View decor = getLocalActivityManager().startActivity(String.valueOf(key), intent).getDecorView();
		// Only one child's view is in the layout at a time.
		content.removeAllViews();
		content.addView(decor, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
	}

	@Override
	protected void onDestroy() {
		Frame.HANDLES.remove(this);
		if (LoadShow && loadingDialog != null) {
			loadingDialog.dismiss();
		}
		super.onDestroy();
	}
}
