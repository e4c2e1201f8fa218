/*
 * Parses a comment post answer: its status, plus the posted comment when the JSON has a "Comment"
 * object; otherwise comment stays null.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class PostResult {
	public LoadResult status;
	public CommentItem comment;

	public PostResult(String text) throws JSONException {
		JSONObject json = new JSONObject(text);
		status = new LoadResult(json.optJSONObject("StatusInfo"));
		if (json.optJSONObject("Comment") != null)
			comment = new CommentItem(json.getJSONObject("Comment"));
	}
}
