package server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * The shop server's pay requests, paid checks and the UMS pay plug-in's download, on the orders
 * that OrderApi keeps. Part of the server stand-in: it takes no payment, so an order stays unpaid
 * until a test's own call marks it paid (markPaid).
 */
public final class PayApi {
	private PayApi() {
	}

	static JSONObject answer(ShopServer server, String path, Map<String, String> params, JSONObject user) throws JSONException {
		if (path.equals("/umspaysh/upload/QMJF.apk"))
			return ShopServer.ok(new JSONObject().put("Plugin", "UMS pay plug-in stand-in").put("Pays", false));
		if (!path.equals("/weshop/order/WsOrderPay") && !path.equals("/weshop/order/WsOrderPayCheck") && !path.equals("/pay/PayGet"))
			return null;
		if (user == null)
			return ShopServer.fail("Please log in");
		if (path.equals("/pay/PayGet"))
			return payGet(params);
		JSONObject order = order(server, user, params.get("TIDs") == null || params.get("TIDs").length() == 0 ? params.get("TID") : params.get("TIDs"));
		if (order == null)
			return ShopServer.fail("No such order");
		if (path.equals("/weshop/order/WsOrderPayCheck"))
			return ShopServer.ok(new JSONObject().put("Paid", !order.getString("State").equals("unpaid")));
		if (!order.getString("State").equals("unpaid"))
			return ShopServer.fail("The order is paid already");
		String type = params.get("PayType");
		order.put("PayType", type);
		if (type.equals("1"))
			return ShopServer.ok(new JSONObject().put("Data", "out_trade_no=\"" + order.getString("TID") + "\"&total_fee=\"" + order.getString("Total") + "\""));
		if (type.equals("2"))
			return ShopServer.ok(new JSONObject().put("Data", "tn" + order.getLong("OrderID")));
		if (type.equals("3") || type.equals("4")) // a page that takes no payment
			return ShopServer.ok(new JSONObject().put("Data", server.url() + "/web/pay.html?TID=" + order.getString("TID")));
		if (type.equals("5"))
			return ShopServer.ok(new JSONObject().put("Data", order.getLong("OrderID") + "|" + order.getString("TID") + "|" + order.getString("Total")));
		return ShopServer.fail("This way to pay is not offered");
	}

	/** An order of the user's by its TID. */
	private static JSONObject order(ShopServer server, JSONObject user, String tid) throws JSONException {
		JSONArray orders = server.data.getJSONObject("orders").optJSONArray(user.getString("UserName"));
		for (int i = 0; orders != null && i < orders.length(); i++)
			if (orders.getJSONObject(i).optString("TID").equals(tid))
				return orders.getJSONObject(i);
		return null;
	}

	/** A pay list's request: the order string of an action's payment, Alipay or UnionPay. */
	private static JSONObject payGet(Map<String, String> params) throws JSONException {
		String subject = "A" + params.get("ActionID") + "-" + params.get("SourceID");
		if ("1".equals(params.get("PayType")))
			return ShopServer.ok(new JSONObject().put("Data", "subject=\"" + subject + "\"").put("VerifyKey", subject));
		if ("2".equals(params.get("PayType")))
			return ShopServer.ok(new JSONObject().put("Data", "tn" + subject).put("VerifyKey", subject));
		return ShopServer.fail("This way to pay is not offered");
	}

	/** A test's own call: the order with this TID is paid. */
	public static void markPaid(ShopServer server, String tid) throws JSONException {
		synchronized (server) {
			markPaid(server.data.getJSONObject("orders"), tid);
		}
	}

	private static void markPaid(JSONObject all, String tid) throws JSONException {
		for (java.util.Iterator users = all.keys(); users.hasNext();) {
			JSONArray orders = all.getJSONArray((String) users.next());
			for (int i = 0; i < orders.length(); i++)
				if (orders.getJSONObject(i).optString("TID").equals(tid))
					orders.getJSONObject(i).put("State", "paid");
		}
	}
}
