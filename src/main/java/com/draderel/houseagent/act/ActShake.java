/*
 * Shake-to-search screen that finds the nearest house. A SensorManagerHelper reports shakes only
 * between onResume and pause. The first accepted shake plays a sound, vibrates and requests one
 * house (page 1, one item per page) around the stored coordinates. The searching flag blocks
 * further shakes until disposeMessage handles the reply. disposeMessage clears the flag, then
 * either shows a retry hint or renders that one house with the list adapter and slides it up.
 */
package com.draderel.houseagent.act;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draderel.event.SensorManagerHelper;
import com.mdx.mobile.activity.MActivity;
import com.mdx.mobile.manage.Updateone;
import com.mdx.mobile.server.Son;
import com.draderel.houseagent.F;
import com.draderel.houseagent.adapter.AdaHouseList;
import com.draderel.houseagent.widget.HeaderLayout;
import com.alvinor.iappk.f1679a39331936447f90914aa948cf9f51.R;
import com.alvinor.wifi.fcw.protobuf.MBHouseList;

/** 摇一摇：摇动后显示离当前位置最近的新楼盘 */
public class ActShake extends MActivity {
	private SensorManagerHelper sensorHelper;
	private RelativeLayout rl_content;
	private TextView tv_tips;
	/**
	 * Set by the accepted shake and cleared in disposeMessage.
	 */
	private boolean searching;

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.act_shake);
		HeaderLayout header = (HeaderLayout) findViewById(R.shake.head);
		header.setDefultBack(this);
		header.setTitle("摇一摇");
		rl_content = (RelativeLayout) findViewById(R.shake.rl_content);
		tv_tips = (TextView) findViewById(R.shake.tv_tips);
		sensorHelper = new SensorManagerHelper(this);
		sensorHelper.setOnShakeListener(new SensorManagerHelper.OnShakeListener() {
			@Override
			public void onShake() {
				// 每次超过阈值的读数都会回调，搜索期间忽略
				if (!searching) {
					searching = true;
					shake();
				}
			}
		});
	}

	private void shake() {
		// MediaPlayer.create returns null when the sound cannot be prepared; the shake then still
		// vibrates and searches. Each player releases itself when playback ends, so repeated
		// shakes do not leave players open.
		MediaPlayer player = MediaPlayer.create(this, R.raw.shake_sound_male);
		if (player != null) {
			player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					mp.release();
				}
			});
			player.start();
		}
		((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(300);
		tv_tips.setText("正在搜索附近的楼盘…");
		dataLoad(null);
	}

	@Override
	public void dataLoad(int[] types) {
		loadData(new Updateone[] { new Updateone("MBHouseList", new String[][] { { "flag", "1" },
				{ "lng", F.longitude }, { "lat", F.latitude }, { "deviceId", F.DEVICEID }, { "page", "1" },
				{ "houseType", "1" }, { "pagecount", "1" } }) });
	}

	@Override
	public void disposeMessage(Son son) throws Exception {
		searching = false;
		MBHouseList.Msg_HouseList.Builder build = (MBHouseList.Msg_HouseList.Builder) son.getBuild();
		// The previous result is removed first, so only the latest house is shown.
		rl_content.removeAllViews();
		if (build == null || build.getListCount() == 0) {
			tv_tips.setText("附近暂无楼盘，再摇一次试试");
		} else {
			tv_tips.setText("离您最近的楼盘");
			// Only the first item is shown: the adapter is asked for position 0 directly instead
			// of being attached to a list.
			rl_content.addView(new AdaHouseList(this, build.getListList(), 1).getView(0, null, rl_content));
			rl_content.startAnimation(AnimationUtils.loadAnimation(this, R.anim.bottom_translate_up));
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The sensor listens only while the screen is resumed, so shakes in the background start
		// no search.
		sensorHelper.start();
	}

	@Override
	protected void pause() {
		sensorHelper.stop();
	}
}
