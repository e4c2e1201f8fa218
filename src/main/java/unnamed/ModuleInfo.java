package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

/**
 * A module page: server HTML, or an image on a background colour with its title and text.
 */
public class ModuleInfo implements Serializable {
	public LoadResult status;
	public String html;
	public int backgroundColor;
	public String imageUrl;
	public String title;
	public String text;

	public ModuleInfo(String response) throws JSONException {
		JSONObject json = new JSONObject(response);
		status = new LoadResult(json.optJSONObject("StatusInfo"));
		html = json.optString("Html");
		backgroundColor = (int) json.optLong("BackgroundColor");
		imageUrl = json.optString("ImageUrl");
		title = json.optString("Title");
		text = json.optString("Text");
	}
}
