package server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * The stand-in's shop endpoints: a shop's items and their search, the shops around and a shop's
 * detail, the friends' posts, and a user's favourites. Shops and posts come from data.json's
 * "shops", "shopCategories" and "friendDynamics"; a user's favourites are the ids of ItemApi's
 * items under "favourites", by user name.
 */
final class ShopApi {

	static JSONObject answer(ShopServer server, String path, Map<String, String> params, JSONObject user) throws JSONException {
		if (path.equals("/weshop/shop/WsSearchItems"))
			return searchItems(server, params);
		if (path.equals("/weshop/shoploc/WsLocShops"))
			return shops(server, params);
		if (path.equals("/weshop/shoploc/wslocdetails")) {
			JSONObject shop = shop(server, number(params.get("locId")));
			return shop == null ? ShopServer.fail("No such shop") : ShopServer.ok(new JSONObject().put("Detail", withServer(server, shop)));
		}
		if (!path.equals("/weshop/friend/WsFriendDynamics") && !path.equals("/weshop/item/WsItemFavList"))
			return null;
		if (user == null)
			return ShopServer.fail("Please log in");
		if (path.equals("/weshop/friend/WsFriendDynamics"))
			return ShopServer.ok(new JSONObject().put("Dynamics", page(server.data.getJSONArray("friendDynamics"), params, null)));
		JSONArray ids = server.data.getJSONObject("favourites").optJSONArray(user.getString("UserName"));
		JSONArray favourites = new JSONArray();
		for (int i = 0; ids != null && i < ids.length(); i++)
			favourites.put(favourite(server, ids.getLong(i)));
		JSONObject pageInfo = new JSONObject();
		return ShopServer.ok(new JSONObject().put("ShopItems", page(favourites, params, pageInfo)).put("PageInfo", pageInfo));
	}

	/** The shop's items whose title has the keywords; CurrentPage counts from 1. */
	private static JSONObject searchItems(ShopServer server, Map<String, String> params) throws JSONException {
		JSONObject shop = shop(server, number(params.get("shopId")));
		if (shop == null)
			return ShopServer.fail("No such shop");
		String keywords = text(params.get("keywords"));
		JSONArray found = new JSONArray();
		JSONArray names = shop.getJSONArray("Items");
		for (int i = 0; i < names.length(); i++)
			if (names.getString(i).toLowerCase().contains(keywords))
				found.put(item(server, shop.getLong("ID") * 100 + i + 1));
		JSONObject pageInfo = new JSONObject();
		JSONArray items = page(found, params, pageInfo);
		JSONObject page = new JSONObject().put("TotalCount", found.length()).put("TotalPages", pageInfo.getInt("PageCount"));
		return ShopServer.ok(new JSONObject().put("Items", items).put("Page", page));
	}

	/** Shops in the category (0: all) whose name or address has the keywords. */
	private static JSONObject shops(ShopServer server, Map<String, String> params) throws JSONException {
		long category = number(params.get("cid"));
		String keywords = text(params.get("keywords"));
		JSONArray all = server.data.getJSONArray("shops");
		JSONArray found = new JSONArray();
		for (int i = 0; i < all.length(); i++) {
			JSONObject shop = all.getJSONObject(i);
			String words = (shop.getString("Name") + " " + shop.getString("Address")).toLowerCase();
			if ((category == 0 || shop.getLong("Category") == category) && words.contains(keywords))
				found.put(withServer(server, shop));
		}
		JSONObject paging = new JSONObject();
		JSONArray shops = page(found, params, paging);
		return ShopServer.ok(new JSONObject().put("Shops", shops).put("Paging", paging)
				.put("Categories", server.data.getJSONArray("shopCategories")).put("NoticeText", found.length() + " shops"));
	}

	/** The page that CurrentPage and PageSize ask for; pageInfo gets PageIndex and PageCount. */
	private static JSONArray page(JSONArray all, Map<String, String> params, JSONObject pageInfo) throws JSONException {
		int size = (int) Math.max(1, number(params.get("PageSize")));
		int index = (int) Math.max(1, number(params.get("CurrentPage")));
		JSONArray page = new JSONArray();
		for (int i = (index - 1) * size; i < all.length() && i < index * size; i++)
			page.put(all.get(i));
		if (pageInfo != null)
			pageInfo.put("PageIndex", index).put("PageCount", (all.length() + size - 1) / size);
		return page;
	}

	/** An item of a shop: its id is the shop's id times 100 plus its place in the shop's list. */
	private static JSONObject item(ShopServer server, long id) throws JSONException {
		JSONObject shop = shop(server, id / 100);
		String name = shop.getJSONArray("Items").getString((int) (id % 100) - 1);
		JSONObject action = new JSONObject().put("ZID", 1).put("ActionID", (int) id).put("Type", 1).put("Title", name)
				.put("ActionParam", "ItemId=" + id);
		return new JSONObject().put("ID", id).put("Title", name).put("Description", shop.getString("Name"))
				.put("ImageUrl", "/images/64x64/item" + id + ".png").put("Actions", new JSONArray().put(action));
	}

	/** A favourite item's row, as ItemApi keeps the item; its action opens the item's page. */
	private static JSONObject favourite(ShopServer server, long id) throws JSONException {
		JSONObject item = ItemApi.item(server, String.valueOf(id));
		JSONObject action = new JSONObject().put("ZID", 1).put("ActionID", (int) id).put("Type", 1100).put("Title", item.getString("Title"))
				.put("ActionParam", "ItemId=" + id).put("KeepHistory", true);
		return new JSONObject().put("ID", id).put("Title", item.getString("Title")).put("Description", item.getJSONObject("Shop").getString("Name"))
				.put("ImageUrl", "/images/64x64/item" + id + ".png").put("Actions", new JSONArray().put(action));
	}

	private static JSONObject shop(ShopServer server, long id) throws JSONException {
		JSONArray all = server.data.getJSONArray("shops");
		for (int i = 0; i < all.length(); i++)
			if (all.getJSONObject(i).getLong("ID") == id)
				return all.getJSONObject(i);
		return null;
	}

	/** The shop as the app gets it, its addresses on this server. */
	private static JSONObject withServer(ShopServer server, JSONObject shop) throws JSONException {
		JSONObject copy = new JSONObject(shop.toString().replace("{server}", server.url()));
		copy.remove("Items");
		copy.remove("Category");
		return copy;
	}

	private static long number(String value) {
		try {
			return Long.parseLong(value);
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	private static String text(String value) {
		return value == null ? "" : value.trim().toLowerCase();
	}
}
