package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The shipping fee of an order for a new count.
 */
public class FreightResult {
	public LoadResult status;
	public String freight = "0";

	public FreightResult(String json) throws JSONException {
		JSONObject root = new JSONObject(json);
		status = new LoadResult(root.optJSONObject("StatusInfo"));
		freight = root.optString("Freight", "0");
	}
}
