/*
 * Parses one item's detail JSON into nested sections. The constructor reads each top-level object
 * only when it is present and fills sections created in advance. An absent section keeps its
 * defaults: empty strings, 0, empty lists and null actions. itemInfo.priceInfo is the same object
 * as sku.priceInfo, and pictures is the same list as album.pictures.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * An item's page: its info, pictures, SKUs, shop, favourites and latest comments.
 */
public class ItemDetail implements Serializable {
	public LoadResult status;
	public Config config = new Config();
	public long itemId;
	public ItemInfo itemInfo = new ItemInfo();
	public ActionInfo actionInfo = new ActionInfo();
	public Album album = new Album();
	public ArrayList pictures;
	public ArrayList shopItems = new ArrayList();
	public Shop shop = new Shop();
	public CommentSection commentSection = new CommentSection();
	public Sku sku = new Sku();
	public Cart cart = new Cart();
	public ActionItem shareItem;

	public ItemDetail(String text) throws JSONException {
		JSONObject json = new JSONObject(text);
		status = new LoadResult(json.optJSONObject("StatusInfo"));
		itemId = json.optLong("ItemID");
		// cartEnabled stays false when Config is missing.
		config.cartEnabled = json.optJSONObject("Config") != null && json.getJSONObject("Config").optBoolean("CartEnabled");
		JSONObject info = json.optJSONObject("ItemInfo");
		if (info != null) {
			itemInfo.title = info.optString("Title");
			itemInfo.description = info.optString("Description");
			itemInfo.images = strings(info.optJSONArray("Images"));
			itemInfo.stock = info.optInt("Stock");
			itemInfo.favorited = info.optBoolean("Favorited");
			itemInfo.itemId = info.optLong("ItemID");
			itemInfo.groupId = info.optLong("GroupID");
			itemInfo.favoriteCount = info.optInt("FavoriteCount");
			JSONArray favs = info.optJSONArray("FavoriteItems");
			for (int i = 0; favs != null && i < favs.length(); i++)
				itemInfo.favoriteItems.add(new FavItem(favs.getJSONObject(i)));
			if (info.optJSONObject("ContactAction") != null)
				itemInfo.contactAction = new ActionItem(info.getJSONObject("ContactAction"));
		}
		JSONObject skuJson = json.optJSONObject("Sku");
		if (skuJson != null) {
			sku.priceInfo.currencySymbol = skuJson.optString("CurrencySymbol");
			// A missing BasePrice gives "0", the same as the field's default.
			sku.priceInfo.basePrice = skuJson.optString("BasePrice", "0");
			sku.majorOptions = strings(skuJson.optJSONArray("MajorOptions"));
			sku.minorOptions = strings(skuJson.optJSONArray("MinorOptions"));
			// multiSku is true only when there is at least one minor option.
			sku.multiSku = sku.minorOptions.size() > 0;
			JSONArray records = skuJson.optJSONArray("Records");
			// One slot per Records entry; an entry that is not an object leaves its slot null. For
			// example, 2 major by 3 minor options gives 6 records, and major 1 with minor 2 is
			// slot 1*3+2 = 5.
			sku.records = new SkuRecord[records == null ? 0 : records.length()];
			for (int i = 0; i < sku.records.length; i++)
				if (records.optJSONObject(i) != null)
					sku.records[i] = new SkuRecord(records.getJSONObject(i));
		}
		// This runs even without Sku, and then itemInfo gets the default price, symbol "" and "0".
		itemInfo.priceInfo = sku.priceInfo;
		if (json.optJSONObject("BuyAction") != null)
			actionInfo.actionUrl = new ActionItem(json.getJSONObject("BuyAction"));
		album.pictures = strings(json.optJSONArray("Pictures"));
		// Both fields refer to one list, so a change through either is seen through the other.
		pictures = album.pictures;
		JSONArray items = json.optJSONArray("ShopItems");
		for (int i = 0; items != null && i < items.length(); i++)
			shopItems.add(new ShopItem(items.getJSONObject(i)));
		JSONObject shopJson = json.optJSONObject("Shop");
		if (shopJson != null) {
			shop.name = shopJson.optString("Name");
			shop.hpUid = shopJson.optLong("HpUid");
			shop.linkedHpUid = shopJson.optLong("LinkedHpUid");
			shop.shopId = shopJson.optLong("ShopID");
			if (shopJson.optJSONObject("CallAction") != null)
				shop.callAction = new ActionItem(shopJson.getJSONObject("CallAction"));
			if (shopJson.optJSONObject("CheckInfo") != null)
				shop.checkInfo.checkId = shopJson.getJSONObject("CheckInfo").optLong("CheckID");
		}
		JSONObject cartJson = json.optJSONObject("Cart");
		if (cartJson != null) {
			cart.available = cartJson.optBoolean("Available");
			if (cartJson.optJSONObject("CheckAction") != null)
				cart.checkAction = new ActionItem(cartJson.getJSONObject("CheckAction"));
		}
		JSONArray comments = json.optJSONArray("Comments");
		for (int i = 0; comments != null && i < comments.length(); i++)
			commentSection.comments.add(new CommentItem(comments.getJSONObject(i)));
		if (json.optJSONObject("ShareItem") != null)
			shareItem = new ActionItem(json.getJSONObject("ShareItem"));
	}

	/**
	 * A null array gives an empty list, and optString turns each entry into text.
	 */
	static ArrayList<String> strings(JSONArray array) {
		ArrayList<String> list = new ArrayList<String>();
		for (int i = 0; array != null && i < array.length(); i++)
			list.add(array.optString(i));
		return list;
	}

	public static class Config implements Serializable {
		public boolean cartEnabled;
	}

	public static class PriceInfo implements Serializable {
		public String currencySymbol = "";
		public String basePrice = "0";
	}

	public static class ItemInfo implements Serializable {
		public String title = "";
		public String description = "";
		public ArrayList images = new ArrayList();
		public int stock;
		/**
		 * Stays null unless ContactAction is present.
		 */
		public ActionItem contactAction;
		public PriceInfo priceInfo;
		public boolean favorited;
		public long itemId;
		public long groupId;
		public int favoriteCount;
		public ArrayList<FavItem> favoriteItems = new ArrayList<FavItem>();
	}

	public static class ActionInfo implements Serializable {
		public ActionItem actionUrl;
	}

	public static class Album implements Serializable {
		public ArrayList<String> pictures = new ArrayList<String>();
	}

	public static class Shop implements Serializable {
		public String name = "";
		public long hpUid;
		public long linkedHpUid;
		public long shopId;
		public ActionItem callAction;
		public CheckInfo checkInfo = new CheckInfo();
	}

	public static class CheckInfo implements Serializable {
		public long checkId;
	}

	/** The page's check toggle: on, the cart's action; off, the action that turns it on. */
	public static class Cart implements Serializable {
		public boolean available;
		public ActionItem checkAction;
		public ActionItem cartAction;
	}

	public static class CommentSection implements Serializable {
		public ArrayList<CommentItem> comments = new ArrayList<CommentItem>();
	}

	/** Records are row by row: major index * minor option count + minor index; null = not sold. */
	public static class Sku implements Serializable {
		public ArrayList majorOptions = new ArrayList();
		public ArrayList minorOptions = new ArrayList();
		/**
		 * Stays empty when the JSON has no Sku or no Records.
		 */
		public SkuRecord[] records = new SkuRecord[0];
		public boolean multiSku;
		public PriceInfo priceInfo = new PriceInfo();
	}
}
