/*
 * Implements BShareHandler by sending each bulk-share, single-share and verification callback to
 * Android's log under the "bshare" tag, with no other effect. The class has no fields, so its
 * Parcelable methods have nothing to write.
 */
package com.fenrilin.core;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

public class DefaultHandler implements BShareHandler {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void onBulkShareComplete(long stamp, int success, int failed, int needAuth) {
        // Logs the four counts for one bulk share together with its stamp. None of the counts is
        // stored or checked.
        Log.d("bshare", "stamp=" + stamp + ",success=" + success + ",failure" + failed + ",needAuth=" + needAuth);
    }

    @Override
    public void onBulkShareStart(long stamp) {
        Log.d("bshare", "stamp=" + stamp);
    }

    @Override
    public void onShareComplete(PlatformType platform, ShareResult shareResult) {
        // toString is called directly, so a null shareResult here, or a null shareItem in
        // onShareStart, throws NullPointerException.
        Log.d("bshare", shareResult.toString());
    }

    @Override
    public void onShareStart(PlatformType platform, BSShareItem shareItem) {
        Log.d("bshare", shareItem.toString());
    }

    @Override
    public void onVerifyError(PlatformType platform) {
        Log.d("bshare", "verify error");
    }

    @Override
    public void onVerifySuccess(PlatformType platform, TokenInfo store) {
        Log.d("bshare", "verify success");
    }

    /**
     * Writes nothing because the handler holds no state.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static Parcelable.Creator<DefaultHandler> CREATOR=new Parcelable.Creator<DefaultHandler>() {
        @Override
        public DefaultHandler createFromParcel(Parcel source) {
            return null;
        }  

        @Override
        public DefaultHandler[] newArray(int size) {  
            // Returns an array of the requested size whose slots are all null.
            return new DefaultHandler[size];  
        }  
    };
}
