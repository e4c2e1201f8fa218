/*
 * Parses one page of a list from JSON: status, both shop items and image items, header text, the
 * actions shown as tabs, and page info. Both item lists are parsed, so a page can fill either one
 * or both.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One page of a list of items.
 */
public class ListResult implements Serializable {
	public LoadResult status;
	public ArrayList shopItems;
	public ArrayList imageItems;
	/** the text above the list, and the actions that it offers as tabs */
	public String header = "";
	public ArrayList actions;
	public PageInfo pageInfo = new PageInfo();

	public static class PageInfo implements Serializable {
		public int pageIndex;
		public int pageCount;
		public int total;
	}

	public ListResult(String text) throws JSONException {
		JSONObject json = new JSONObject(text);
		status = new LoadResult(json.optJSONObject("StatusInfo"));
		shopItems = ShopItem.parseList(json.optJSONArray("ShopItems"));
		imageItems = ImageItem.parseList(json.optJSONArray("ImageItems"));
		// A missing Header gives "".
		header = json.optString("Header");
		actions = ApiClient.parseActions(json.optJSONArray("Actions"));
		JSONObject p = json.optJSONObject("PageInfo");
		// Without PageInfo, pageIndex, pageCount and total all stay 0.
		if (p != null) {
			pageInfo.pageIndex = p.optInt("PageIndex");
			pageInfo.pageCount = p.optInt("PageCount");
			pageInfo.total = p.optInt("Total");
		}
	}
}
