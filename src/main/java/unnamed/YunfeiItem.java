package unnamed;

import org.json.JSONObject;

/**
 * The fee of one shop, keyed by its first cart row.
 */
public class YunfeiItem {
	public long itemId;
	public YunfeiResult result;

	public YunfeiItem(JSONObject json) {
		itemId = json.optLong("ItemID");
		result = new YunfeiResult(json.optJSONObject("Result"));
	}
}
