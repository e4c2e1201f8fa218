/*
 * Parses a cart-count reply: StatusInfo becomes the status, and Count becomes the count, or 0 when
 * absent. Malformed text throws JSONException.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class CartCountResult {
	public LoadResult status;
	public int count;

	public CartCountResult(String text) throws JSONException {
		JSONObject json = new JSONObject(text);
		status = new LoadResult(json.optJSONObject("StatusInfo"));
		count = json.optInt("Count");
	}
}
