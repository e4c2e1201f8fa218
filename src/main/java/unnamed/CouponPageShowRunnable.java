/*
 * Main-thread step after a page load that found coupons; the activity's updateList redraws the
 * list from the merged coupons.
 */
package unnamed;

import cn.ralrotra.client2407215.MyCouponActivity;

final class CouponPageShowRunnable
  implements Runnable
{
  private CouponPageLoadRunnable loader;

  CouponPageShowRunnable(CouponPageLoadRunnable paramCouponPageLoadRunnable)
  {
    this.loader = paramCouponPageLoadRunnable;
  }
  public final void run() {
    MyCouponActivity.updateList(this.loader.activity);
  }
}
