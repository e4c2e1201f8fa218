package server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * The shop account's endpoints on the server stand-in: phone-code login, user info and the
 * personal center. A login code is kept here, not sent; a test reads it with phoneCode.
 */
public final class UserApi {
	private static final Map<ShopServer, Map<String, String>> codes = new HashMap<ShopServer, Map<String, String>>();
	private static final Random random = new Random();

	private UserApi() {
	}

	/** The code last sent to the phone, or null. */
	public static synchronized String phoneCode(ShopServer server, String phone) {
		Map<String, String> sent = codes.get(server);
		return sent == null ? null : sent.get(phone);
	}

	static synchronized JSONObject answer(ShopServer server, String path, Map<String, String> params, JSONObject user) throws JSONException {
		if (path.equals("/weshop/login/WsUserLoginSendPhoneCode")) {
			String phone = params.get("phone");
			if (phone == null || !phone.matches("\\d{11}"))
				return ShopServer.fail("That is not a phone number");
			if (!codes.containsKey(server))
				codes.put(server, new HashMap<String, String>());
			codes.get(server).put(phone, String.format("%06d", random.nextInt(1000000)));
			return ShopServer.ok(new JSONObject(), "The code is on its way");
		}
		if (path.equals("/weshop/login/WsUserLoginByPhone")) {
			String phone = params.get("phone");
			String code = phoneCode(server, phone);
			if (code == null || !code.equals(params.get("code")))
				return ShopServer.fail("Wrong code");
			codes.get(server).remove(phone);
			JSONObject owner = byPhone(server, phone);
			if (owner == null) {
				owner = new JSONObject().put("UserName", phone).put("Password", "").put("Phone", phone);
				server.users.add(owner);
			}
			JSONObject u = new JSONObject().put("LoginStr", server.logIn(owner)).put("UserName", owner.getString("UserName"))
					.put("Phone", phone);
			return ShopServer.ok(new JSONObject().put("User", u), "Welcome, " + owner.getString("UserName"));
		}
		if (!path.startsWith("/weshop/user/"))
			return null;
		if (user == null)
			return ShopServer.fail("Please log in");
		if (path.equals("/weshop/user/WsUserInfo"))
			return ShopServer.ok(new JSONObject().put("UserName", user.getString("UserName")).put("Phone", user.optString("Phone"))
					.put("Level", level(user)));
		JSONObject center = server.data.getJSONObject("personalCenter");
		if (path.equals("/weshop/user/WsPersonalCenter")) {
			JSONObject card = new JSONObject(center.getJSONObject("Card").toString().replace("{server}", server.url()))
					.put("Name", user.getString("UserName")).put("Phone", user.optString("Phone")).put("Level", level(user));
			return ShopServer.ok(page(center.getJSONArray("Actions"), 1, 100).put("Item", card));
		}
		if (path.equals("/weshop/user/WsPersonalCenterList")) {
			JSONArray rows = center.getJSONObject("Lists").optJSONArray(params.get("kid"));
			if (rows == null)
				return ShopServer.fail("No such list");
			return ShopServer.ok(page(rows, Integer.parseInt(params.get("PageIndex")), Integer.parseInt(params.get("PageSize"))));
		}
		return null;
	}

	private static JSONObject byPhone(ShopServer server, String phone) throws JSONException {
		for (JSONObject u : server.users)
			if (phone.equals(u.optString("Phone")))
				return u;
		return null;
	}

	/** Users who logged in by phone are members; the others are guests. */
	private static String level(JSONObject user) {
		return user.optString("Phone").length() > 0 ? "Member" : "Guest";
	}

	private static JSONObject page(JSONArray all, int pageIndex, int pageSize) throws JSONException {
		JSONArray items = new JSONArray();
		for (int i = (pageIndex - 1) * pageSize; i < all.length() && i < pageIndex * pageSize; i++)
			items.put(all.get(i));
		int pageCount = Math.max(1, (all.length() + pageSize - 1) / pageSize);
		return new JSONObject().put("Items", items)
				.put("PageInfo", new JSONObject().put("PageIndex", pageIndex).put("PageCount", pageCount));
	}
}
