/*
 * Parses the friend-post feed JSON into a status and a list of Dynamic posts. The constructor
 * reads StatusInfo, then passes each entry of the Dynamics array to Dynamic(JSONObject).
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The friends' latest posts.
 */
public class FriendDynamicResult implements Serializable {
	public LoadResult status;
	public ArrayList<Dynamic> items = new ArrayList<Dynamic>();

	/** One post: who, when, what, its pictures and how many liked it. */
	public static class Dynamic implements Serializable {
		public String name;
		public String avatarUrl;
		public String time;
		public String content;
		public int praiseCount;
		public int badge;
		public String extra;
		public ArrayList<String> images = new ArrayList<String>();

		/**
		 * A missing key leaves the opt default: "" for strings and 0 for ints. A post without
		 * Images keeps an empty list and is shown as a text row.
		 */
		Dynamic(JSONObject json) {
			name = json.optString("Name");
			avatarUrl = json.optString("AvatarUrl");
			time = json.optString("Time");
			content = json.optString("Content");
			praiseCount = json.optInt("Praise");
			badge = json.optInt("Badge");
			extra = json.optString("Extra");
			JSONArray array = json.optJSONArray("Images");
			// The null check in the loop condition covers a missing or non-array Images key.
			for (int i = 0; array != null && i < array.length(); i++)
				images.add(array.optString(i));
		}
	}

	public FriendDynamicResult(String text) throws JSONException {
		JSONObject json = new JSONObject(text);
		status = new LoadResult(json.optJSONObject("StatusInfo"));
		JSONArray array = json.optJSONArray("Dynamics");
		// getJSONObject throws JSONException when an entry is not an object, so one bad entry
		// fails the whole parse. Image entries, read with optString, cannot fail this way.
		for (int i = 0; array != null && i < array.length(); i++)
			items.add(new Dynamic(array.getJSONObject(i)));
	}
}
