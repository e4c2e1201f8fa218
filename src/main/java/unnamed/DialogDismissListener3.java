package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2407215.view.WeShopDetailPageView;

/**
 * Only closes the dialog. The view argument is not used.
 */
public final class DialogDismissListener3 implements DialogInterface.OnClickListener {
   public DialogDismissListener3(WeShopDetailPageView view) {}

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
   }
}
