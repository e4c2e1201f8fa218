package unnamed;

import org.json.JSONObject;

import java.util.ArrayList;

/** One row of an order's detail: a product with its actions, or (no product) a summary row. */
public class OrderDetailEntry {
	public String product;
	public String imageUrl, label, name, description;
	public Money price;
	public int count;
	public ArrayList actions;
	public ActionItem detailAction;

	public OrderDetailEntry(JSONObject json) {
		product = json.optString("Product", null);
		imageUrl = json.optString("ImageUrl");
		label = json.optString("Label");
		name = json.optString("Name");
		description = json.optString("Description");
		price = new Money(json.optJSONObject("Price"));
		count = json.optInt("Count");
		actions = ApiClient.parseActions(json.optJSONArray("Actions"));
		detailAction = json.optJSONObject("DetailAction") == null ? null : new ActionItem(json.optJSONObject("DetailAction"));
	}
}
