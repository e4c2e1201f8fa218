/*
 * Parses a search reply into its status, the item list built by ShopItem.parseList, and the page
 * totals.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * One page of a shop's items that match a search.
 */
public class ShopSearchResponse {
	public LoadResult status;
	public ArrayList items;
	/**
	 * Created up front, so page is never null. Without a Page object in the reply, both totals
	 * stay 0.
	 */
	public Page page = new Page();

	public static class Page {
		public int totalCount;
		public int totalPages;
	}

	public ShopSearchResponse(String text) throws JSONException {
		JSONObject json = new JSONObject(text);
		status = new LoadResult(json.optJSONObject("StatusInfo"));
		items = ShopItem.parseList(json.optJSONArray("Items"));
		JSONObject p = json.optJSONObject("Page");
		if (p != null) {
			page.totalCount = p.optInt("TotalCount");
			page.totalPages = p.optInt("TotalPages");
		}
	}
}
