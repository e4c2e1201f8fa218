package server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

/**
 * The shop server's cart list and edits, checkout from the cart, buy now, shipping fees, the
 * coupons that an order may use, and the orders it creates (data.json's "orders", per user, unpaid
 * until paid; "shipping" gives the fee per city and the amount above which it is free). Part of
 * the server stand-in.
 */
final class OrderApi {
	private OrderApi() {
	}

	static JSONObject answer(ShopServer server, String path, Map<String, String> params, JSONObject user) throws JSONException {
		if (!path.startsWith("/weshop/order/Ws") && !path.equals("/weshop/coupon/WsUseCouponList"))
			return null;
		if (user == null)
			return ShopServer.fail("Please log in");
		if (path.equals("/weshop/order/WsShopCartList"))
			return ShopServer.ok(new JSONObject().put("Sections", byShop(server, user, null)));
		if (path.equals("/weshop/order/WsShopCartEdit"))
			return cartEdit(server, params, user);
		if (path.equals("/weshop/coupon/WsUseCouponList"))
			return ShopServer.ok(new JSONObject().put("Coupons", usable(server, user, Double.parseDouble(params.get("Amount")))));
		if (path.equals("/weshop/order/WsOrderCartConfirm"))
			return cartConfirm(server, params, user);
		if (path.equals("/weshop/order/WsOrderCartYunfeiCalculator"))
			return cartFees(server, params, user);
		if (path.equals("/weshop/order/WsOrderCartSubmit"))
			return cartSubmit(server, params, user);
		if (path.equals("/weshop/order/WsOrderConfirm"))
			return confirm(server, params, user);
		if (path.equals("/weshop/order/WsOrderFreight"))
			return freight(server, params, user);
		if (path.equals("/weshop/order/WsOrderSubmit"))
			return submit(server, params, user);
		return null;
	}

	private static JSONObject sku(JSONObject item, long skuId) throws JSONException {
		JSONArray skus = item.getJSONArray("Skus");
		for (int i = 0; i < skus.length(); i++)
			if (skus.getJSONObject(i).getLong("ID") == skuId)
				return skus.getJSONObject(i);
		return null;
	}

	/** A cart row as the app shows it; a row's id is its SKU's, as the cart holds one row per SKU. */
	private static JSONObject row(ShopServer server, JSONObject line) throws JSONException {
		JSONObject item = ItemApi.item(server, String.valueOf(line.getLong("ItemID")));
		JSONObject sku = sku(item, line.getLong("SkuID"));
		String spec = item.getJSONArray("MajorOptions").getString(sku.optInt("Major"));
		if (item.optJSONArray("MinorOptions") != null && item.getJSONArray("MinorOptions").length() > 0)
			spec += " " + item.getJSONArray("MinorOptions").getString(sku.optInt("Minor"));
		return new JSONObject().put("CartID", line.getLong("SkuID")).put("ItemID", item.getLong("ItemID")).put("Name", item.getString("Title"))
				.put("Spec", spec).put("ImageUrl", item.getJSONArray("Pictures").getString(0)).put("Quantity", line.getInt("Num"))
				.put("Price", sku.getString("Price")).put("Shop", item.getJSONObject("Shop"));
	}

	/** The cart's rows (those with the ids, or all) by shop, with each shop's total. */
	private static JSONArray byShop(ShopServer server, JSONObject user, String ids) throws JSONException {
		JSONArray sections = new JSONArray();
		JSONArray cart = user.optJSONArray("Cart");
		for (int i = 0; cart != null && i < cart.length(); i++) {
			if (ids != null && !("," + ids + ",").contains("," + cart.getJSONObject(i).getLong("SkuID") + ","))
				continue;
			JSONObject row = row(server, cart.getJSONObject(i));
			JSONObject shop = (JSONObject) row.remove("Shop");
			JSONObject section = null;
			for (int j = 0; j < sections.length(); j++)
				if (sections.getJSONObject(j).getLong("ID") == shop.getLong("ShopID"))
					section = sections.getJSONObject(j);
			if (section == null)
				sections.put(section = new JSONObject().put("ID", shop.getLong("ShopID")).put("Title", shop.getString("Name"))
						.put("Items", new JSONArray()).put("Total", "0.00"));
			section.getJSONArray("Items").put(row);
			section.put("Total", money(Double.parseDouble(section.getString("Total")) + Double.parseDouble(row.getString("Price")) * row.getInt("Quantity")));
		}
		return sections;
	}

