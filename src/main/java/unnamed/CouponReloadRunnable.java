/*
 * Does the same as CouponRefreshRunnable: its run calls MyCouponActivity.refresh on the stored
 * activity.
 */
package unnamed;

import cn.ralrotra.client2407215.MyCouponActivity;

public final class CouponReloadRunnable
  implements Runnable
{
  private MyCouponActivity activity;

  public CouponReloadRunnable(MyCouponActivity paramMyCouponActivity)
  {
    this.activity = paramMyCouponActivity;
  }
  public final void run() {
    MyCouponActivity.refresh(this.activity);
  }
}
