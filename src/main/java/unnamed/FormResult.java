/*
 * Parses a form response into its status, mode and rows built as ActionRow objects, with the
 * Buttons and Actions arrays parsed by ApiClient.parseActions.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A server form: mode 0 lists its rows with a bar of buttons; another mode offers its actions.
 */
public class FormResult implements Serializable {
	public LoadResult status;
	public int mode;
	public ArrayList rows = new ArrayList();
	public ArrayList buttons;
	public ArrayList actions;
	public String url;
	public String content;
	public boolean lastPage;

	public FormResult(String response) throws JSONException {
		JSONObject json = new JSONObject(response);
		status = new LoadResult(json.optJSONObject("StatusInfo"));
		mode = json.optInt("Mode");
		JSONArray array = json.optJSONArray("Rows");
		// A missing Rows array leaves rows empty rather than null.
		for (int i = 0; array != null && i < array.length(); i++)
			rows.add(new ActionRow(array.optJSONObject(i)));
		buttons = ApiClient.parseActions(json.optJSONArray("Buttons"));
		actions = ApiClient.parseActions(json.optJSONArray("Actions"));
		url = json.optString("Url");
		// content is null when the key is absent, unlike url, which becomes an empty string.
		content = json.has("Content") ? json.optString("Content") : null;
		// LastPage counts as true when the response omits it.
		lastPage = json.optBoolean("LastPage", true);
	}
}
