/*
 * Hands the share item to whatever activity answers the action configured in Config, started as a
 * new task.
 */
package com.fenrilin.platform;

import android.content.Context;
import android.content.Intent;

import com.fenrilin.core.Config;
import com.fenrilin.core.PlatformType;
import com.fenrilin.core.ShareResult;

public class More extends BasePlatform {

    private static final long serialVersionUID = 6992298103913540716L;

    public More(Context context) {
        super(context);
    }

    @Override
    public boolean validation(boolean showDialog) {
        return true;
    }

    @Override
    public PlatformType getPlatformType() {
        return PlatformType.MORE;
    }

    @Override
    public String getUrl() {
        return null;
    }

    /**
     * Always true, so the intent is sent even without a share item; the item is attached only when
     * set.
     */
    @Override
    protected boolean shareBegin() {
        return true;
    }

    /**
     * Left empty so no statistics are posted.
     */
    @Override
    protected void shareComplete(ShareResult sr) {

    }

    @Override
    public ShareResult shareDoing() {
        Intent intent = new Intent();
        intent.setAction(Config.instance().getMoreAction());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (getShareItem() != null) {
            intent.putExtra("extras_share_item", getShareItem());
        }
        getContext().startActivity(intent);
        // Always reported as unsuccessful, whatever the started activity does.
        sr.setSuccess(false);
        return sr;
    }

}
