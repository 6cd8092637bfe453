/*
 * Parcelable callbacks for share and verification events on a single platform, and for bulk
 * shares. A bulk share is identified by its stamp and ends with counts of successes, failures and
 * items that need authorization.
 */
package com.fenrilin.core;

import android.os.Parcelable;

public interface BShareHandler extends Parcelable {

	void onShareStart(PlatformType platform, BSShareItem shareItem);

	void onShareComplete(PlatformType platform, ShareResult shareResult);

	void onVerifySuccess(PlatformType platform, TokenInfo store);

	void onVerifyError(PlatformType platform);

	void onBulkShareStart(long stamp);

	void onBulkShareComplete(long stamp, int success, int failed, int needAuth);
}