	private static String money(double value) {
		return String.format("%.2f", value);
	}

	private static JSONObject cartEdit(ShopServer server, Map<String, String> params, JSONObject user) throws JSONException {
		JSONArray cart = user.optJSONArray("Cart");
		int num = Integer.parseInt(params.get("Num"));
		for (int i = 0; cart != null && i < cart.length(); i++)
			if (String.valueOf(cart.getJSONObject(i).getLong("SkuID")).equals(params.get("CartID"))) {
				JSONObject item = ItemApi.item(server, String.valueOf(cart.getJSONObject(i).getLong("ItemID")));
				int stock = sku(item, cart.getJSONObject(i).getLong("SkuID")).getInt("Stock");
				if (num > stock)
					return ShopServer.fail("Only " + stock + " in stock");
				if (num <= 0)
					cart.remove(i);
				else
					cart.getJSONObject(i).put("Num", num);
				return ShopServer.ok(new JSONObject());
			}
		return ShopServer.fail("No such row in your cart");
	}

	/** The user's own coupons that an order of this amount may use. */
	private static JSONArray usable(ShopServer server, JSONObject user, double amount) throws JSONException {
		JSONArray coupons = CouponApi.coupons(server, user);
		JSONArray usable = new JSONArray();
		for (int i = 0; i < coupons.length(); i++) {
			JSONObject coupon = coupons.getJSONObject(i);
			if (coupon.optInt("DetailID") == 0 && (coupon.getInt("Type") == 3 || coupon.getInt("Type") == 1
					&& amount > Double.parseDouble(coupon.getString("Condition"))))
				usable.put(new JSONObject(coupon.toString()).put("Price", coupon.getString("Amount")));
		}
		return usable;
	}

	private static JSONObject receiver(ShopServer server, JSONObject user, String id) throws JSONException {
		JSONArray list = server.data.getJSONObject("receivers").optJSONArray(user.getString("UserName"));
		for (int i = 0; list != null && i < list.length(); i++)
			if (id == null ? list.getJSONObject(i).optBoolean("IsDefault") : String.valueOf(list.getJSONObject(i).getInt("ReceiverID")).equals(id))
				return list.getJSONObject(i);
		return null;
	}

	/** The fee of a shop's goods of this amount at the city: free above the amount that data.json gives. */
	private static JSONObject fee(ShopServer server, int cityId, double amount) throws JSONException {
		JSONObject shipping = server.data.getJSONObject("shipping");
		if (amount >= shipping.getDouble("FreeOver"))
			return new JSONObject().put("Code", 0).put("Text", "Free shipping").put("Fee", "0.00");
		return new JSONObject().put("Code", 1).put("Text", "Express").put("Fee",
				shipping.getJSONObject("Fees").optString(String.valueOf(cityId), shipping.getJSONObject("Fees").getString("default")));
	}

	private static JSONObject cartConfirm(ShopServer server, Map<String, String> params, JSONObject user) throws JSONException {
		JSONArray sections = byShop(server, user, params.get("cartId"));
		if (sections.length() == 0)
			return ShopServer.fail("These rows are no longer in your cart");
		double total = 0;
		for (int i = 0; i < sections.length(); i++) {
			JSONObject section = sections.getJSONObject(i);
			JSONArray options = new JSONArray().put(new JSONObject().put("ID", -1).put("Type", 0).put("Title", "No coupon").put("Price", "0"));
			JSONArray usable = usable(server, user, section.getDouble("Total"));
			for (int j = 0; j < usable.length(); j++)
				options.put(usable.get(j));
			section.put("Options", options);
			total += section.getDouble("Total");
		}
		return ShopServer.ok(new JSONObject().put("Groups", sections).put("PriceTotal", money(total)).put("CurrencySymbol", "$"));
	}

