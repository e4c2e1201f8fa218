/*
 * Parses an order-detail JSON object in this order: StatusInfo into status, Actions through
 * ApiClient.parseActions, and each Entries row into an OrderDetailEntry. The optional Header and
 * Footer objects are read last.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * An order's detail: its actions, its entries (goods rows, and summary rows without a product),
 * and the header and footer that summary rows show.
 */
public class OrderDetailData {
	public LoadResult status;
	public ArrayList actions;
	public ArrayList entries = new ArrayList();
	/**
	 * Header and footer are never null, but when the JSON lacks them their strings stay null, not
	 * empty.
	 */
	public Header header = new Header();
	public Footer footer = new Footer();

	public static class Header {
		public String title, subtitle, detail;
	}

	public static class Footer {
		public String label, value;
	}

	public OrderDetailData(JSONObject json) throws JSONException {
		status = new LoadResult(json.optJSONObject("StatusInfo"));
		actions = ApiClient.parseActions(json.optJSONArray("Actions"));
		JSONArray rows = json.optJSONArray("Entries");
		// A missing Entries array leaves the list empty; a row that is not an object makes
		// getJSONObject throw JSONException out of the constructor.
		for (int i = 0; rows != null && i < rows.length(); i++)
			entries.add(new OrderDetailEntry(rows.getJSONObject(i)));
		JSONObject head = json.optJSONObject("Header");
		if (head != null) {
			header.title = head.optString("Title");
			header.subtitle = head.optString("Subtitle");
			header.detail = head.optString("Detail");
		}
		JSONObject foot = json.optJSONObject("Footer");
		if (foot != null) {
			footer.label = foot.optString("Label");
			footer.value = foot.optString("Value");
		}
	}
}
