/*
 * Parses the user info reply into its status and the name, phone and level strings. A missing key
 * leaves that string empty, and malformed JSON throws JSONException from the constructor.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

/**
 * The logged-in user's account: name, phone and level.
 */
public class UserInfoResult implements Serializable {
	public LoadResult loadResult;
	public String userName;
	public String phone;
	public String level;

	public UserInfoResult(String text) throws JSONException {
		JSONObject json = new JSONObject(text);
		loadResult = new LoadResult(json.optJSONObject("StatusInfo"));
		userName = json.optString("UserName");
		phone = json.optString("Phone");
		level = json.optString("Level");
	}
}
