package server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

/**
 * The shop server's item pages: items with SKUs and stock, the user's cart, favourites and the
 * comments on items. Part of the server stand-in.
 */
final class ItemApi {
	private ItemApi() {
	}

	static JSONObject answer(ShopServer server, String path, Map<String, String> params, JSONObject user) throws JSONException {
		if (path.equals("/weshop/item/WsItemDetails")) {
			JSONObject item = item(server, params.get("ItemId"));
			return item == null ? ShopServer.fail("No such item") : ShopServer.ok(detail(server, item, user));
		}
		if (!path.startsWith("/weshop/item/Ws") && !path.equals("/weshop/order/WsShopCartAdd")
				&& !path.equals("/weshop/order/WsShopCartListSimple"))
			return null;
		if (user == null)
			return ShopServer.fail("Please log in");
		if (path.equals("/weshop/order/WsShopCartListSimple"))
			return ShopServer.ok(new JSONObject().put("Count", cartCount(user)));
		if (path.equals("/weshop/order/WsShopCartAdd"))
			return cartAdd(server, params, user);
		if (path.equals("/weshop/item/WsUserFavAdd") || path.equals("/weshop/item/WsUserFavDel"))
			return favourite(server, path.endsWith("Add"), params, user);
		if (path.equals("/weshop/item/WsCommentAdd"))
			return commentAdd(server, params, user);
		if (path.equals("/weshop/item/WsCommentDel"))
			return commentDel(server, params, user);
		if (path.equals("/weshop/item/WsCartCheck") || path.equals("/weshop/item/WsCartCheckCancel"))
			return check(path.endsWith("Check"), path.endsWith("Check") ? params.get("ShopID") : params.get("CheckID"), user);
		return null;
	}

	static JSONObject item(ShopServer server, String id) throws JSONException {
		JSONArray items = server.data.getJSONArray("items");
		for (int i = 0; i < items.length(); i++)
			if (String.valueOf(items.getJSONObject(i).getLong("ItemID")).equals(id))
				return items.getJSONObject(i);
		return null;
	}

	static long uid(ShopServer server, JSONObject user) {
		return user == null ? 0 : server.users.indexOf(user) + 1;
	}

	private static JSONObject detail(ShopServer server, JSONObject item, JSONObject user) throws JSONException {
		JSONArray majors = item.getJSONArray("MajorOptions");
		JSONArray minors = item.optJSONArray("MinorOptions");
		int width = minors == null || minors.length() == 0 ? 1 : minors.length();
		JSONArray records = new JSONArray();
		for (int i = 0; i < majors.length() * width; i++)
			records.put(JSONObject.NULL);
		int stock = 0;
		JSONArray skus = item.getJSONArray("Skus");
		for (int i = 0; i < skus.length(); i++) {
			JSONObject sku = skus.getJSONObject(i);
			records.put(sku.getInt("Major") * width + sku.optInt("Minor"),
					new JSONObject().put("ID", sku.getLong("ID")).put("Stock", sku.getInt("Stock")).put("Price", sku.getString("Price")));
			stock += sku.getInt("Stock");
		}
		JSONArray favourites = favourites(server, item);
		JSONArray shown = new JSONArray();
		boolean favorited = false;
		for (int i = favourites.length() - 1; i >= 0; i--) {
			if (shown.length() < 6)
				shown.put(favourites.getJSONObject(i));
			favorited |= favourites.getJSONObject(i).getLong("Uid") == uid(server, user);
		}
		JSONArray comments = new JSONArray();
		JSONArray all = server.data.getJSONArray("itemComments");
		for (int i = all.length() - 1; i >= 0 && comments.length() < 3; i--)
			if (all.getJSONObject(i).getLong("ItemID") == item.getLong("ItemID"))
				comments.put(comment(server, all.getJSONObject(i), user));
		JSONObject info = new JSONObject().put("Title", item.getString("Title")).put("Description", item.getString("Description"))
				.put("Images", item.getJSONArray("Pictures")).put("Stock", stock).put("ItemID", item.getLong("ItemID"))
				.put("GroupID", item.getLong("GroupID")).put("Favorited", favorited).put("FavoriteCount", favourites.length())
				.put("FavoriteItems", shown).put("ContactAction", item.opt("ContactAction"));
		JSONObject sku = new JSONObject().put("CurrencySymbol", item.getString("CurrencySymbol")).put("BasePrice", item.getString("BasePrice"))
				.put("MajorOptions", majors).put("MinorOptions", minors == null ? new JSONArray() : minors).put("Records", records);
		JSONArray shopItems = new JSONArray();
		JSONArray others = item.optJSONArray("ShopItems");
		for (int i = 0; others != null && i < others.length(); i++) {
			JSONObject other = item(server, others.getString(i));
			shopItems.put(new JSONObject().put("Title", other.getString("Title")).put("Action", new JSONObject().put("Type", 1100)
					.put("Title", other.getString("Title")).put("ActionParam", "ItemId=" + other.getLong("ItemID"))));
		}
		long shopId = item.getJSONObject("Shop").getLong("ShopID");
		JSONObject shop = new JSONObject(item.getJSONObject("Shop").toString()).put("CheckInfo", new JSONObject().put("CheckID", shopId));
		JSONObject cart = new JSONObject().put("Available", user != null && index(checked(user), shopId) >= 0)
				.put("CheckAction", new JSONObject().put("ActionParam", "ShopID=" + shopId));
		return new JSONObject().put("ItemID", item.getLong("ItemID")).put("Config", new JSONObject().put("CartEnabled", true))
				.put("ItemInfo", info).put("Sku", sku).put("Pictures", item.getJSONArray("Pictures")).put("Shop", shop)
				.put("ShopItems", shopItems).put("Comments", comments).put("Cart", cart);
	}

