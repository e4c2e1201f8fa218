package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2407215.view.WeShopCartView;

/**
 * Closes the paramDialogInterface. The constructor argument is not kept.
 */
public final class ShopCartDialogDismissListener implements DialogInterface.OnClickListener {
  public ShopCartDialogDismissListener(WeShopCartView cartView) {}
  
  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
    paramDialogInterface.dismiss();
  }
}
