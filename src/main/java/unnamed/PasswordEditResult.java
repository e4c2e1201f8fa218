/*
 * Parses a password change answer, keeping only its "StatusInfo" object as the result; text that
 * is not a JSON object throws JSONException.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class PasswordEditResult {
	public LoadResult result;

	public PasswordEditResult(String text) throws JSONException {
		result = new LoadResult(new JSONObject(text).optJSONObject("StatusInfo"));
	}
}
