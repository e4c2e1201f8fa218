package unnamed;

import org.json.JSONObject;

/**
 * A shipping fee: code 1 is a fee to pay, 0 free, -1 not delivered there.
 */
public class YunfeiResult {
	public int code;
	public String text = "";
	public CartOption.Money fee;

	public YunfeiResult(JSONObject json) {
		code = json.optInt("Code");
		text = json.optString("Text");
		if (json.has("Fee")) {
			fee = new CartOption.Money();
			fee.value = json.optString("Fee");
		}
	}
}
