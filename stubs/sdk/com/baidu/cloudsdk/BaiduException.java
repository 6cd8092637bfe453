// Stand-in for the Baidu cloudsdk (no served package): a failed sign-in or call.
package com.baidu.cloudsdk;

public class BaiduException extends Exception {
	public BaiduException(String message) {
		super(message);
	}
}
