/*
 * Posted by CartAddRunnable when the server answers but reports failure; it shows the server's
 * status message from the result as a toast on the detail page.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client2407215.view.WeShopDetailPageView;

final class CartAddFailRunnable implements Runnable {
   private CartAddRunnable parent;
   private CartAddResult result;

   CartAddFailRunnable(CartAddRunnable parent, CartAddResult result) {
      this.parent = parent;
      this.result = result;
   }

   @Override
   public final void run() {
      Toast.makeText(WeShopDetailPageView.getActivity(this.parent.owner.view), this.result.status.message, 0).show();
   }
}
