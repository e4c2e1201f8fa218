package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The detail page of an action: its status and the page's HTML, title and original address.
 */
public class DetailResult {
	public LoadResult loadResult;
	public Detail detail = new Detail();

	public static class Detail {
		public String html;
		public String title;
		public String orgUrl;
	}

	public DetailResult(String response) throws JSONException {
		JSONObject json = new JSONObject(response);
		loadResult = new LoadResult(json.optJSONObject("StatusInfo"));
		detail.html = json.optString("Html");
		detail.title = json.optString("Title");
		detail.orgUrl = json.optString("OrgURL");
	}
}
