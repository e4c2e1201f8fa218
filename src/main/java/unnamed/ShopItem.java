package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * An item that a shop offers or a list shows: its picture, title, a line of text, and the actions that open it.
 */
public class ShopItem implements Serializable {
	public long id;
	/** a banner's offer, or null */
	public Promotion promotion;
	public String title = "";
	public String description = "";
	public String imageUrl = "";
	public ActionItem action;
	public ArrayList actions;
	/** the shop, when the item is one */
	public ShopInfo info;

	public ShopItem(JSONObject json) {
		id = json.optLong("ID");
		if (json.optJSONObject("Promotion") != null)
			promotion = new Promotion(json.optJSONObject("Promotion"));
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

	/** An offer: type 1 shows its own picture, title, price and the price before. */
	public static class Promotion implements Serializable {
		public int type;
		public Detail detail = new Detail();

		Promotion(JSONObject json) {
			type = json.optInt("Type");
			JSONObject d = json.optJSONObject("Detail");
			if (d != null) {
				detail.imageUrl = d.optString("ImageUrl");
				detail.title = d.optString("Title");
				detail.price = d.optString("Price");
				detail.originalPrice = d.optString("OriginalPrice");
			}
		}
	}

	public static class Detail implements Serializable {
		public String imageUrl = "";
		public String title = "";
		public String price = "";
		public String originalPrice = "";
	}
}
