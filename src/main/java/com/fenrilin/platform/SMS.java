/*
 * SMS share that needs no authorization and has no authorize URL. shareDoing opens the system
 * compose screen with the content prefilled in sms_body. It reports success once that screen is
 * started, not when a message is sent.
 */
package com.fenrilin.platform;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.fenrilin.core.PlatformType;
import com.fenrilin.core.ShareResult;

public class SMS extends BasePlatform {

	private static final long serialVersionUID = 1L;

	public SMS(Context context) {
		super(context);
	}

	@Override
	public boolean validation(boolean showDialog) {
		return true;
	}

	@Override
	public PlatformType getPlatformType() {
		return PlatformType.SMS;
	}

	@Override
	public String getUrl() {
		return null;
	}

	@Override
	public ShareResult shareDoing() {
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
		intent.putExtra("sms_body", shareContent);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		getContext().startActivity(intent);
		sr.setSuccess(true);
		return sr;
	}
}
