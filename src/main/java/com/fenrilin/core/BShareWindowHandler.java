/*
 * Callback for when a share window closes, receiving an untyped argument.
 */
package com.fenrilin.core;

public interface BShareWindowHandler {

	void onWindowClose(Object args);
}
