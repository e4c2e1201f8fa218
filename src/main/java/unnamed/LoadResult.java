package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A response's StatusInfo: whether the request succeeded, and the server's message.
 */
public class LoadResult implements Serializable {
	public boolean success;
	public String message = "";
	/** actions offered with the message; allLoaded: no more of them to fetch */
	public ArrayList items = new ArrayList();
	public boolean allLoaded = true;

	public LoadResult(JSONObject statusInfo) {
		if (statusInfo != null) {
			success = statusInfo.optBoolean("Success");
			message = statusInfo.optString("Message");
			items = ApiClient.parseActions(statusInfo.optJSONArray("Items"));
			allLoaded = statusInfo.optBoolean("AllLoaded", true);
		}
	}
}
