/*
 * Asks the server for the detail page's cart check status, using the parameter of the cart's
 * current checkAction. On a successful status it posts ToastCheckRunnable through the page
 * handler, and it ignores unsuccessful replies.
 */
package unnamed;

import cn.ralrotra.client2407215.view.WeShopDetailPageView;

public final class CheckStatusRunnable implements Runnable {
   final WeShopDetailPageView view;

   public CheckStatusRunnable(WeShopDetailPageView view) {
      this.view = view;
   }

   @Override
   public final void run() {
      try {
         CheckResult result = ApiClient.check(WeShopDetailPageView.getActivity(this.view), WeShopDetailPageView.getPageHolder(this.view).cart.checkAction.actionParam);
         if(result.status.success) {
            WeShopDetailPageView.getHandler(this.view).post(new ToastCheckRunnable(this, result));
         }
      } catch (Exception e) {
         // Exceptions are only printed, so the UI gets no feedback when the check fails.
         e.printStackTrace();
      }
   }
}