	/** The shops whose cart the user has turned on with the item page's check. */
	private static JSONArray checked(JSONObject user) throws JSONException {
		if (!user.has("Checked"))
			user.put("Checked", new JSONArray());
		return user.getJSONArray("Checked");
	}

	private static int index(JSONArray ids, long id) throws JSONException {
		for (int i = 0; i < ids.length(); i++)
			if (ids.getLong(i) == id)
				return i;
		return -1;
	}

	/** On answers with the cart's action, off with the action that turns it on again. */
	private static JSONObject check(boolean on, String shop, JSONObject user) throws JSONException {
		long shopId = Long.parseLong(shop);
		JSONArray checked = checked(user);
		int index = index(checked, shopId);
		if (on == (index >= 0))
			return ShopServer.fail(on ? "Already on" : "Already off");
		if (on) {
			checked.put(shopId);
			return ShopServer.ok(new JSONObject().put("CartAction", new JSONObject().put("Type", 250).put("Title", "Cart")));
		}
		checked.remove(index);
		return ShopServer.ok(new JSONObject().put("CheckAction", new JSONObject().put("ActionParam", "ShopID=" + shopId)));
	}

	/** The item's favourites: one for each user whose favourites (data.json's, by user name) hold it. */
	private static JSONArray favourites(ShopServer server, JSONObject item) throws JSONException {
		JSONArray favourites = new JSONArray();
		for (JSONObject user : server.users)
			if (place(server.data.getJSONObject("favourites").optJSONArray(user.getString("UserName")), item) >= 0)
				favourites.put(fav(server, user));
		return favourites;
	}

	/** A user's favourite of an item; the user tells it from the item's others. */
	private static JSONObject fav(ShopServer server, JSONObject user) throws JSONException {
		return new JSONObject().put("ID", uid(server, user)).put("Uid", uid(server, user))
				.put("ImageUrl", "/images/48x48/user-" + user.getString("UserName") + ".png");
	}

	/** The item's place in the ids, or -1. */
	private static int place(JSONArray ids, JSONObject item) throws JSONException {
		for (int i = 0; ids != null && i < ids.length(); i++)
			if (ids.getLong(i) == item.getLong("ItemID"))
				return i;
		return -1;
	}

	private static JSONArray cart(JSONObject user) throws JSONException {
		if (!user.has("Cart"))
			user.put("Cart", new JSONArray());
		return user.getJSONArray("Cart");
	}

	private static int cartCount(JSONObject user) throws JSONException {
		int count = 0;
		JSONArray cart = cart(user);
		for (int i = 0; i < cart.length(); i++)
			count += cart.getJSONObject(i).getInt("Num");
		return count;
	}

