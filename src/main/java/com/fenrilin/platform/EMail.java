/*
 * Shares by opening a system chooser for an ACTION_SEND intent carrying the item's title as
 * subject and shareContent, rendered from HTML, as body.
 */
package com.fenrilin.platform;

import android.content.Context;
import android.content.Intent;
import android.text.Html;

import com.fenrilin.core.Config;
import com.fenrilin.core.PlatformType;
import com.fenrilin.core.ShareResult;
import com.fenrilin.utils.BSUtils;

public class EMail extends BasePlatform {

    private static final long serialVersionUID = 3503771409844131517L;

    public EMail(Context context) {
        super(context);
    }

    @Override
    public boolean validation(boolean showDialog) {
        return true;
    }

    @Override
    public PlatformType getPlatformType() {
        return PlatformType.EMAIL;
    }

    /**
     * Picks the tracking URL or the plain URL by the same Config flag that shareBegin uses.
     */
    @Override
    public String getUrl() {
        if (!Config.instance().isShouldTrackBackClick()) {
            return shareItem.getUrl();
        } else {
            return shareItem.getTrackUrl(PlatformType.EMAIL.getPlatformId());
        }
    }

    @Override
    public ShareResult shareDoing() {
        final Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/html");
        intent.putExtra(Intent.EXTRA_SUBJECT, shareItem.getTitle());
        intent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(shareContent));
        // The chooser is started on a new thread and success is reported at once, so the result
        // means the chooser was requested, not that a mail was sent.
        new Thread(new Runnable() {

            @Override
            public void run() {
                getContext().startActivity(Intent.createChooser(intent, getContext().getString(
                        BSUtils.getResourseIdByName(getContext(), "string", "bshare_select_email_app"))));
            }
        }).start();
        sr.setSuccess(true);
        return sr;
    }

}
