package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A chat with one user: its id, the user's name and the products that it talks about.
 */
public class MessageSession implements Serializable {
	public LoadResult status;
	public String sessionId;
	public String name;
	public ArrayList images = new ArrayList();

	public MessageSession(String text) throws JSONException {
		JSONObject json = new JSONObject(text);
		status = new LoadResult(json.optJSONObject("StatusInfo"));
		sessionId = json.optString("SessionID");
		name = json.optString("Name");
		JSONArray array = json.optJSONArray("Images");
		for (int i = 0; array != null && i < array.length(); i++)
			images.add(new MessageImage(array.getJSONObject(i)));
	}
}
