/*
 * Parses the registration answer: the status from "StatusInfo", plus the login string, user name
 * and password, each left as an empty string when its key is missing.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterResponse {
	public LoadResult result;
	public String loginStr;
	public String username;
	public String password;

	public RegisterResponse(String text) throws JSONException {
		JSONObject json = new JSONObject(text);
		result = new LoadResult(json.optJSONObject("StatusInfo"));
		loginStr = json.optString("LoginStr");
		username = json.optString("UserName");
		password = json.optString("Password");
	}
}
