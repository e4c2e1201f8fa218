/*
 * Confirm button of the redeem dialog: it starts a coupon draw with the typed key when the field
 * is not empty, then closes the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client2407215.MyCouponActivity;

public final class CouponRedeemClickListener
  implements View.OnClickListener
{
  private MyCouponActivity activity;
  private EditText editText;
  private Dialog dialog;

  public CouponRedeemClickListener(MyCouponActivity paramMyCouponActivity, EditText paramEditText, Dialog paramDialog)
  {
    this.activity = paramMyCouponActivity;
    this.editText = paramEditText;
    this.dialog = paramDialog;
  }
  public final void onClick(View paramView) {
    if ((this.editText.getText().length() > 0) && (!this.editText.getText().equals("")))
      MyCouponActivity.drawCoupon(this.activity, this.editText.getText().toString());
    // The dialog closes whether or not a draw was started.
    this.dialog.dismiss();
  }
}
