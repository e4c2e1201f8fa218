/*
 * Parses an update-check reply into its status, version, description and download address. A
 * string whose key is missing becomes empty.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateResult {
	public LoadResult status;
	public String version;
	public String description;
	public String downloadUrl;

	public UpdateResult(String text) throws JSONException {
		JSONObject json = new JSONObject(text);
		status = new LoadResult(json.optJSONObject("StatusInfo"));
		version = json.optString("Version");
		description = json.optString("Description");
		downloadUrl = json.optString("DownloadUrl");
	}
}
