package com.fenrilin.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ListView;

import com.fenrilin.BShare;
import com.fenrilin.core.BSShareItem;
import com.fenrilin.core.BShareShareListAdapter;
import com.fenrilin.core.BShareWindowHandler;
import com.fenrilin.core.Config;
import com.fenrilin.core.PlatformType;
import com.fenrilin.utils.BSUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists Config's share platforms; a tap shares the item there, the "more" button opens the more
 * list.
 */
public class ShareListDialog extends Dialog implements View.OnClickListener {

	protected final BSShareItem item;

	public ShareListDialog(Context context, final BSShareItem item, final BShareWindowHandler winHandler) {
		super(context);
		this.item = item;
		// The handler hears of every close: after a tap with auto-close, from the more button, or
		// from a back press.
		setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				if (winHandler != null) {
					winHandler.onWindowClose(item);
				}
			}
		});
	}

	protected List<PlatformType> getPlatforms() {
		return Config.instance().getShareList();
	}

	protected boolean showMore() {
		// The button shows only when Config allows it and the list holds PlatformType.MORE; a
		// subclass that overrides getPlatforms changes this test too.
		return Config.instance().isShouldDisplayMore() && getPlatforms().contains(PlatformType.MORE);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		Context c = getContext();
		setContentView(BSUtils.getResourseIdByName(c, "layout", "bshare_share_list"));
		ListView list = (ListView) findViewById(BSUtils.getResourseIdByName(c, "id", "lv_bs_share_list"));
		// The adapter is given a copy, not Config's own list.
		list.setAdapter(new BShareShareListAdapter(c, new ArrayList<PlatformType>(getPlatforms()), this));
		View more = findViewById(BSUtils.getResourseIdByName(c, "id", "btn_bs_share_more"));
		more.setVisibility(showMore() ? View.VISIBLE : View.GONE);
		more.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// A tag that is a PlatformType marks a platform row; any other view that reaches here is
		// taken as the more button.
		if (v.getTag() instanceof PlatformType) {
			item.setPlatform((PlatformType) v.getTag());
			BShare.instance(getContext()).share(getContext(), item);
			if (Config.instance().isAutoCloseShareList()) {
				dismiss();
			}
		} else {
			// Dismiss first, so this list closes and winHandler hears of it before the more list
			// opens.
			dismiss();
			BShare.instance(getContext()).showMoreList(getContext(), item);
		}
	}
}
