package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2407215.view.WeShopCartView;

/**
 * Closes the dialog. The constructor argument is not kept.
 */
public final class DismissClickListener2 implements DialogInterface.OnClickListener {
  public DismissClickListener2(WeShopCartView nearShopCartView2) {}
  
  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
    paramDialogInterface.dismiss();
  }
}
