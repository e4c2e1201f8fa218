package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One level of the region tree: provinces, or the cities or districts under one region.
 */
public class CityListResponse implements Serializable {
	public LoadResult status;
	public boolean hasCities;
	public ArrayList cities = new ArrayList();

	public CityListResponse(String json) throws JSONException {
		JSONObject root = new JSONObject(json);
		status = new LoadResult(root.optJSONObject("StatusInfo"));
		JSONArray array = root.optJSONArray("Cities");
		for (int i = 0; array != null && i < array.length(); i++)
			cities.add(new CartGroup(array.getJSONObject(i)));
		hasCities = cities.size() > 0;
	}
}
