// Stand-in for the Baidu cloudsdk (no served package): the outcome of a sign-in or call.
package com.baidu.cloudsdk;

import org.json.JSONArray;
import org.json.JSONObject;

public interface IBaiduListener {
	void onComplete();

	void onComplete(JSONObject result);

	void onComplete(JSONArray result);

	void onCancel();

	void onError(BaiduException e);
}
