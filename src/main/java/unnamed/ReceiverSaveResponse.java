package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The answer to a new receiver address: its status and the new address's id.
 */
public class ReceiverSaveResponse {
	public LoadResult status;
	public int receiverId;

	public ReceiverSaveResponse(String json) throws JSONException {
		JSONObject root = new JSONObject(json);
		status = new LoadResult(root.optJSONObject("StatusInfo"));
		receiverId = root.optInt("ReceiverID");
	}
}
