// Stand-in for the Sohu open SDK's status API: keeps posted statuses in memory, no network.
package com.fenrilin.api.sohu.open.api;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class Status {

	public static final List<String> POSTED = new ArrayList<String>();

	public static String update(String status) throws Exception {
		return updateWithPic(status, null, null);
	}

	/**
	 * The picture is only counted and fileName is ignored, unlike the real SDK, which uploads
	 * them.
	 */
	public static String updateWithPic(String status, byte[] pic, String fileName) throws Exception {
		String uid = User.uid();
		if (status == null || status.length() == 0) {
			throw new IllegalArgumentException("empty status");
		}
		synchronized (POSTED) {
			POSTED.add(status);
			return new JSONObject().put("id", POSTED.size()).put("text", status).put("pic_size", pic == null ? 0 : pic.length)
					.put("user", new JSONObject().put("id", uid)).toString();
		}
	}
}
