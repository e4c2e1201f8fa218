/*
 * Main-thread step after the full coupon list came back empty: it hides the list view (8,
 * View.GONE) and shows the empty view (0, View.VISIBLE).
 */
package unnamed;

import cn.ralrotra.client2407215.MyCouponActivity;

final class CouponShowEmptyRunnable
  implements Runnable
{
  private CouponLoadRunnable loader;

  CouponShowEmptyRunnable(CouponLoadRunnable paramCouponLoadRunnable)
  {
    this.loader = paramCouponLoadRunnable;
  }
  public final void run() {
    MyCouponActivity.getListView(this.loader.activity).setVisibility(8);
    MyCouponActivity.getEmptyView(this.loader.activity).setVisibility(0);
  }
}
