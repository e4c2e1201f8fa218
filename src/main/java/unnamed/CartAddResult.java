/*
 * Parses a cart-add reply: StatusInfo becomes the status, and Count becomes the count, or 0 when
 * absent. Malformed text throws JSONException.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class CartAddResult {
	public LoadResult status;
	public int count;

	public CartAddResult(String text) throws JSONException {
		JSONObject json = new JSONObject(text);
		status = new LoadResult(json.optJSONObject("StatusInfo"));
		count = json.optInt("Count");
	}
}
