package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Actions shown together, as tabs of one host screen.
 */
public class ActionGroup implements Serializable {
	public int id;
	public ArrayList items = new ArrayList();

	public ActionGroup(JSONObject json) {
		id = json.optInt("ID");
		items = ApiClient.parseActions(json.optJSONArray("Items"));
	}
}
