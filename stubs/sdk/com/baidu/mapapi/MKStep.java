// Stand-in for the Baidu map SDK v1 (no served package): one step of a route with its instruction text.
package com.baidu.mapapi;

public class MKStep {
	private final String content;

	MKStep(String content) {
		this.content = content;
	}

	public String getContent() {
		return content;
	}
}
