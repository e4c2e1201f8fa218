package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The answer to a submitted form: the actions it opens, and its status.
 */
public class ReportInfo {
	public LoadResult status;
	public ArrayList items;
	public ActionItem action;

	public ReportInfo(String response) throws JSONException {
		JSONObject json = new JSONObject(response);
		status = new LoadResult(json.optJSONObject("StatusInfo"));
		items = ApiClient.parseActions(json.optJSONArray("Actions"));
		JSONObject action = json.optJSONObject("Action");
		if (action != null)
			this.action = new ActionItem(action);
	}
}
