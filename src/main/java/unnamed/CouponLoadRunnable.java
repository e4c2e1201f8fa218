/*
 * Fetches the user's coupon list on a background thread, stores it in the activity as the filtered
 * coupons, and posts a main-thread runnable that shows either the list or the empty view.
 */
package unnamed;

import android.content.Context;

import cn.ralrotra.client2407215.MyCouponActivity;

public final class CouponLoadRunnable
  implements Runnable
{
  final MyCouponActivity activity;

  public CouponLoadRunnable(MyCouponActivity paramMyCouponActivity)
  {
    this.activity = paramMyCouponActivity;
  }
  public final void run() {
    try {
      Context context = MyCouponActivity.getContext(this.activity);

      String url = ApiUrls.getBaseUrl(context, "") + "/weshop/coupon/wsusercouponlist.json?ft=-2" + ApiUrls.getCommonParams(context);

      CouponListResult result = new CouponListResult(HttpClient.request(context, url, 0, true, false));
      // When the status is not successful, nothing is posted and the screen keeps what it showed
      // before.
      if (result.status.success) {
        MyCouponActivity.setFilteredCoupons(this.activity, result.coupons);

        // A null list and a list of size zero both count as empty.
        if ((MyCouponActivity.getFilteredCoupons(this.activity) != null) && (MyCouponActivity.getFilteredCoupons(this.activity).size() > 0))
          MyCouponActivity.getHandler(this.activity).post(new CouponShowListRunnable(this));
        else
          MyCouponActivity.getHandler(this.activity).post(new CouponShowEmptyRunnable(this));
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}
