/*
 * Dialog button that closes the dialog and ends the pay list screen, returning the action item's
 * uiControl as the result code, as a completed payment does.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2407215.PaylistActivity;

public final class PayDismissListener
  implements DialogInterface.OnClickListener
{
  private PaylistActivity activity;

  public PayDismissListener(PaylistActivity paramPaylistActivity)
  {
    this.activity = paramPaylistActivity;
  }
  public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
    paramDialogInterface.dismiss();
    this.activity.setResult(this.activity.actionItem.uiControl);
    this.activity.finish();
  }
}
