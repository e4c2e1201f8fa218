/*
 * Parses a chat-history reply: StatusInfo into a LoadResult, each Messages entry into a
 * ChatMessage, and PageInfo into paging.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * One page of a chat's messages, the newest first.
 */
public class MessageHistoryResult {
	public LoadResult status;
	public ArrayList messages = new ArrayList();
	public PageInfo paging;

	public MessageHistoryResult(String text) throws JSONException {
		JSONObject json = new JSONObject(text);
		status = new LoadResult(json.optJSONObject("StatusInfo"));
		JSONArray array = json.optJSONArray("Messages");
		// A missing Messages array leaves the list empty; an entry that is not an object makes
		// getJSONObject throw JSONException.
		for (int i = 0; array != null && i < array.length(); i++)
			messages.add(new ChatMessage(array.getJSONObject(i)));
		paging = new PageInfo(json.optJSONObject("PageInfo"));
	}
}
