/*
 * Parses one page of the personal-center JSON. It reads the status, the page position, an optional
 * single card from Item, and the Items array as PersonalCenterItem entries.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One page of the personal center: the user's card (the first page only) and a page of entries.
 */
public class HomePage implements Serializable {
	public LoadResult status;
	public PageInfo pageInfo = new PageInfo();
	public PersonalCenterItem item;
	/**
	 * A raw list that holds PersonalCenterItem objects.
	 */
	public ArrayList items = new ArrayList();

	public static class PageInfo implements Serializable {
		public int pageIndex;
		public int pageCount;
	}

	public HomePage(String text) throws JSONException {
		JSONObject json = new JSONObject(text);
		status = new LoadResult(json.optJSONObject("StatusInfo"));
		JSONObject p = json.optJSONObject("PageInfo");
		// Without PageInfo, pageIndex and pageCount both stay 0.
		if (p != null) {
			pageInfo.pageIndex = p.optInt("PageIndex");
			pageInfo.pageCount = p.optInt("PageCount");
		}
		// Without an Item object, item stays null, as on every page that has no card.
		if (json.optJSONObject("Item") != null)
			item = new PersonalCenterItem(json.getJSONObject("Item"));
		JSONArray array = json.optJSONArray("Items");
		for (int i = 0; array != null && i < array.length(); i++)
			items.add(new PersonalCenterItem(array.getJSONObject(i)));
	}
}
