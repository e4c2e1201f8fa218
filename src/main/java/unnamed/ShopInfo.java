package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A shop: its row in the shops around, its detail, or the shop whose home is open.
 */
public class ShopInfo implements Serializable {
	public int id;
	public String name = "";
	public String logoUrl = "";
	public String imageUrl = "";
	public String address = "";
	public String hours = "";
	public String distance = "";
	public int discountType;
	public String description = "";
	public String phone = "";
	public String url = "";
	public String text = "";
	/** the shop's part of a request's query, as the action gives it */
	public String queryString = "";
	/** where the shop is, for the map */
	public MapItem location;

	public ShopInfo(String queryString) {
		this.queryString = queryString;
	}

	public ShopInfo(JSONObject json) {
		id = json.optInt("ID");
		name = json.optString("Name");
		logoUrl = json.optString("LogoUrl");
		imageUrl = json.optString("ImageUrl");
		address = json.optString("Address");
		hours = json.optString("Hours");
		distance = json.optString("Distance");
		discountType = json.optInt("DiscountType");
		description = json.optString("Description");
		phone = json.optString("Phone");
		url = json.optString("Url");
		text = json.optString("Text");
		location = new MapItem(json.optJSONObject("Location"));
	}
}
