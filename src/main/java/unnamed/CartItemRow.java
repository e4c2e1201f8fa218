package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A cart row on the checkout screen, with the shipping fee of its shop.
 */
public class CartItemRow implements Serializable {
	public long id;
	public String name = "";
	public String price = "";
	public int quantity;
	public String feeLabel = "";
	public String feeText = "";

	public CartItemRow(JSONObject json) {
		id = json.optLong("CartID");
		name = json.optString("Name");
		price = json.optString("Price");
		quantity = json.optInt("Quantity");
	}
}
