package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The server's answer to "is the order paid?".
 */
public class PayCheckResult {
	public LoadResult status;
	public boolean paid;

	public PayCheckResult(String json) throws JSONException {
		JSONObject root = new JSONObject(json);
		status = new LoadResult(root.optJSONObject("StatusInfo"));
		paid = root.optBoolean("Paid");
	}
}
