// Stand-in for the Kaixin001 connect SDK's API error.
package com.fenrilin.api.kaixin.connect;

public class KaixinError {

	private final int code;
	private final String message;

	public KaixinError(int code, String message) {
		this.code = code;
		this.message = message;
	}

	@Override
	public String toString() {
		return "KaixinError [code=" + code + ", message=" + message + "]";
	}
}
