/*
 * Parses one page of comments: StatusInfo, each Items entry as a CommentItem, and the paging
 * numbers. Without a PageInfo object, both numbers stay 0.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/** One page of comments. */
public class CommentPage {
	public LoadResult status;
	public ArrayList items = new ArrayList();
	public PageInfo pageInfo = new PageInfo();

	public static class PageInfo {
		public int pageCount;
		public int pageNumber;
	}

	public CommentPage(String text) throws JSONException {
		JSONObject json = new JSONObject(text);
		status = new LoadResult(json.optJSONObject("StatusInfo"));
		JSONArray array = json.optJSONArray("Items");
		// A non-object Items entry makes getJSONObject throw, which fails the whole page.
		for (int i = 0; array != null && i < array.length(); i++)
			items.add(new CommentItem(array.getJSONObject(i)));
		JSONObject page = json.optJSONObject("PageInfo");
		if (page != null) {
			pageInfo.pageCount = page.optInt("PageCount");
			pageInfo.pageNumber = page.optInt("PageNumber");
		}
	}
}
