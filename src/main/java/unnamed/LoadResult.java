package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A response's StatusInfo: whether the request succeeded, and the server's message.
 */
public class LoadResult implements Serializable {
	public boolean success;
	public String message = "";

	public LoadResult(JSONObject statusInfo) {
		if (statusInfo != null) {
			success = statusInfo.optBoolean("Success");
			message = statusInfo.optString("Message");
		}
	}
}
