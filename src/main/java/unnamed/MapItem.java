package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A shop's place on the map and its card: coordinates in degrees ("" when unknown), name, address,
 * hours, phone, and the path of its static map picture.
 */
public class MapItem implements Serializable {
	public String latitude = "";
	public String longitude = "";
	public String name = "";
	public String address = "";
	public String hours = "";
	public String phone = "";
	public String path = "";

	public MapItem(JSONObject json) {
		if (json == null)
			return;
		latitude = json.optString("Latitude");
		longitude = json.optString("Longitude");
		name = json.optString("Name");
		address = json.optString("Address");
		hours = json.optString("Hours");
		phone = json.optString("Phone");
		path = json.optString("Path");
	}
}
