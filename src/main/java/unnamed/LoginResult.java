/*
 * Parses a login reply: StatusInfo into a LoadResult, and the top-level LoginStr as the token (""
 * when absent).
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginResult {
	public LoadResult result;
	public String token;

	public LoginResult(String text) throws JSONException {
		JSONObject json = new JSONObject(text);
		result = new LoadResult(json.optJSONObject("StatusInfo"));
		token = json.optString("LoginStr");
	}
}
