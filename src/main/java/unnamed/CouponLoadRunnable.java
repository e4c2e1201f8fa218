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
  /**
   * Runs off the main thread and fetches the whole coupon list in one request.
   */
  public final void run() {
    try {
      Context localContext = MyCouponActivity.getContext(this.activity);

      String url = ApiUrls.getBaseUrl(localContext, "") + "/weshop/coupon/wsusercouponlist.json?ft=-2" + ApiUrls.getCommonParams(localContext);

      CouponListResult localCouponListResult = new CouponListResult(HttpClient.request(localContext, url, 0, true, false));
      // A failed status posts nothing, so the views keep their current state.
      if (localCouponListResult.status.success) {
        MyCouponActivity.setFilteredCoupons(this.activity, localCouponListResult.coupons);

        // A null or empty list shows the empty view instead of the list.
        if ((MyCouponActivity.getFilteredCoupons(this.activity) != null) && (MyCouponActivity.getFilteredCoupons(this.activity).size() > 0))
          MyCouponActivity.getHandler(this.activity).post(new CouponShowListRunnable(this));
        else
          MyCouponActivity.getHandler(this.activity).post(new CouponShowEmptyRunnable(this));
      }
    }
    catch (Exception localException)
    {
      // Exceptions are only logged. Nothing is posted.
      localException.printStackTrace();
    }
  }
}
