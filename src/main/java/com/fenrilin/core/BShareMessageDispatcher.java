/*
 * Routes share and authorization events from any thread to the registered BShareHandler callbacks
 * on the main thread. Each fire method packs its event into a Message, with the platform type and
 * bulk counts in a Bundle and any result object in obj, and posts it to HANDLER. handleMessage
 * then unpacks the message and calls the matching callback on each registered handler. The static
 * handlers list is the only shared state, so a listener hears only events that are handled while
 * it is registered.
 */
package com.fenrilin.core;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * Bshare message dispatcher, use handler to dispatch
 * 
 */
public class BShareMessageDispatcher {

    /**
     * Message what codes that pair each fire method with its case in handleMessage; a what outside
     * these six values falls to the default case and is dropped.
     */
    private static final int SHARE_START = 1;

    private static final int SHARE_COMPLETE = 2;

    private static final int AUTH_SUC = 3;

    private static final int AUTH_FAILED = 4;

    private static final int BULK_START = 5;

    private static final int BULK_COMPLETE = 6;

    /**
     * Bundle keys written by the bulk fire methods and read back in handleMessage; if a key is
     * changed on only one side, the read falls back to its default of 0.
     */
    private static final String KEY_BULK_STAMP = "stamp";

    private static final String KEY_BULK_SUCCESS = "success";

    private static final String KEY_BULK_FAILURE = "failure";

    private static final String KEY_BULK_NEEDAUTH = "needauth";

    /**
     * register, unregister and clear change this list on the calling thread, while HANDLER reads
     * it on the main thread. Nothing checks for duplicates, so a handler registered twice receives
     * every event twice.
     */
    private static final List<BShareHandler> handlers = new ArrayList<BShareHandler>();

    /**
     * Bound to the main looper, so handleMessage runs on the UI thread, in the order the messages
     * were sent, even when the fire methods are called from a worker thread.
     */
    private static final Handler HANDLER = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            // Every field is read for every message. Bulk messages carry no platformType, so type
            // is null there, and single-platform messages carry no counts, so stamp and the counts
            // read 0. Each case uses only the values its own fire method set.
            PlatformType type = msg.getData().getParcelable("platformType");
            long stamp = msg.getData().getLong(KEY_BULK_STAMP, 0);
            int success = msg.getData().getInt(KEY_BULK_SUCCESS, 0);
            int failure = msg.getData().getInt(KEY_BULK_FAILURE, 0);
            int needauth = msg.getData().getInt(KEY_BULK_NEEDAUTH, 0);

            switch (msg.what) {
            case SHARE_START:
                // Each case iterates a copy of the handler list, so a callback may register or
                // unregister a handler during dispatch.
                for (BShareHandler handler : new ArrayList<BShareHandler>(handlers)) {
                    // msg.obj is cast to the type its fire method stored; only share start, share
                    // complete and verify success set obj.
                    handler.onShareStart(type, (BSShareItem) msg.obj);
                }
                break;
            case SHARE_COMPLETE:
                for (BShareHandler handler : new ArrayList<BShareHandler>(handlers)) {
                    handler.onShareComplete(type, (ShareResult) msg.obj);
                }
                break;
            case AUTH_SUC:
                for (BShareHandler handler : new ArrayList<BShareHandler>(handlers)) {
                    handler.onVerifySuccess(type, (TokenInfo) msg.obj);
                }
                break;
            case AUTH_FAILED:
                for (BShareHandler handler : new ArrayList<BShareHandler>(handlers)) {
                    handler.onVerifyError(type);
                }
                break;
            case BULK_START:
                for (BShareHandler handler : new ArrayList<BShareHandler>(handlers)) {
                	handler.onBulkShareStart(stamp);
                }
                break;
            case BULK_COMPLETE:
                for (BShareHandler handler : new ArrayList<BShareHandler>(handlers)) {
                	handler.onBulkShareComplete(stamp, success, failure, needauth);
                }
                break;
            default:
                break;
            }
        }

    };

    /**
     * Clear registered handler
     */
    public static void clearHandler() {
        // Messages already queued are still handled after this, but they reach no handler.
        handlers.clear();
    }

    /**
     * Fire after batch share completed(send a msg)
     */
    public static void fireBulkShareComplete(long stamp, int success, int fail, int needAuth) {
        // The long stamp and the three counts go in a Bundle because a Message has only the two
        // int fields arg1 and arg2.
        Message msg = HANDLER.obtainMessage(BULK_COMPLETE);
        Bundle data = new Bundle();
        
        data.putLong(KEY_BULK_STAMP, stamp);

        data.putInt(KEY_BULK_SUCCESS, success);
        data.putInt(KEY_BULK_FAILURE, fail);
        data.putInt(KEY_BULK_NEEDAUTH, needAuth);
        msg.setData(data);
        // Only enqueues the message; the handlers run later on the main thread, even when this is
        // called from the main thread itself.
        HANDLER.sendMessage(msg);

    }

    /**
     * Fire before batch share entered(send a msg)
     */
    public static void fireBulkShareStart(long stamp) {
        Message msg = HANDLER.obtainMessage(BULK_START);
        Bundle data = new Bundle();
        data.putLong(KEY_BULK_STAMP, stamp);
        msg.setData(data);
        HANDLER.sendMessage(msg);
    }

    /**
     * Fire after single platform share, status according to {@link ShareResult}
     */
    public static void fireShareComplete(PlatformType type, ShareResult result) {
        // The result travels by reference in obj and is not parceled, so every handler receives
        // the same ShareResult instance.
        Message msg = HANDLER.obtainMessage(SHARE_COMPLETE);
        Bundle data = new Bundle();
        data.putParcelable("platformType", type);
        msg.setData(data);
        msg.obj = result;
        HANDLER.sendMessage(msg);

    }

    /**
     * Fire before share a single platform
     */
    public static void fireShareStart(PlatformType type, BSShareItem item) {
        Message msg = HANDLER.obtainMessage(SHARE_START);
        Bundle data = new Bundle();
        data.putParcelable("platformType", type);
        msg.setData(data);
        msg.obj = item;
        HANDLER.sendMessage(msg);
    }

    /**
     * Fire to let the handlers know there's an auth error
     */
    public static void fireVerifyError(PlatformType type) {
        Message msg = HANDLER.obtainMessage(AUTH_FAILED);
        Bundle data = new Bundle();
        data.putParcelable("platformType", type);

        msg.setData(data);

        HANDLER.sendMessage(msg);
    }

    /**
     * Fire to let the handlers know there's a valid auth parsed
     */
    public static void fireVerifySuccess(PlatformType type, TokenInfo tokenInfo) {
        Message msg = HANDLER.obtainMessage(AUTH_SUC);
        Bundle data = new Bundle();
        data.putParcelable("platformType", type);

        msg.setData(data);
        msg.obj = tokenInfo;
        HANDLER.sendMessage(msg);
    }

    /**
     * register an auth/share status handler
     * 
     * @param handler
     */
    public static void registerHandler(BShareHandler handler) {
        handlers.add(handler);
    }

    /**
     * unregister a handler
     * 
     * @param handler
     */
    public static void unregisterHandler(BShareHandler handler) {
        // Removes only the first occurrence; a handler that is not registered leaves the list
        // unchanged.
        handlers.remove(handler);
    }

}
