package server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * The coupon endpoints of the shop server stand-in: each user's coupons (seeded from data.json's
 * "coupons.users" by username), offers to accept or reject, and codes that each redeem once.
 */
final class CouponApi {
	private CouponApi() {
	}

	static JSONObject answer(ShopServer server, String path, Map<String, String> params, JSONObject user) throws JSONException {
		if (!path.startsWith("/weshop/coupon/"))
			return null;
		if (user == null)
			return ShopServer.fail("Please log in");
		JSONArray coupons = coupons(server, user);
		if (path.equalsIgnoreCase("/weshop/coupon/wsusercouponlist"))
			return list(coupons, params);
		if (path.equals("/weshop/coupon/WsAcceptCoupon") || path.equals("/weshop/coupon/WsRejectCoupon")) {
			int index = offer(coupons, params.get("logId"));
			if (index < 0)
				return ShopServer.fail("No such offer");
			if (path.equals("/weshop/coupon/WsAcceptCoupon"))
				coupons.getJSONObject(index).put("DetailID", 0).put("State", new JSONObject().put("Label", "Accepted"));
			else
				coupons.remove(index);
			return ShopServer.ok(new JSONObject());
		}
		if (path.equals("/weshop/coupon/WsDrawCoupon")) {
			JSONObject code = server.data.getJSONObject("coupons").getJSONObject("codes").optJSONObject(params.get("key"));
			if (code == null)
				return ShopServer.fail("No coupon has this code");
			if (code.optBoolean("Used"))
				return ShopServer.fail("This code has been used");
			code.put("Used", true);
			JSONObject coupon = new JSONObject(code.getJSONObject("Coupon").toString()).put("ID", nextId(coupons)).put("DetailID", 0);
			coupons.put(coupon);
			return ShopServer.ok(new JSONObject().put("Coupon", coupon), "Coupon redeemed");
		}
		return null;
	}

	/** The user's coupons, kept on the user; offers carry their log id as DetailID. */
	static JSONArray coupons(ShopServer server, JSONObject user) throws JSONException {
		if (!user.has("Coupons")) {
			JSONArray seeded = server.data.getJSONObject("coupons").getJSONObject("users").optJSONArray(user.getString("UserName"));
			user.put("Coupons", new JSONArray(seeded == null ? "[]" : seeded.toString()));
		}
		return user.getJSONArray("Coupons");
	}

	/** ft=-2 gives all coupons at once; else one page of the user's own, and the offers on page 1. */
	private static JSONObject list(JSONArray coupons, Map<String, String> params) throws JSONException {
		if ("-2".equals(params.get("ft")))
			return ShopServer.ok(new JSONObject().put("Coupons", coupons));
		JSONArray own = new JSONArray();
		JSONArray offers = new JSONArray();
		for (int i = 0; i < coupons.length(); i++)
			(coupons.getJSONObject(i).optInt("DetailID") == 0 ? own : offers).put(coupons.getJSONObject(i));
		int size = params.containsKey("PageSize") ? Integer.parseInt(params.get("PageSize")) : 20;
		int page = params.containsKey("CurrentPage") ? Integer.parseInt(params.get("CurrentPage")) : 1;
		int pageCount = Math.max(1, (own.length() + size - 1) / size);
		JSONArray slice = new JSONArray();
		for (int i = (page - 1) * size; i < Math.min(own.length(), page * size); i++)
			slice.put(own.get(i));
		return ShopServer.ok(new JSONObject().put("Coupons", slice).put("OtherCoupons", page == 1 ? offers : new JSONArray())
				.put("PageInfo", new JSONObject().put("CurrentPage", page).put("PageCount", pageCount)));
	}

	private static int offer(JSONArray coupons, String logId) throws JSONException {
		for (int i = 0; i < coupons.length(); i++)
			if (coupons.getJSONObject(i).optInt("DetailID") != 0 && String.valueOf(coupons.getJSONObject(i).optInt("DetailID")).equals(logId))
				return i;
		return -1;
	}

	private static int nextId(JSONArray coupons) throws JSONException {
		int id = 1;
		for (int i = 0; i < coupons.length(); i++)
			id = Math.max(id, coupons.getJSONObject(i).optInt("ID") + 1);
		return id;
	}
}
