package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A named group with an id: a shop category.
 */
public class CartGroup implements Serializable {
	public long id;
	public String name = "";

	public CartGroup(JSONObject json) {
		id = json.optLong("ID");
		name = json.optString("Name");
	}
}
