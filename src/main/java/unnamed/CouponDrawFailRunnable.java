/*
 * Runs on the activity's handler after a coupon draw request reports failure: it closes the
 * progress dialog and shows the server's status message in a short toast.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client2407215.MyCouponActivity;

final class CouponDrawFailRunnable
  implements Runnable
{
  private CouponDrawResult result;
  private CouponDrawRunnable loader;

  CouponDrawFailRunnable(CouponDrawRunnable paramCouponDrawRunnable, CouponDrawResult paramCouponDrawResult)
  {
    this.loader = paramCouponDrawRunnable;

    this.result = paramCouponDrawResult;
  }
  public final void run() {
    MyCouponActivity.getProgressDialog(this.loader.activity).dismiss();
    Toast.makeText(MyCouponActivity.getContext(this.loader.activity), this.result.status.message, 0).show();
  }
}
