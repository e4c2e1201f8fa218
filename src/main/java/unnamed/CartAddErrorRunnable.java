/*
 * Posted by CartAddRunnable when the add-to-cart request throws; it shows the exception's message
 * as a short toast on the detail page's activity.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client2407215.view.WeShopDetailPageView;

final class CartAddErrorRunnable implements Runnable {
   private CartAddRunnable parent;
   private Exception error;

   CartAddErrorRunnable(CartAddRunnable parent, Exception error) {
      this.parent = parent;
      this.error = error;
   }

   @Override
   public final void run() {
      Toast.makeText(WeShopDetailPageView.getActivity(this.parent.owner.view), this.error.getMessage(), 0).show();
   }
}
