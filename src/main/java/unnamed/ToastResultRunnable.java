/*
 * Applies the reverse check state on the detail page. It shows the check_off toast and status
 * text, marks the cart unavailable and replaces the stored check action when the result has one.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client2407215.R;
import cn.ralrotra.client2407215.view.WeShopDetailPageView;

final class ToastResultRunnable implements Runnable {
   private ImageLoadRunnable holder;
   private CheckResult result;

   ToastResultRunnable(ImageLoadRunnable holder, CheckResult result) {
      this.holder = holder;
      this.result = result;
   }

   @Override
   public final void run() {
      Toast.makeText(this.holder.pageView.getContext(), WeShopDetailPageView.getActivity(this.holder.pageView).getResources().getString(R.string.check_off), Toast.LENGTH_SHORT).show();
      WeShopDetailPageView.getStatusText(this.holder.pageView).setText(R.string.check_status_off);
      // Setting available to false here is the opposite of what ToastCheckRunnable does.
      WeShopDetailPageView.getPageHolder(this.holder.pageView).cart.available = false;
      // CheckStatusRunnable reads the check action's parameter for its request, so replacing it
      // here changes what the next check sends.
      if(this.result.checkAction != null) {
         WeShopDetailPageView.getPageHolder(this.holder.pageView).cart.checkAction = this.result.checkAction;
      }

   }
}
