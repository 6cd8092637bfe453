/*
 * Mutable share outcome holding a success flag and a raw result object. The result has a setter
 * but no getter, so it is exposed only through toString.
 */
package com.fenrilin.core;

public class ShareResult {

	private boolean success;
	private Object result;

	public ShareResult(boolean success, Object result) {
		this.success = success;
		this.result = result;
	}

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public void setResult(Object result) {
		this.result = result;
	}

	@Override
	public String toString() {
		return "ShareResult [success=" + success + ", result=" + result + "]";
	}
}
