package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The answer to a phone-code login: its status, and the user with the login string.
 */
public class LoginResponse {
	public LoadResult status;
	public User user;

	public static class User {
		public String loginStr = "";
		public String userName = "";
		public String phone = "";
	}

	public LoginResponse(String text) throws JSONException {
		JSONObject json = new JSONObject(text);
		status = new LoadResult(json.optJSONObject("StatusInfo"));
		JSONObject u = json.optJSONObject("User");
		if (u != null) {
			user = new User();
			user.loginStr = u.optString("LoginStr");
			user.userName = u.optString("UserName");
			user.phone = u.optString("Phone");
		}
	}
}
