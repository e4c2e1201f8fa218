package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * An advert: its image and actions (clickable when actionType is 0), how long it shows and how
 * many minutes pass before it shows again.
 */
public class AdvInfo implements Serializable {
	public int actionType;
	public String imageUrl = "";
	public ArrayList actions;
	public int interval;
	public int duration;
	public boolean touchToClose;
	public int backgroundColor;

	public AdvInfo(JSONObject json) {
		actionType = json.optInt("ActionType");
		imageUrl = json.optString("ImageUrl");
		actions = ApiClient.parseActions(json.optJSONArray("Actions"));
		interval = json.optInt("Interval");
		duration = json.optInt("Duration");
		touchToClose = json.optBoolean("TouchToClose");
		backgroundColor = (int) Long.parseLong(json.optString("BackgroundColor", "ff000000"), 16);
	}
}
