// Stand-in for the Kaixin001 connect SDK's reply parser.
package com.fenrilin.api.kaixin.connect;

import org.json.JSONException;
import org.json.JSONObject;

public final class Util {

	public static KaixinError parseRequestError(String response) {
		try {
			JSONObject json = new JSONObject(response);
			return json.has("error_code") ? new KaixinError(json.getInt("error_code"), json.optString("error")) : null;
		} catch (JSONException e) {
			return new KaixinError(-1, response);
		}
	}
}
