/*
 * Closes whichever dialog it is attached to on any button press; the constructor ignores the page
 * it is given.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2407215.view.WeShopDetailPageView;

public final class DetailPageDialogDismissListener implements DialogInterface.OnClickListener {
   public DetailPageDialogDismissListener(WeShopDetailPageView view) {}

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
   }
}
