package server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * Stands in for the shop server's "my orders" endpoints: a user's orders by filter and page, an
 * order's detail with the actions its state allows, its logistics and complaints. Orders live in
 * data.json's "orders" (per user); states: unpaid, paid, Delivered, Finished, complained.
 */
final class MyOrderApi {
	private MyOrderApi() {
	}

	static JSONObject answer(ShopServer server, String path, Map<String, String> params, JSONObject user) throws JSONException {
		if (!path.equals("/weshop/order/WsMyOrderList") && !path.equals("/weshop/order/WsOrderDetail")
				&& !path.equals("/weshop/order/WsOrderLogistic") && !path.equals("/weshop/order/WsOrderArgue"))
			return null;
		if (user == null)
			return ShopServer.fail("Please log in");
		JSONArray orders = server.data.getJSONObject("orders").optJSONArray(user.getString("UserName"));
		if (orders == null)
			orders = new JSONArray();
		if (path.equals("/weshop/order/WsMyOrderList"))
			return list(orders, params);
		JSONObject order = null;
		for (int i = 0; i < orders.length(); i++)
			if (String.valueOf(orders.getJSONObject(i).getLong("OrderID")).equals(params.get("OrderID")))
				order = orders.getJSONObject(i);
		if (order == null)
			return ShopServer.fail("No such order");
		if (path.equals("/weshop/order/WsOrderDetail"))
			return detail(order);
		if (path.equals("/weshop/order/WsOrderLogistic"))
			return logistic(order, params.get("Package"));
		String msg = params.get("msg") == null ? "" : params.get("msg").trim();
		if (msg.length() == 0)
			return ShopServer.fail("Please describe the problem");
		if (!order.getString("State").equals("paid") && !order.getString("State").equals("Delivered"))
			return ShopServer.fail("This order cannot take a complaint");
		order.put("State", "complained").put("Complaint", msg);
		return ShopServer.ok(new JSONObject(), "Your complaint is sent");
	}

	/** FilterType 1: unpaid, 2: paid or delivered, 4: finished or complained, else all; newest first. */
	private static JSONObject list(JSONArray orders, Map<String, String> params) throws JSONException {
		String filter = params.get("FilterType") == null ? "0" : params.get("FilterType");
		JSONArray chosen = new JSONArray();
		for (int i = orders.length() - 1; i >= 0; i--) {
			String state = orders.getJSONObject(i).getString("State");
			if (filter.equals("1") && !state.equals("unpaid") || filter.equals("2") && !state.equals("paid") && !state.equals("Delivered")
					|| filter.equals("4") && !state.equals("Finished") && !state.equals("complained"))
				continue;
			chosen.put(orders.getJSONObject(i));
		}
		int size = Integer.parseInt(params.get("PageSize") == null ? "10" : params.get("PageSize"));
		int page = Integer.parseInt(params.get("CurrentPage") == null ? "1" : params.get("CurrentPage"));
		JSONArray rows = new JSONArray();
		for (int i = (page - 1) * size; i < chosen.length() && i < page * size; i++) {
			JSONObject order = chosen.getJSONObject(i);
			rows.put(new JSONObject().put("OrderID", order.getLong("OrderID")).put("Title", "Order " + order.optString("TID"))
					.put("State", order.getString("State")).put("Total", order.optString("Total")).put("Time", order.optString("Time")));
		}
		return ShopServer.ok(new JSONObject().put("Orders", rows)
				.put("PageInfo", new JSONObject().put("CurrentPage", page).put("PageCount", Math.max(1, (chosen.length() + size - 1) / size))));
	}

	private static JSONObject action(int type, String title, String param) throws JSONException {
		return new JSONObject().put("Type", type).put("ActionID", type).put("Title", title).put("ActionParam", param);
	}

	/** A summary entry, one entry a goods row, and the actions of the order's state. */
	private static JSONObject detail(JSONObject order) throws JSONException {
		String id = "OrderID=" + order.getLong("OrderID");
		String state = order.getString("State");
		JSONArray actions = new JSONArray();
		if (state.equals("unpaid"))
			actions.put(action(1704, "Pay", "").put("SourceID", order.getString("TID")).put("Data", "1,2"));
		if (state.equals("Delivered"))
			actions.put(action(1201, "Evaluate", id));
		if (!state.equals("unpaid"))
			actions.put(action(1702, "Logistics", "&" + id));
		if (state.equals("paid") || state.equals("Delivered"))
			actions.put(action(1703, "Complain", id));
		JSONArray entries = new JSONArray().put(new JSONObject());
		JSONArray items = order.optJSONArray("Items");
		for (int i = 0; items != null && i < items.length(); i++) {
			JSONObject row = items.getJSONObject(i);
			entries.put(new JSONObject().put("Product", row.optString("Spec")).put("ImageUrl", row.optString("ImageUrl"))
					.put("Label", i == 0 ? state : "").put("Name", row.optString("Name")).put("Description", row.optString("Spec"))
					.put("Price", new JSONObject().put("Value", row.optString("Price")).put("Symbol", "¥")).put("Count", row.optInt("Quantity"))
					.put("DetailAction", action(1100, row.optString("Name"), "&ItemID=" + row.optLong("ItemID"))));
		}
		String note = order.has("Complaint") ? "Complaint: " + order.getString("Complaint") : order.optString("Comment");
		return ShopServer.ok(new JSONObject().put("Actions", actions).put("Entries", entries)
				.put("Header", new JSONObject().put("Title", "Order " + order.optString("TID")).put("Subtitle", state).put("Detail", note))
				.put("Footer", new JSONObject().put("Label", "Total").put("Value", order.optString("Total"))));
	}

	/** The order's packages, each an action, and the steps of the chosen one (the first by default). */
	private static JSONObject logistic(JSONObject order, String chosen) throws JSONException {
		JSONArray packages = order.optJSONArray("Logistics");
		if (packages == null || packages.length() == 0)
			return ShopServer.fail("This order is not shipped yet");
		int index = chosen == null ? 0 : Integer.parseInt(chosen);
		if (index < 0 || index >= packages.length())
			return ShopServer.fail("No such package");
		JSONArray actions = new JSONArray();
		for (int i = 0; i < packages.length(); i++)
			actions.put(action(1702, packages.getJSONObject(i).getString("Name"), "&OrderID=" + order.getLong("OrderID") + "&Package=" + i));
		return ShopServer.ok(new JSONObject().put("Packages", actions).put("Steps", packages.getJSONObject(index).getJSONArray("Steps")));
	}
}
