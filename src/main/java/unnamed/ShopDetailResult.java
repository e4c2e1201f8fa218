package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A shop's detail; detail is null when the server found none.
 */
public class ShopDetailResult {
	public LoadResult status;
	public ShopInfo detail;

	public ShopDetailResult(String text) throws JSONException {
		JSONObject json = new JSONObject(text);
		status = new LoadResult(json.optJSONObject("StatusInfo"));
		if (status.success && json.optJSONObject("Detail") != null)
			detail = new ShopInfo(json.getJSONObject("Detail"));
	}
}
