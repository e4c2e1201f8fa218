/*
 * Parses one shop section: id, title, total, and each Items entry as a CartItem in order. A
 * missing Items array gives an empty list; a non-object entry throws JSONException.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The cart rows of one shop.
 */
public class CartSection implements Serializable {
	public long id;
	public String title = "";
	public String total = "";
	public ArrayList<CartItem> items = new ArrayList<CartItem>();

	public CartSection(JSONObject json) throws JSONException {
		id = json.optLong("ID");
		title = json.optString("Title");
		total = json.optString("Total");
		JSONArray array = json.optJSONArray("Items");
		for (int i = 0; array != null && i < array.length(); i++)
			items.add(new CartItem(array.getJSONObject(i)));
	}
}
