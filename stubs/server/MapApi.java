package server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * The stand-in's shop map: the shops of a category (cid, 0 or none: all) as list items, each with
 * its place from data.json's "shopLocations" (no entry: no coordinates) and its actions: the shop's
 * home, and its map card (type 16, the chosen one) where the entry has "Card".
 */
final class MapApi {

	static JSONObject answer(ShopServer server, String path, Map<String, String> params, JSONObject user) throws JSONException {
		if (!path.equals("/weshop/shoploc/WsMapShops"))
			return null;
		long category = params.get("cid") == null || !params.get("cid").matches("\\d+") ? 0 : Long.parseLong(params.get("cid"));
		JSONArray shops = server.data.getJSONArray("shops");
		JSONArray items = new JSONArray();
		for (int i = 0; i < shops.length(); i++) {
			JSONObject shop = shops.getJSONObject(i);
			if (category == 0 || shop.getLong("Category") == category)
				items.put(item(shop, place(server, shop.getLong("ID"))));
		}
		return ShopServer.ok(new JSONObject().put("ShopItems", items));
	}

	private static JSONObject place(ShopServer server, long shopId) throws JSONException {
		JSONArray places = server.data.getJSONArray("shopLocations");
		for (int i = 0; i < places.length(); i++)
			if (places.getJSONObject(i).getLong("ShopID") == shopId)
				return places.getJSONObject(i);
		return new JSONObject().put("Latitude", "").put("Longitude", "");
	}

	private static JSONObject item(JSONObject shop, JSONObject place) throws JSONException {
		long id = shop.getLong("ID");
		String name = shop.getString("Name");
		JSONObject location = new JSONObject().put("Latitude", place.getString("Latitude")).put("Longitude", place.getString("Longitude"))
				.put("Name", name).put("Address", shop.getString("Address")).put("Hours", shop.getString("Hours"))
				.put("Phone", shop.getString("Phone")).put("Path", "/images/320x160/map" + id + ".png");
		JSONObject info = new JSONObject().put("ID", id).put("Name", name).put("Address", shop.getString("Address"))
				.put("Hours", shop.getString("Hours")).put("Phone", shop.getString("Phone")).put("Location", location);
		JSONArray actions = new JSONArray().put(new JSONObject().put("ZID", 1).put("ActionID", (int) id).put("Type", 200010)
				.put("Title", name).put("ActionParam", "shopId=" + id).put("KeepHistory", true));
		if (place.optBoolean("Card"))
			actions.put(new JSONObject().put("ZID", 1).put("ActionID", (int) id).put("Type", 16).put("Title", name).put("Selected", true));
		return new JSONObject().put("ID", id).put("Title", name).put("Description", shop.getString("Address"))
				.put("ImageUrl", shop.getString("LogoUrl")).put("Info", info).put("Actions", actions);
	}
}
