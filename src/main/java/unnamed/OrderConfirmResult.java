package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * An order to confirm: its item, the default receiver (null when the user has none), the coupons
 * that it may use and the order's one-time identity.
 */
public class OrderConfirmResult implements Serializable {
	public LoadResult status;
	public ReceiverInfo receiverAddress;
	public String orderIdentity = "";
	public String currencySymbol = "";
	public String freight = "0";
	public ArrayList<OrderItem> items = new ArrayList<OrderItem>();
	public ArrayList coupons;
	public ActionItem action;

	public OrderConfirmResult(String json) throws JSONException {
		JSONObject root = new JSONObject(json);
		status = new LoadResult(root.optJSONObject("StatusInfo"));
		if (root.has("Receiver"))
			receiverAddress = new ReceiverInfo(root.getJSONObject("Receiver"));
		orderIdentity = root.optString("OrderIdentity");
		currencySymbol = root.optString("CurrencySymbol");
		freight = root.optString("Freight", "0");
		JSONArray array = root.optJSONArray("Items");
		for (int i = 0; array != null && i < array.length(); i++)
			items.add(new OrderItem(array.getJSONObject(i)));
		coupons = CartOption.list(root.optJSONArray("Coupons"));
		if (root.has("Action"))
			action = new ActionItem(root.getJSONObject("Action"));
	}
}
