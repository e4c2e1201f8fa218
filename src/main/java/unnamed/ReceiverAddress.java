/*
 * Parses the address list answer into its status, one ReceiverInfo per "Receivers" entry, and a
 * flag telling whether any came back.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The user's receiver addresses.
 */
public class ReceiverAddress implements Serializable {
	public LoadResult status;
	public boolean hasItems;
	public ArrayList addresses = new ArrayList();

	public ReceiverAddress(String json) throws JSONException {
		JSONObject root = new JSONObject(json);
		status = new LoadResult(root.optJSONObject("StatusInfo"));
		JSONArray array = root.optJSONArray("Receivers");
		// A missing array is allowed: the null check ends the loop at once, leaving addresses
		// empty and hasItems false.
		for (int i = 0; array != null && i < array.length(); i++)
			addresses.add(new ReceiverInfo(array.getJSONObject(i)));
		hasItems = addresses.size() > 0;
	}
}
