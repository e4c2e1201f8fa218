package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/** An order's packages (each an action that queries it) and the steps of the queried one. */
public class LogisticInfo {
	public LoadResult status;
	public ArrayList packages;
	public ArrayList steps = new ArrayList();

	public LogisticInfo(JSONObject json) {
		status = new LoadResult(json.optJSONObject("StatusInfo"));
		packages = ApiClient.parseActions(json.optJSONArray("Packages"));
		JSONArray rows = json.optJSONArray("Steps");
		for (int i = 0; rows != null && i < rows.length(); i++)
			steps.add(rows.optJSONObject(i).optString("Time") + "  " + rows.optJSONObject(i).optString("Text"));
	}
}
