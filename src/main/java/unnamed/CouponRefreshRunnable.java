/*
 * Runnable whose run calls the activity's refresh, so a refresh can be posted to a handler or run
 * on a thread.
 */
package unnamed;

import cn.ralrotra.client2407215.MyCouponActivity;

public final class CouponRefreshRunnable
  implements Runnable
{
  private MyCouponActivity activity;

  public CouponRefreshRunnable(MyCouponActivity paramMyCouponActivity)
  {
    this.activity = paramMyCouponActivity;
  }
  public final void run() {
    MyCouponActivity.refresh(this.activity);
  }
}
