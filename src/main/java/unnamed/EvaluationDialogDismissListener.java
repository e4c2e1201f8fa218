/*
 * Handles a dialog button by dismissing the dialog it belongs to. The evaluation view passed to
 * the constructor is not stored.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2407215.view.WeShopEvaluationView;

public final class EvaluationDialogDismissListener
  implements DialogInterface.OnClickListener
{
  public EvaluationDialogDismissListener(WeShopEvaluationView paramWeShopEvaluationView)
  {
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    paramDialogInterface.dismiss();
  }
}
