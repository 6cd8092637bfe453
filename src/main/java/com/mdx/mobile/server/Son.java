package com.mdx.mobile.server;

import com.google.protobuf.GeneratedMessage;

/** The reply of one request: the method name, the reply builder (null when the body was empty) and the error. */
public class Son {
	public String metod;
	public String mgetmethod;
	public GeneratedMessage.Builder<?> build;
	private int error;

	public Son(String method, GeneratedMessage.Builder<?> build, int error) {
		this.metod = method;
		// Both fields hold the same method name. build is also null whenever error is not 0.
		this.mgetmethod = method;
		this.build = build;
		this.error = error;
	}

	public String getMetod() {
		return metod;
	}

	public GeneratedMessage.Builder<?> getBuild() {
		return build;
	}

	/** 0 when the request succeeded; the HTTP status or -1 when it failed. */
	public int getError() {
		return error;
	}
}
