package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A picture in a list: its address, the link that its grid cell loads, and the actions that a tap runs.
 */
public class ImageItem implements Serializable {
	public long id;
	public int type;
	public String imageUrl = "";
	public String link = "";
	public ArrayList actions;

	public ImageItem(JSONObject json) {
		id = json.optLong("ID");
		type = json.optInt("Type");
		imageUrl = json.optString("ImageUrl");
		link = json.optString("Link");
		actions = ApiClient.parseActions(json.optJSONArray("Actions"));
	}

	static ArrayList parseList(JSONArray array) {
		ArrayList items = new ArrayList();
		for (int i = 0; array != null && i < array.length(); i++)
			items.add(new ImageItem(array.optJSONObject(i)));
		return items;
	}
}
