/*
 * Main-thread step after the full coupon list came back with items: it shows the list, hides the
 * empty view and binds a new CouponAdapter over the activity's filtered coupons.
 */
package unnamed;

import cn.ralrotra.client2407215.MyCouponActivity;

final class CouponShowListRunnable
  implements Runnable
{
  private CouponLoadRunnable loader;

  CouponShowListRunnable(CouponLoadRunnable paramCouponLoadRunnable)
  {
    this.loader = paramCouponLoadRunnable;
  }
  public final void run() {
    MyCouponActivity.getListView(this.loader.activity).setVisibility(0);
    MyCouponActivity.getEmptyView(this.loader.activity).setVisibility(8);
    MyCouponActivity.getListView(this.loader.activity).setAdapter(new CouponAdapter(this.loader.activity, MyCouponActivity.getContext(this.loader.activity), MyCouponActivity.getFilteredCoupons(this.loader.activity)));
  }
}
