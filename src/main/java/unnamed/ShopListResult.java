/*
 * Parses a JSON reply into a status, optional paging, a list of shops, a list of categories and a
 * notice string. Missing keys leave defaults behind. Paging stays null without a Paging object,
 * each list stays empty when its array is absent, and the notice becomes an empty string.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * One page of the shops around, with the shop categories and a notice line.
 */
public class ShopListResult {
	public LoadResult status;
	/**
	 * Null when the reply has no Paging object, so callers check it before reading pageIndex or
	 * pageCount.
	 */
	public Paging paging;
	public ArrayList<ShopInfo> shops = new ArrayList<ShopInfo>();
	public ArrayList<CartGroup> categories = new ArrayList<CartGroup>();
	public String noticeText = "";

	public static class Paging {
		public int pageIndex;
		public int pageCount;
	}

	public ShopListResult(String text) throws JSONException {
		JSONObject json = new JSONObject(text);
		status = new LoadResult(json.optJSONObject("StatusInfo"));
		JSONObject p = json.optJSONObject("Paging");
		if (p != null) {
			paging = new Paging();
			paging.pageIndex = p.optInt("PageIndex");
			paging.pageCount = p.optInt("PageCount");
		}
		JSONArray array = json.optJSONArray("Shops");
		// The null test in the loop condition skips the loop when the array is absent. An element
		// that is not an object makes getJSONObject throw JSONException out of the constructor.
		for (int i = 0; array != null && i < array.length(); i++)
			shops.add(new ShopInfo(array.getJSONObject(i)));
		array = json.optJSONArray("Categories");
		for (int i = 0; array != null && i < array.length(); i++)
			categories.add(new CartGroup(array.getJSONObject(i)));
		noticeText = json.optString("NoticeText");
	}
}
