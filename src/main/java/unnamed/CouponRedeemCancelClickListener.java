/*
 * Cancel button of the redeem dialog: it only closes the dialog, and the activity passed to the
 * constructor is not kept.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.ralrotra.client2407215.MyCouponActivity;

public final class CouponRedeemCancelClickListener
  implements View.OnClickListener
{
  private Dialog dialog;

  public CouponRedeemCancelClickListener(MyCouponActivity activity, Dialog dialog)
  {
    this.dialog = dialog;
  }
  public final void onClick(View v) {
    this.dialog.dismiss();
  }
}
