/*
 * Parses a catalog options reply: StatusInfo becomes the status, and each Items entry becomes a
 * FormOption in a raw list. Without an Items array the list stays empty.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The options of a catalog, as /action/Catalog answers them.
 */
public class CatalogOptionsResult {
	public LoadResult status;
	public ArrayList items = new ArrayList();

	public CatalogOptionsResult(String response) throws JSONException {
		JSONObject json = new JSONObject(response);
		status = new LoadResult(json.optJSONObject("StatusInfo"));
		JSONArray array = json.optJSONArray("Items");
		for (int i = 0; array != null && i < array.length(); i++)
			items.add(new FormOption(array.optJSONObject(i)));
	}
}
