/*
 * Reloads the cart page when an activity returns. A 60123 request with result 10009 always
 * reloads, and a 60234 request reloads only when the page's refresh flag is set.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client2407215.R;
import cn.ralrotra.client2407215.view.WeShopCartView;

public final class CartActivityResultListener implements ActivityResultListener {
  private WeShopCartView cartView;
  
  public CartActivityResultListener(WeShopCartView nearShopCartView2) {
    this.cartView = nearShopCartView2;
  }
  
  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (requestCode == 60123 && resultCode == 10009)
      WeShopCartView.refreshCart(this.cartView);
    // 60234 is also the request code FavListLoadTask uses for startActivityForResult.
    if (requestCode == 60234)
      if (WeShopCartView.needsRefresh(this.cartView)) {
        // The flag is cleared first, so a later 60234 result does not reload again unless
        // something sets it. The check-all icon goes back to button_checkbox, the drawable the
        // adapter uses for unchecked rows.
        WeShopCartView.setNeedsRefresh(this.cartView, false);
        WeShopCartView.refreshCart(this.cartView);
        WeShopCartView.getCheckAllIcon(this.cartView).setImageDrawable(WeShopCartView.getActivity(this.cartView).getResources().getDrawable(R.drawable.button_checkbox));
      }
  }
}
