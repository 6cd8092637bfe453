/*
 * Settings screen that sends each row tap to a history list, a dialog, a share popup or an update
 * check. create gives every id in ROWS the same click handler. It also binds the image toggle to
 * the "3G_img" key in the default SharedPreferences and copies each change into
 * Frame.OnlyWifiLoadImage. Sharing happens in two steps: the share row opens a PopShare, and the
 * chosen platform returns through disposeMsg with flag 3, which builds and sends the share
 * content.
 */
package com.draderel.houseagent.act;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.baidu.share.MShareContent;
import com.mdx.mobile.Frame;
import com.mdx.mobile.activity.MActivity;
import com.mdx.mobile.widget.MImageView;
import com.draderel.houseagent.F;
import com.draderel.houseagent.dialog.CleanCachedialog;
import com.draderel.houseagent.dialog.SelfUpdate;
import com.draderel.houseagent.pop.PopShare;
import com.draderel.houseagent.widget.HeaderLayout;
import com.alvinor.iappk.f1679a39331936447f90914aa948cf9f51.R;

/** 设置：收藏、浏览、通话记录，2G/3G下不显示图片，二维码，反馈，关于，清除缓存，分享，版本 */
public class ActSetting extends MActivity implements View.OnClickListener {
	/**
	 * Ids of the clickable rows. Each one must exist in act_setting, because a missing id makes
	 * findViewById return null and create then fails. A new id added here also needs a case in
	 * onClick, or the default case ignores it.
	 */
	private static final int[] ROWS = { R.setting.rl_enshrine, R.setting.rl_browsingHistory, R.setting.rl_callRecords,
			R.setting.rl_noIcon, R.setting.rl_QRcodes, R.setting.rl_feedback, R.setting.rl_aboutus,
			R.setting.rl_clearcatch, R.setting.rl_shareclient, R.setting.tv_version };
	private ToggleButton tb_noIcon;
	private PopShare popShare;

	@Override
	protected void create(Bundle savedInstanceState) {
		setId("ActSetting");
		setContentView(R.layout.act_setting);
		HeaderLayout header = (HeaderLayout) findViewById(R.setting.head);
		header.setDefultBack(this);
		header.setTitle("设置");
		for (int id : ROWS) {
			findViewById(id).setOnClickListener(this);
		}
		((TextView) findViewById(R.setting.tv_version)).setText("当前版本：" + F.version);
		final SharedPreferences msp = PreferenceManager.getDefaultSharedPreferences(this);
		tb_noIcon = (ToggleButton) findViewById(R.setting.tb_noIcon);
		// The toggle starts from the stored value, which is false if the key was never written. It
		// is set before the listener is attached, so this initial state neither rewrites the
		// preference nor changes Frame.
		tb_noIcon.setChecked(msp.getBoolean("3G_img", false));
		tb_noIcon.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton button, boolean isChecked) {
				msp.edit().putBoolean("3G_img", isChecked).commit();
				// Keeps the in-memory flag equal to the stored preference on every change.
				Frame.OnlyWifiLoadImage = isChecked;
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.setting.rl_enshrine:
			startActivity(new Intent(this, ActHistoryHouseList.class).putExtra("pageType", ActHistoryHouseList.TYPE_ENSHRINE));
			break;
		case R.setting.rl_browsingHistory:
			startActivity(new Intent(this, ActHistoryHouseList.class).putExtra("pageType", ActHistoryHouseList.TYPE_BROWSE));
			break;
		case R.setting.rl_callRecords:
			startActivity(new Intent(this, ActHistoryHouseList.class).putExtra("pageType", ActHistoryHouseList.TYPE_CALL));
			break;
		case R.setting.rl_noIcon:
			// Tapping the row flips the toggle, which fires the listener above, so the row and the
			// button save the setting the same way.
			tb_noIcon.toggle();
			break;
		case R.setting.rl_QRcodes:
			// If there is no QR image address, a short toast is shown instead of an empty dialog.
			if (F.DIMAGEURL == null) {
				Toast.makeText(this, "暂无二维码", Toast.LENGTH_SHORT).show();
			} else {
				MImageView image = new MImageView(this);
				image.setObj(F.DIMAGEURL);
				Dialog dialog = new Dialog(this);
				dialog.setTitle("扫描二维码下载客户端");
				dialog.setContentView(image);
				dialog.setCanceledOnTouchOutside(true);
				dialog.show();
			}
			break;
		case R.setting.rl_feedback:
			startActivity(new Intent(this, ActFeedback.class));
			break;
		case R.setting.rl_aboutus:
			startActivity(new Intent(this, ActAbout.class));
			break;
		case R.setting.rl_clearcatch:
			new CleanCachedialog(this).show();
			break;
		case R.setting.rl_shareclient:
			// The popup is built once, anchored to this row's view, and reused on later taps.
			if (popShare == null) {
				popShare = new PopShare(this, "ActSetting", v);
			}
			popShare.show();
			break;
		case R.setting.tv_version:
			new SelfUpdate(this, 100).show();
			break;
		default:
			break;
		}
	}

	@Override
	public void disposeMsg(int flag, Object msg) {
		// PopShare 选定平台后以 3 回调
		if (flag == 3 && msg instanceof String) {
			new MShareContent(this, (String) msg, F.SHAREURL, "房产中介客户端下载：" + F.SHAREURL, null, null,
					BitmapFactory.decodeResource(getResources(), R.drawable.bg_qr)).shareAction(this);
		}
	}
}
