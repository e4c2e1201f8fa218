/*
 * Applies a successful add-to-cart reply on the detail page, posted by CartAddRunnable when the
 * returned count is positive. It shows a confirmation toast, reveals the cart badge with the new
 * count and stores that count in the application-wide static field.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.ralrotra.client2407215.MyApplication;
import cn.ralrotra.client2407215.R;
import cn.ralrotra.client2407215.view.WeShopDetailPageView;

final class CartAddSuccessRunnable implements Runnable {
   private CartAddRunnable parent;
   private CartAddResult result;

   CartAddSuccessRunnable(CartAddRunnable parent, CartAddResult result) {
      this.parent = parent;
      this.result = result;
   }

   @Override
   public final void run() {
      Toast.makeText(WeShopDetailPageView.getActivity(this.parent.owner.view), WeShopDetailPageView.getActivity(this.parent.owner.view).getResources().getString(R.string.cart_added), Toast.LENGTH_SHORT).show();
      // The badge is made visible before its text is set, so a badge that was hidden shows the
      // count at once.
      WeShopDetailPageView.getCartBadge(this.parent.owner.view).setVisibility(View.VISIBLE);
      WeShopDetailPageView.getCartBadge(this.parent.owner.view).setText("" + this.result.count);
      // MyApplication.shopCartCount is static, so other screens reading it see the new count from
      // this point on.
      MyApplication.shopCartCount = this.result.count;
      WeShopDetailPageView.getProgressDialog(this.parent.owner.view).dismiss();
   }
}