	/** A complete SKU choice is needed, and no more than its stock, counting what is in the cart. */
	private static JSONObject cartAdd(ShopServer server, Map<String, String> params, JSONObject user) throws JSONException {
		JSONObject item = item(server, params.get("ItemID"));
		if (item == null)
			return ShopServer.fail("No such item");
		JSONObject sku = null;
		JSONArray skus = item.getJSONArray("Skus");
		for (int i = 0; i < skus.length(); i++)
			if (String.valueOf(skus.getJSONObject(i).getLong("ID")).equals(params.get("SkuId")))
				sku = skus.getJSONObject(i);
		if (sku == null)
			return ShopServer.fail("Please choose the options first");
		int num = Integer.parseInt(params.get("Num"));
		JSONObject line = null;
		JSONArray cart = cart(user);
		for (int i = 0; i < cart.length(); i++)
			if (cart.getJSONObject(i).getLong("SkuID") == sku.getLong("ID"))
				line = cart.getJSONObject(i);
		int inCart = line == null ? 0 : line.getInt("Num");
		if (num < 1 || inCart + num > sku.getInt("Stock"))
			return ShopServer.fail("Only " + sku.getInt("Stock") + " in stock");
		if (line == null)
			cart.put(new JSONObject().put("ItemID", item.getLong("ItemID")).put("SkuID", sku.getLong("ID")).put("Num", num));
		else
			line.put("Num", inCart + num);
		return ShopServer.ok(new JSONObject().put("Count", cartCount(user)));
	}

	private static JSONObject favourite(ShopServer server, boolean add, Map<String, String> params, JSONObject user) throws JSONException {
		JSONObject item = item(server, params.get("ItemId"));
		if (item == null)
			return ShopServer.fail("No such item");
		JSONObject all = server.data.getJSONObject("favourites");
		if (!all.has(user.getString("UserName")))
			all.put(user.getString("UserName"), new JSONArray());
		JSONArray ids = all.getJSONArray(user.getString("UserName"));
		int place = place(ids, item);
		if (add && place >= 0)
			return ShopServer.fail("It is in your favourites already");
		if (!add && place < 0)
			return ShopServer.fail("It is not in your favourites");
		if (add)
			ids.put(item.getLong("ItemID"));
		else
			ids.remove(place);
		return ShopServer.ok(new JSONObject().put("FavItem", fav(server, user)));
	}

	static JSONObject comment(ShopServer server, JSONObject stored, JSONObject user) throws JSONException {
		return new JSONObject(stored.toString()).put("Deletable", user != null && stored.getLong("UserID") == uid(server, user));
	}

	private static JSONObject commentAdd(ShopServer server, Map<String, String> params, JSONObject user) throws JSONException {
		String content = params.get("Content") == null ? "" : params.get("Content").trim();
		if (content.length() == 0)
			return ShopServer.fail("Please write something");
		if (item(server, params.get("SubjectID")) == null)
			return ShopServer.fail("No such item");
		int id = server.data.optInt("nextCommentID", 1000);
		server.data.put("nextCommentID", id + 1);
		JSONObject stored = new JSONObject().put("CommentID", id).put("ItemID", Long.parseLong(params.get("SubjectID")))
				.put("UserID", uid(server, user)).put("UserName", user.getString("UserName")).put("Content", content)
				.put("ReplyCommentID", Long.parseLong(params.get("ReplyCommentID")))
				.put("Images", CommentApi.images(server, params.get("PicIds")))
				.put("Time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
		server.data.getJSONArray("itemComments").put(stored);
		return ShopServer.ok(new JSONObject().put("Comment", comment(server, stored, user)));
	}

	/** Only its author may delete a comment. */
	private static JSONObject commentDel(ShopServer server, Map<String, String> params, JSONObject user) throws JSONException {
		JSONArray all = server.data.getJSONArray("itemComments");
		for (int i = 0; i < all.length(); i++)
			if (String.valueOf(all.getJSONObject(i).getLong("CommentID")).equals(params.get("CommentID"))) {
				if (all.getJSONObject(i).getLong("UserID") != uid(server, user))
					return ShopServer.fail("You can delete only your own comments");
				all.remove(i);
				return ShopServer.ok(new JSONObject());
			}
		return ShopServer.fail("No such comment");
	}
}
