package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One row of a server form: its kind, the field name it submits under, and its options.
 */
public class ActionRow implements Serializable {
	public String type;
	public String name;
	public String title;
	public String value;
	public String sourceId;
	public String catalogId;
	/** the name of the spinner row whose choice reloads this row's options */
	public String parent;
	public ArrayList options = new ArrayList();

	public ActionRow(JSONObject json) {
		type = json.optString("Type");
		name = json.optString("Name");
		title = json.optString("Title");
		value = json.optString("Value");
		sourceId = json.optString("SourceID");
		catalogId = json.optString("CatalogID");
		parent = json.optString("Parent");
		JSONArray array = json.optJSONArray("Options");
		for (int i = 0; array != null && i < array.length(); i++)
			options.add(new FormOption(array.optJSONObject(i)));
	}
}
