package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/** One favourite of an item: who made it and their picture. */
public class FavItem implements Serializable {
	public long itemId;
	public long uid;
	public String imageUrl;

	public FavItem(JSONObject json) {
		itemId = json.optLong("ID");
		uid = json.optLong("Uid");
		imageUrl = json.optString("ImageUrl");
	}
}
