package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The coupons that an order of some amount may use.
 */
public class UsableCouponListResult implements Serializable {
	public LoadResult status;
	public ArrayList coupons;

	public UsableCouponListResult(String json) throws JSONException {
		JSONObject root = new JSONObject(json);
		status = new LoadResult(root.optJSONObject("StatusInfo"));
		coupons = CartOption.list(root.optJSONArray("Coupons"));
	}
}
