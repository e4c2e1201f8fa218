package server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * The stand-in's lists (/action/List), named by their "List" parameter in data.json's "lists".
 * A list's Kind says what it holds: "items" a shop's items (those with an entry in Offers as
 * offers), "images" its own pictures, "pictures" a shop's items as pictures whose link names the
 * item's album, "album" the pictures of the item that TargetID names, "shops" the shops' logos,
 * or with a TargetID that shop's items. A list with Members is for those users only; others get its Refusal actions. Its Tabs go
 * out as the list's actions.
 */
final class ListApi {
	private ListApi() {
	}

	static JSONObject answer(ShopServer server, String path, Map<String, String> params, JSONObject user) throws JSONException {
		if (!path.equals("/action/List"))
			return null;
		JSONObject list = server.data.getJSONObject("lists").optJSONObject(String.valueOf(params.get("List")));
		if (list == null)
			return ShopServer.fail("No such list");
		String name = user == null ? "" : "\"" + user.getString("UserName") + "\"";
		if (list.has("Members") && (user == null || !list.getJSONArray("Members").toString().contains(name))) {
			JSONObject refused = ShopServer.fail("For members only");
			refused.getJSONObject("StatusInfo").put("Items", list.optJSONArray("Refusal"));
			return refused;
		}
		String kind = list.getString("Kind");
		long target = number(params.get("TargetID"));
		long shop = number(params.get("Shop")) > 0 ? number(params.get("Shop")) : list.optLong("Shop");
		JSONArray all;
		String key = "ImageItems";
		if (kind.equals("items") || kind.equals("shops") && target > 0) {
			all = items(server, kind.equals("items") ? shop : target, list.optJSONObject("Offers"));
			key = "ShopItems";
		} else if (kind.equals("shops")) {
			all = new JSONArray();
			JSONArray shops = server.data.getJSONArray("shops");
			for (int i = 0; i < shops.length(); i++)
				all.put(new JSONObject().put("ID", shops.getJSONObject(i).getLong("ID")).put("ImageUrl",
						shops.getJSONObject(i).getString("LogoUrl")));
		} else if (kind.equals("pictures")) {
			all = items(server, shop, null);
			for (int i = 0; i < all.length(); i++) {
				JSONObject item = all.getJSONObject(i);
				item.put("ImageUrl", "/images/96x96/item" + item.getLong("ID") + ".png").put("Link",
						"/action/List.json?List=album&TargetID=" + item.getLong("ID"));
			}
		} else if (kind.equals("album")) {
			if (name(server, target) == null)
				return ShopServer.fail("No such picture");
			all = new JSONArray();
			for (int i = 1; i <= 2; i++)
				all.put(new JSONObject().put("ID", target * 10 + i).put("ImageUrl", "/images/320x320/item" + target + "-" + i + ".png"));
		} else
			all = list.getJSONArray("Images");
		int size = (int) (number(params.get("PageSize")) > 0 ? number(params.get("PageSize")) : list.optInt("PageSize", 20));
		int index = (int) Math.max(1, number(params.get("CurrentPage")));
		JSONArray page = new JSONArray();
		for (int i = (index - 1) * size; i < all.length() && i < index * size; i++)
			page.put(all.get(i));
		JSONObject pageInfo = new JSONObject().put("PageIndex", index).put("PageCount", (all.length() + size - 1) / size)
				.put("Total", all.length());
		return ShopServer.ok(new JSONObject().put(key, page).put("PageInfo", pageInfo).put("Header", list.optString("Header"))
				.put("Actions", list.has("Tabs") ? list.getJSONArray("Tabs") : new JSONArray()));
	}

	/** A shop's items; an item is the shop's id times 100 plus its place in the shop's list. */
	private static JSONArray items(ShopServer server, long shop, JSONObject offers) throws JSONException {
		JSONArray items = new JSONArray();
		for (long id = shop * 100 + 1; name(server, id) != null; id++) {
			JSONObject action = new JSONObject().put("ZID", 1).put("ActionID", (int) id).put("Type", 1)
					.put("Title", name(server, id)).put("ActionParam", "ItemId=" + id).put("KeepHistory", true);
			JSONObject item = new JSONObject().put("ID", id).put("Title", name(server, id)).put("Description", name(server, shop * 100))
					.put("ImageUrl", "/images/160x120/item" + id + ".png").put("Actions", new JSONArray().put(action));
			JSONArray offer = offers == null ? null : offers.optJSONArray(String.valueOf(id));
			if (offer != null)
				item.put("Promotion", new JSONObject().put("Type", 1).put("Detail", new JSONObject()
						.put("ImageUrl", "/images/160x160/offer" + id + ".png").put("Title", "<b>" + name(server, id) + "</b>")
						.put("Price", offer.getString(0)).put("OriginalPrice", offer.getString(1))));
			items.put(item);
		}
		return items;
	}

	/** The item's name; id shop*100 is the shop's own name. Null for none. */
	private static String name(ShopServer server, long id) throws JSONException {
		JSONArray shops = server.data.getJSONArray("shops");
		for (int i = 0; i < shops.length(); i++) {
			JSONObject shop = shops.getJSONObject(i);
			if (shop.getLong("ID") == id / 100)
				return id % 100 == 0 ? shop.getString("Name") : shop.getJSONArray("Items").optString((int) (id % 100) - 1, null);
		}
		return null;
	}

	private static long number(String value) {
		try {
			return Long.parseLong(value);
		} catch (NumberFormatException e) {
			return 0;
		}
	}
}
