package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The answer to redeeming a code: the coupon that it gave.
 */
public class CouponDrawResult {
	public LoadResult status;
	public CartOption coupon;

	public CouponDrawResult(String response) throws JSONException {
		JSONObject json = new JSONObject(response);
		status = new LoadResult(json.optJSONObject("StatusInfo"));
		if (json.has("Coupon"))
			coupon = new CartOption(json.getJSONObject("Coupon"));
	}
}
