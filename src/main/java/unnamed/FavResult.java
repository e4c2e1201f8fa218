/*
 * Parses a favourite response: the status comes from StatusInfo, and favItem is set only when a
 * FavItem object is present, otherwise it stays null.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class FavResult {
	public LoadResult status;
	public FavItem favItem;

	public FavResult(String text) throws JSONException {
		JSONObject json = new JSONObject(text);
		status = new LoadResult(json.optJSONObject("StatusInfo"));
		if (json.optJSONObject("FavItem") != null)
			favItem = new FavItem(json.getJSONObject("FavItem"));
	}
}
