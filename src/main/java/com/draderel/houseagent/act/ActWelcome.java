/*
 * Launch screen. create enables push, registers the notify listener, starts NotifyService, and
 * then asks the server once about this APK id and version. disposeMessage either shows SelfUpdate
 * with the returned record or calls moveNext. moveNext opens ActIndex and finishes this screen, so
 * Back does not return here.
 */
package com.draderel.houseagent.act;

import android.content.Intent;
import android.os.Bundle;

import com.mdx.mobile.activity.MActivity;
import com.mdx.mobile.manage.Updateone;
import com.mdx.mobile.server.NotifyService;
import com.mdx.mobile.server.Son;
import com.tcz.apkfactory.data.Update;
import com.draderel.houseagent.F;
import com.draderel.houseagent.dialog.SelfUpdate;
import com.draderel.houseagent.server.MNotifyListener;
import com.alvinor.iappk.f1679a39331936447f90914aa948cf9f51.R;

/** 启动页：开启推送，检查新版本，然后进入首页 */
public class ActWelcome extends MActivity {

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.act_welcome);
		F.setPushSwitch(this);
		NotifyService.setOnNotifyListener(new MNotifyListener());
		startService(new Intent(this, NotifyService.class));
		dataLoad(null);
	}

	@Override
	public void dataLoad(int[] types) {
		loadData(new Updateone[] { new Updateone("L100011", new String[][] { { "apkid", F.APKID },
				{ "apkversion", F.version + "" } }, 0, Update.Msg_Update.newBuilder()) });
	}

	@Override
	public void disposeMessage(Son son) throws Exception {
		Update.Msg_Update.Builder build = (Update.Msg_Update.Builder) son.getBuild();
		// 有新版本时询问更新，取消后进入首页
		if (son.getError() == 0 && build != null && build.getErrorcode() != 0) {
			new SelfUpdate(this, build.build(), 4).show();
		} else {
			moveNext();
		}
	}

	public void moveNext() {
		startActivity(new Intent(this, ActIndex.class));
		finish();
	}
}
