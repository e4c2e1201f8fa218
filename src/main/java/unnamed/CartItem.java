package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A row of the cart list: a product row (innerItem set) or a shop's header row (innerItem null).
 */
public class CartItem implements Serializable {
	public long sectionId;
	public String title = "";
	public String sectionTotal = "";
	public String name = "";
	public String spec = "";
	public String imageUrl = "";
	public int quantity;
	public boolean checked;
	public Goods innerItem;

	public CartItem() {
	}

	public CartItem(JSONObject json) {
		name = json.optString("Name");
		spec = json.optString("Spec");
		imageUrl = json.optString("ImageUrl");
		quantity = json.optInt("Quantity");
		innerItem = new Goods();
		innerItem.cartId = json.optLong("CartID");
		innerItem.itemId = json.optLong("ItemID");
		innerItem.price = json.optString("Price");
	}

	/** The product of a row. */
	public static class Goods implements Serializable {
		public long cartId;
		public long itemId;
		public String price = "0";

		public String getPrice() {
			return price;
		}
	}
}
