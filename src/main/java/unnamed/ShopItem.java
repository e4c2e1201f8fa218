package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/** An item that a shop offers, with the action that opens it. */
public class ShopItem implements Serializable {
	public String title;
	public ActionItem action;

	public ShopItem(JSONObject json) {
		title = json.optString("Title");
		if (json.optJSONObject("Action") != null)
			action = new ActionItem(json.optJSONObject("Action"));
	}
}
