package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * An item that a shop offers or a list shows: its picture, title, a line of text, and the actions that open it.
 */
public class ShopItem implements Serializable {
	public long id;
	public String title = "";
	public String description = "";
	public String imageUrl = "";
	public ActionItem action;
	public ArrayList actions;
	/** the shop, when the item is one */
	public ShopInfo info;

	public ShopItem(JSONObject json) {
		id = json.optLong("ID");
		title = json.optString("Title");
		description = json.optString("Description");
		imageUrl = json.optString("ImageUrl");
		if (json.optJSONObject("Action") != null)
			action = new ActionItem(json.optJSONObject("Action"));
		actions = ApiClient.parseActions(json.optJSONArray("Actions"));
		if (json.optJSONObject("Info") != null)
			info = new ShopInfo(json.optJSONObject("Info"));
	}

	static ArrayList parseList(org.json.JSONArray array) {
		ArrayList items = new ArrayList();
		for (int i = 0; array != null && i < array.length(); i++)
			items.add(new ShopItem(array.optJSONObject(i)));
		return items;
	}
}
