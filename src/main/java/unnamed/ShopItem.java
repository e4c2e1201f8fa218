package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One item of a list: its picture, title, a line of text, and the actions that open it.
 */
public class ShopItem implements Serializable {
	public long id;
	public String title = "";
	public String description = "";
	public String imageUrl = "";
	public ArrayList actions;

	public ShopItem(JSONObject json) {
		id = json.optLong("ID");
		title = json.optString("Title");
		description = json.optString("Description");
		imageUrl = json.optString("ImageUrl");
		actions = ApiClient.parseActions(json.optJSONArray("Actions"));
	}

	static ArrayList parseList(org.json.JSONArray array) {
		ArrayList items = new ArrayList();
		for (int i = 0; array != null && i < array.length(); i++)
			items.add(new ShopItem(array.optJSONObject(i)));
		return items;
	}
}
