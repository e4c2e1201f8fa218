package unnamed;

import org.json.JSONObject;

/** One of the user's orders as a list shows it; queryParams names it to the server. */
public class OrderInfo {
	public long orderId;
	public String title = "", state = "", total = "", time = "";
	public String queryParams = "";

	public OrderInfo() {
	}

	public OrderInfo(JSONObject json) {
		orderId = json.optLong("OrderID");
		title = json.optString("Title");
		state = json.optString("State");
		total = json.optString("Total");
		time = json.optString("Time");
		queryParams = "OrderID=" + orderId;
	}
}
