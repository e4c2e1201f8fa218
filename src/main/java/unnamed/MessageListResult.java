/*
 * Parses a recent-conversations reply: StatusInfo into a LoadResult, each Items entry into a
 * MessageItem, and PageInfo.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * One page of recent conversations.
 */
public class MessageListResult {
	public LoadResult status;
	public ArrayList items = new ArrayList();
	public PageInfo pageInfo;

	public MessageListResult(String text) throws JSONException {
		JSONObject json = new JSONObject(text);
		status = new LoadResult(json.optJSONObject("StatusInfo"));
		JSONArray array = json.optJSONArray("Items");
		for (int i = 0; array != null && i < array.length(); i++)
			items.add(new MessageItem(array.getJSONObject(i)));
		// PageInfo is always built; without a PageInfo object both of its fields stay 0.
		pageInfo = new PageInfo(json.optJSONObject("PageInfo"));
	}
}
