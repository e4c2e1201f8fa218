/*
 * Main-thread step after a successful coupon draw: it closes the progress dialog opened for the
 * request and hands the drawn coupon from the parsed result to the activity for display.
 */
package unnamed;

import cn.ralrotra.client2407215.MyCouponActivity;

final class CouponDrawSuccessRunnable
  implements Runnable
{
  private CouponDrawResult result;
  private CouponDrawRunnable loader;

  CouponDrawSuccessRunnable(CouponDrawRunnable paramCouponDrawRunnable, CouponDrawResult paramCouponDrawResult)
  {
    this.loader = paramCouponDrawRunnable;

    this.result = paramCouponDrawResult;
  }
  public final void run() {
    MyCouponActivity.getProgressDialog(this.loader.activity).dismiss();
    MyCouponActivity.showDrawResult(this.loader.activity, this.result.coupon);
  }
}
