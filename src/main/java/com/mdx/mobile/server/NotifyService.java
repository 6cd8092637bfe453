package com.mdx.mobile.server;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.mdx.mobile.Frame;
import com.mdx.mobile.base.Notify_Data;
import com.mdx.mobile.manage.Updateone;

/** The push channel: when started, fetches this device's pending notifications and hands each to the listener. */
public class NotifyService extends Service {
	private static OnNotifyListener listener;

	public interface OnNotifyListener {
		void onNotify(Context context, Notify_Data.Msg_Notify_Data.Builder data, NotificationManager manager);
	}

	public static void setOnNotifyListener(OnNotifyListener l) {
		listener = l;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, final int startId) {
		new Thread() {
			public void run() {
				fetch();
				// stopSelf(startId) stops the service only when no later start has come in.
				stopSelf(startId);
			}
		}.start();
		// The service is not restarted if its process is killed.
		return START_NOT_STICKY;
	}

	/** Asks the configured notify method until it answers with no message. */
	void fetch() {
		NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		// Each round uses a new builder, so messages do not merge. An error or an empty body ends
		// the loop.
		while (true) {
			Son son = new Updateone(Frame.INITCONFIG.getNotify(), new String[0][], 0,
					Notify_Data.Msg_Notify_Data.newBuilder()).request();
			if (son.getBuild() == null) {
				return;
			}
			if (listener != null) {
				listener.onNotify(this, (Notify_Data.Msg_Notify_Data.Builder) son.getBuild(), nm);
			}
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
