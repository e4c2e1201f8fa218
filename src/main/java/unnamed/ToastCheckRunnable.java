/*
 * Applies a successful check result on the detail page, posted by CheckStatusRunnable. It shows
 * the check_on toast and status text, marks the cart available and takes over a new cart action
 * when the result carries one.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client2407215.R;
import cn.ralrotra.client2407215.view.WeShopDetailPageView;

final class ToastCheckRunnable implements Runnable {
   private CheckStatusRunnable parent;
   private CheckResult result;

   ToastCheckRunnable(CheckStatusRunnable parent, CheckResult result) {
      this.parent = parent;
      this.result = result;
   }

   @Override
   public final void run() {
      Toast.makeText(WeShopDetailPageView.getActivity(this.parent.view), WeShopDetailPageView.getActivity(this.parent.view).getResources().getString(R.string.check_on), Toast.LENGTH_SHORT).show();
      WeShopDetailPageView.getStatusText(this.parent.view).setText(R.string.check_status_on);
      // Setting available to true here is the opposite of what ToastResultRunnable does.
      WeShopDetailPageView.getPageHolder(this.parent.view).cart.available = true;
      // A null cart action in the result keeps the page's current one.
      if(this.result.cartAction != null) {
         WeShopDetailPageView.getPageHolder(this.parent.view).cart.cartAction = this.result.cartAction;
      }

   }
}
