package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A created order: its trade id, and whether and how it is to be paid.
 */
public class OrderSubmitResult {
	public LoadResult status;
	public boolean needPay;
	public String tradeId = "";
	public String payTypes = "";

	public OrderSubmitResult(String json) throws JSONException {
		JSONObject root = new JSONObject(json);
		status = new LoadResult(root.optJSONObject("StatusInfo"));
		needPay = root.optBoolean("NeedPay");
		tradeId = root.optString("TID");
		payTypes = root.optString("PayTypeList");
	}
}