	private static JSONObject cartFees(ShopServer server, Map<String, String> params, JSONObject user) throws JSONException {
		JSONObject receiver = receiver(server, user, params.get("receiverId"));
		if (receiver == null)
			return ShopServer.fail("Please choose a receiver");
		JSONArray sections = byShop(server, user, params.get("cartId"));
		JSONArray items = new JSONArray();
		for (int i = 0; i < sections.length(); i++)
			items.put(new JSONObject().put("ItemID", sections.getJSONObject(i).getJSONArray("Items").getJSONObject(0).getLong("CartID"))
					.put("Result", fee(server, receiver.getInt("CityID"), sections.getJSONObject(i).getDouble("Total"))));
		return ShopServer.ok(new JSONObject().put("Items", items));
	}

	/** One unpaid order of the rows, kept under the user's name in data.json's "orders". */
	private static JSONObject order(ShopServer server, JSONObject user, JSONArray rows, JSONObject receiver, double goods, double freight,
			double discount, String comment) throws JSONException {
		JSONObject orders = server.data.getJSONObject("orders");
		if (!orders.has(user.getString("UserName")))
			orders.put(user.getString("UserName"), new JSONArray());
		int id = server.data.optInt("nextOrderID", 1);
		server.data.put("nextOrderID", id + 1);
		JSONObject order = new JSONObject().put("OrderID", id).put("TID", "T" + id).put("State", "unpaid").put("Items", rows)
				.put("Receiver", receiver).put("Goods", money(goods)).put("Freight", money(freight)).put("Discount", money(discount))
				.put("Total", money(Math.max(0, goods + freight - discount))).put("Comment", comment)
				.put("Time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
		orders.getJSONArray(user.getString("UserName")).put(order);
		return ShopServer.ok(new JSONObject().put("NeedPay", true).put("TID", order.getString("TID")).put("PayTypeList", "1,2,3,4,5"),
				"Order " + order.getString("TID") + " is created");
	}

	/** The coupon off an amount, when the user has it and the order may use it. */
	private static double discount(ShopServer server, JSONObject user, String couponId, double amount) throws JSONException {
		JSONArray usable = usable(server, user, amount);
		for (int i = 0; couponId != null && i < usable.length(); i++)
			if (String.valueOf(usable.getJSONObject(i).getInt("ID")).equals(couponId))
				return Double.parseDouble(usable.getJSONObject(i).getString("Amount"));
		return 0;
	}

	/** One order of the checked rows, with each shop's fee and chosen coupon; the rows leave the cart. */
	private static JSONObject cartSubmit(ShopServer server, Map<String, String> params, JSONObject user) throws JSONException {
		JSONObject receiver = receiver(server, user, params.get("ReceiverId"));
		if (receiver == null)
			return ShopServer.fail("Please choose a receiver");
		JSONArray sections = byShop(server, user, params.get("cartId"));
		if (sections.length() == 0)
			return ShopServer.fail("These rows are no longer in your cart");
		String[] options = params.get("optionIds").split(",");
		JSONArray rows = new JSONArray();
		double goods = 0, freight = 0, discount = 0;
		for (int i = 0; i < sections.length(); i++) {
			JSONObject section = sections.getJSONObject(i);
			goods += section.getDouble("Total");
			freight += Double.parseDouble(fee(server, receiver.getInt("CityID"), section.getDouble("Total")).getString("Fee"));
			discount += discount(server, user, i < options.length ? options[i] : null, section.getDouble("Total"));
			for (int j = 0; j < section.getJSONArray("Items").length(); j++)
				rows.put(section.getJSONArray("Items").get(j));
		}
		JSONArray cart = user.getJSONArray("Cart");
		for (int i = cart.length() - 1; i >= 0; i--)
			if (("," + params.get("cartId") + ",").contains("," + cart.getJSONObject(i).getLong("SkuID") + ","))
				cart.remove(i);
		return order(server, user, rows, receiver, goods, freight, discount, "");
	}

	private static JSONObject confirm(ShopServer server, Map<String, String> params, JSONObject user) throws JSONException {
		JSONObject item = ItemApi.item(server, params.get("ItemId"));
		JSONObject sku = item == null ? null : sku(item, Long.parseLong(params.get("SkuID")));
		if (sku == null)
			return ShopServer.fail("Please choose the options first");
		int count = Integer.parseInt(params.get("BuyCount"));
		if (count < 1 || count > sku.getInt("Stock"))
			return ShopServer.fail("Only " + sku.getInt("Stock") + " in stock");
		double amount = Double.parseDouble(sku.getString("Price")) * count;
		JSONObject receiver = receiver(server, user, null);
		JSONObject answer = new JSONObject().put("Items", new JSONArray().put(new JSONObject().put("SellerID", item.getJSONObject("Shop").getLong("HpUid"))
				.put("UserID", ItemApi.uid(server, user)).put("ItemID", item.getLong("ItemID")).put("SkuID", sku.getLong("ID")).put("BuyCount", count)
				.put("MaxCount", sku.getInt("Stock")).put("Title", item.getString("Title")).put("UnitPrice", sku.getString("Price"))
				.put("FreightID", item.getLong("ItemID")))).put("OrderIdentity", Long.toHexString(System.nanoTime()))
				.put("CurrencySymbol", item.getString("CurrencySymbol")).put("Coupons", usable(server, user, 0))
				.put("Action", new JSONObject().put("Type", 1100).put("Title", item.getString("Title")).put("ActionParam", "ItemId=" + item.getLong("ItemID")));
		// every own coupon of types 1 and 3 is offered; the app and the submit check the condition
		JSONArray all = CouponApi.coupons(server, user);
		for (int i = 0; i < all.length(); i++)
			if (all.getJSONObject(i).optInt("DetailID") == 0 && all.getJSONObject(i).getInt("Type") == 1)
				answer.getJSONArray("Coupons").put(all.get(i));
		if (receiver != null)
			answer.put("Receiver", receiver).put("Freight", fee(server, receiver.getInt("CityID"), amount).getString("Fee"));
		return ShopServer.ok(answer);
	}

	private static JSONObject freight(ShopServer server, Map<String, String> params, JSONObject user) throws JSONException {
		JSONObject item = ItemApi.item(server, params.get("FreightID"));
		JSONObject receiver = receiver(server, user, params.get("ReceiverId"));
		JSONObject sku = item == null ? null : sku(item, Long.parseLong(params.get("SkuId")));
		if (sku == null || receiver == null)
			return ShopServer.fail("No such item or receiver");
		double amount = Double.parseDouble(sku.getString("Price")) * Integer.parseInt(params.get("BuyCount"));
		return ShopServer.ok(new JSONObject().put("Freight", fee(server, receiver.getInt("CityID"), amount).getString("Fee")));
	}

	/** Buy now: no order without a receiver, nor above the stock. */
	private static JSONObject submit(ShopServer server, Map<String, String> params, JSONObject user) throws JSONException {
		JSONObject receiver = receiver(server, user, params.get("ReceiverId"));
		if (receiver == null)
			return ShopServer.fail("Please choose a receiver");
		JSONObject item = ItemApi.item(server, params.get("ItemId"));
		JSONObject sku = item == null ? null : sku(item, Long.parseLong(params.get("SkuId")));
		int count = Integer.parseInt(params.get("BuyCount"));
		if (sku == null || count < 1 || count > sku.getInt("Stock"))
			return ShopServer.fail("This item cannot be ordered so");
		JSONObject line = row(server, new JSONObject().put("ItemID", item.getLong("ItemID")).put("SkuID", sku.getLong("ID")).put("Num", count));
		line.remove("Shop");
		double goods = Double.parseDouble(sku.getString("Price")) * count;
		double freight = Double.parseDouble(fee(server, receiver.getInt("CityID"), goods).getString("Fee"));
		return order(server, user, new JSONArray().put(line), receiver, goods, freight, discount(server, user, params.get("couponId"), goods),
				params.get("BuyComment") == null ? "" : params.get("BuyComment"));
	}
}
