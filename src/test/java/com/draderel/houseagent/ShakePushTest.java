/*
 * Two flows through Robolectric. In the shake flow the device position in F is set next to a
 * house, an accelerometer is added to the shadow sensor manager, and two readings 60 ms apart make
 * the shake screen play a sound, vibrate and show the nearest new house, which opens on tap. In
 * the push flow the welcome screen starts NotifyService, whose posted notification opens a house
 * whose back button leads home. The static position and goIndex are reset after each test.
 */
package com.draderel.houseagent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Vibrator;
import android.view.ViewGroup;

import com.alvinor.iappk.f1679a39331936447f90914aa948cf9f51.R;
import com.draderel.houseagent.act.ActHouseNewInfo;
import com.draderel.houseagent.act.ActIndex;
import com.draderel.houseagent.act.ActShake;
import com.draderel.houseagent.act.ActWelcome;
import com.mdx.mobile.server.NotifyService;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;

/** Shake: the host's accelerometer finds the nearest new house. Push: the pending notification ends as a system one. */
public class ShakePushTest extends AppCase {

	/**
	 * Tests change these statics, so they are put back to the same values after each test.
	 */
	@After
	public void defaultPlace() {
		F.longitude = "119.977980";
		F.latitude = "31.836553";
		F.goIndex = false;
	}

	@Test
	public void shakeShowsNearestNewHouseAndOpensIt() throws Exception {
		List<ShadowMediaPlayer> players = new ArrayList<>();
		// Every media source reports a 1000 ms duration so the player can be prepared under
		// Robolectric; the create listener collects each player, and its count is how many shakes
		// played the sound.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
		// the device stands next to 钟楼雅苑 (104)
		F.longitude = "119.9450";
		F.latitude = "31.7800";
		ActivityController<ActShake> c = Robolectric.buildActivity(ActShake.class, new Intent()).create();
		ActShake shake = c.get();
		SensorManager sm = (SensorManager) shake.getSystemService(Context.SENSOR_SERVICE);
		// The sensor is added after create but before resume; the pause step at the end shows that
		// readings stop reaching the screen once it leaves the foreground.
		Sensor accel = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sm).addSensor(accel);
		c.start().resume().visible();
		shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accel, new float[] {0, 0, 9.8f}).build());
		settle(60); // the helper ignores readings less than 50 ms apart
		// Against the resting reading (0, 0, 9.8), this one moves 300 and 400 on x and y, a change
		// of 500, far beyond a resting jitter.
		shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accel, new float[] {300, 400, 9.8f}).build());
		assertEquals(1, players.size());
		assertEquals(R.raw.shake_sound_male, players.get(0).getSourceResId());
		assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
		// The shake also vibrates for 300 ms.
		assertEquals(300, shadowOf((Vibrator) shake.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
		ViewGroup card = (ViewGroup) shake.findViewById(R.shake.rl_content);
		until(() -> card.getChildCount() == 1);
		String shown = text(card);
		// The card must name house 104 and the 0.05 km distance from the position set above.
		assertTrue(shown, shown.contains("钟楼雅苑") && shown.contains("0.05公里"));
		card.getChildAt(0).performClick();
		Activity info = next(shake);
		assertTrue(info instanceof ActHouseNewInfo);
		assertEquals("104", info.getIntent().getStringExtra("id"));
		// a shake away from the screen is not listened to
		c.pause();
		settle(60);
		// A change of 5000 from the last reading is sent after pause, and the player count must
		// stay at 1.
		shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accel, new float[] {-3000, -4000, 9.8f}).build());
		assertEquals(1, players.size());
	}

	@Test
	public void pendingNotificationIsPostedAndOpensItsHouse() throws Exception {
		// Robolectric records a started service without running it, so the test builds
		// NotifyService from the recorded intent and delivers one start command (flags 0, startId
		// 1).
		ActWelcome welcome = start(ActWelcome.class, new Intent());
		Intent started = shadowOf(welcome).getNextStartedService();
		assertEquals(NotifyService.class.getName(), started.getComponent().getClassName());
		ServiceController<NotifyService> sc = Robolectric.buildService(NotifyService.class, started).create().startCommand(0, 1);
		NotificationManager nm = (NotificationManager) sc.get().getSystemService(Context.NOTIFICATION_SERVICE);
		until(() -> shadowOf(nm).getAllNotifications().size() == 1);
		Notification n = shadowOf(nm).getAllNotifications().get(0);
		assertEquals("新盘开盘", shadowOf(n).getContentTitle());
		assertEquals("龙湖香醍 10月1日开盘，团购优惠2万", shadowOf(n).getContentText());
		// The saved intent is what the notification's PendingIntent would launch when tapped.
		Intent tap = shadowOf(n.contentIntent).getSavedIntent();
		assertEquals(ActHouseNewInfo.class.getName(), tap.getComponent().getClassName());
		assertEquals("101", tap.getStringExtra("id"));
		// Starting the activity with that intent stands for the user tapping the notification.
		Activity info = start(ActHouseNewInfo.class, tap);
		until(() -> text(info.getWindow().getDecorView()).contains("龙湖香醍"));
		// come from a notification, its back button leads home
		info.findViewById(R.head.btn_back).performClick();
		assertTrue(next(info) instanceof ActIndex);
	}
}
