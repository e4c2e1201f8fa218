/*
 * Parses a coupon list response: the status comes from StatusInfo, and both coupon arrays go
 * through CartOption.list.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The user's coupons, the coupons offered by others, and the page they are on.
 */
public class CouponListResult {
	public LoadResult status;
	public ArrayList coupons;
	public ArrayList otherCoupons;
	public PageInfo pageInfo;

	public CouponListResult(String response) throws JSONException {
		JSONObject json = new JSONObject(response);
		status = new LoadResult(json.optJSONObject("StatusInfo"));
		coupons = CartOption.list(json.optJSONArray("Coupons"));
		otherCoupons = CartOption.list(json.optJSONArray("OtherCoupons"));
		JSONObject page = json.optJSONObject("PageInfo");
		// Without a PageInfo object, pageInfo stays null, so callers must check it; counts missing
		// inside it read as 0 through optInt.
		if (page != null) {
			pageInfo = new PageInfo();
			pageInfo.currentPage = page.optInt("CurrentPage");
			pageInfo.pageCount = page.optInt("PageCount");
		}
	}

	public static class PageInfo {
		public int currentPage;
		public int pageCount;
	}
}
