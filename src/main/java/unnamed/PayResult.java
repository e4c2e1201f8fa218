package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The server's answer to a pay request: what the way to pay takes (an order string, a trade
 * number, a URL or the UMS fields) and the key that its result is checked with.
 */
public class PayResult {
	public LoadResult status;
	public String data;
	public String verifyKey;

	public PayResult(String json) throws JSONException {
		JSONObject root = new JSONObject(json);
		status = new LoadResult(root.optJSONObject("StatusInfo"));
		data = root.optString("Data", null);
		verifyKey = root.optString("VerifyKey");
	}
}
