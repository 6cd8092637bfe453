package com.fenrilin.ui;

import android.content.Context;

import com.fenrilin.core.BSShareItem;
import com.fenrilin.core.BShareWindowHandler;
import com.fenrilin.core.Config;
import com.fenrilin.core.PlatformType;

import java.util.List;

/**
 * The share list over Config's "more" platforms, without a "more" button.
 */
public class MoreDialog extends ShareListDialog {

	public MoreDialog(Context context, BSShareItem item, BShareWindowHandler winHandler) {
		super(context, item, winHandler);
	}

	@Override
	protected List<PlatformType> getPlatforms() {
		return Config.instance().getMoreList();
	}

	@Override
	protected boolean showMore() {
		// Always false: the more list never shows the more button, so it cannot open itself again.
		return false;
	}
}
