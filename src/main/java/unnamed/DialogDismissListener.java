package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.ralrotra.client2407215.MyCouponActivity;

public final class DialogDismissListener
  implements View.OnClickListener
{
  private Dialog dialog;

  public DialogDismissListener(MyCouponActivity paramMyCouponActivity, Dialog paramDialog)
  {
    this.dialog = paramDialog;
  }
  /**
   * Only closes the dialog. The activity passed in is not kept.
   */
  public final void onClick(View paramView) {
    this.dialog.dismiss();
  }
}
