/*
 * Reads an order item's ids, counts, title, unit price and freight id from a JSON object, using 0
 * or "" for absent keys.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * The item of an order to confirm.
 */
public class OrderItem implements Serializable {
	public long sellerId;
	public long userId;
	public long itemId;
	public long skuId;
	public int buyCount;
	public int maxCount;
	public String title = "";
	public CartOption.Money unitPrice = new CartOption.Money();
	public long freightId;

	public OrderItem(JSONObject json) {
		sellerId = json.optLong("SellerID");
		userId = json.optLong("UserID");
		itemId = json.optLong("ItemID");
		skuId = json.optLong("SkuID");
		buyCount = json.optInt("BuyCount");
		maxCount = json.optInt("MaxCount");
		title = json.optString("Title");
		// UnitPrice is kept as a string. OrderCouponItemClickListener multiplies it, through
		// parseDouble, by buyCount, so it must be numeric there.
		unitPrice.value = json.optString("UnitPrice");
		freightId = json.optLong("FreightID");
	}
}
