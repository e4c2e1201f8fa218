package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** The server's answer to an upload: the pictures it stored. A refused upload has no "Pics" and throws. */
public class PicGroup {
	public List pics = new ArrayList();

	public PicGroup(String text) throws JSONException {
		JSONArray array = new JSONObject(text).getJSONArray("Pics");
		for (int i = 0; i < array.length(); i++)
			pics.add(new PicInfo(array.getJSONObject(i).getLong("ID")));
	}
}
