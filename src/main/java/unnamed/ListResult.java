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
	public PageInfo pageInfo = new PageInfo();

	public static class PageInfo implements Serializable {
		public int pageIndex;
		public int pageCount;
	}

	public ListResult(String text) throws JSONException {
		JSONObject json = new JSONObject(text);
		status = new LoadResult(json.optJSONObject("StatusInfo"));
		shopItems = ShopItem.parseList(json.optJSONArray("ShopItems"));
		JSONObject p = json.optJSONObject("PageInfo");
		if (p != null) {
			pageInfo.pageIndex = p.optInt("PageIndex");
			pageInfo.pageCount = p.optInt("PageCount");
		}
	}
}
