/*
 * Parses the server's shipping-fee answer: the StatusInfo block becomes a LoadResult, and each
 * entry of the Items array becomes a YunfeiItem in array order.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The shipping fees of the checkout's shops at the receiver's city.
 */
public class YunfeiResponse {
	public LoadResult status;
	public ArrayList<YunfeiItem> items = new ArrayList<YunfeiItem>();

	public YunfeiResponse(String json) throws JSONException {
		JSONObject root = new JSONObject(json);
		status = new LoadResult(root.optJSONObject("StatusInfo"));
		JSONArray array = root.optJSONArray("Items");
		// A missing Items array leaves the list empty, and an entry that is not an object makes
		// getJSONObject throw JSONException.
		for (int i = 0; array != null && i < array.length(); i++)
			items.add(new YunfeiItem(array.getJSONObject(i)));
	}
}
