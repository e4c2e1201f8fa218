/*
 * Main-thread step after a page load found no coupons: it hides the list (8, View.GONE) and shows
 * the empty view (0, View.VISIBLE).
 */
package unnamed;

import cn.ralrotra.client2407215.MyCouponActivity;

final class CouponPageEmptyRunnable
  implements Runnable
{
  private CouponPageLoadRunnable loader;

  CouponPageEmptyRunnable(CouponPageLoadRunnable paramCouponPageLoadRunnable)
  {
    this.loader = paramCouponPageLoadRunnable;
  }
  public final void run() {
    MyCouponActivity.getListView(this.loader.activity).setVisibility(8);
    MyCouponActivity.getEmptyView(this.loader.activity).setVisibility(0);
  }
}
