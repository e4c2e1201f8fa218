/*
 * Parses the cart reply: StatusInfo becomes the status, and each Sections entry becomes a
 * CartSection in server order; a missing Sections array leaves the list empty.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The user's cart: one section per shop, each with its rows.
 */
public class CartResponse implements Serializable {
	public LoadResult status;
	public ArrayList<CartSection> sections = new ArrayList<CartSection>();

	public CartResponse(String json) throws JSONException {
		JSONObject root = new JSONObject(json);
		status = new LoadResult(root.optJSONObject("StatusInfo"));
		JSONArray array = root.optJSONArray("Sections");
		// getJSONObject throws if an entry is not an object, which fails the whole parse.
		for (int i = 0; array != null && i < array.length(); i++)
			sections.add(new CartSection(array.getJSONObject(i)));
	}
}
