/*
 * Fetches the cart list through ApiClient. On a successful status it stores the response on the
 * cart page and recomputes totals. On a failed status it shows a dialog carrying the server's
 * message instead.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2407215.R;
import cn.ralrotra.client2407215.view.WeShopCartView;

public final class CartLoadTask implements Runnable {
  private WeShopCartView cartView;
  
  public CartLoadTask(WeShopCartView nearShopCartView2) {
    this.cartView = nearShopCartView2;
  }
  
  @Override
  public final void run() {
    try {
      CartResponse result = ApiClient.getShopCartList(WeShopCartView.getActivity(this.cartView));
      if (result.status.success) {
        WeShopCartView.setCartData(this.cartView, result);
        WeShopCartView.refreshTotals(this.cartView);
        return;
      }
      // The dialog's close button is wired to CartLoadRetryListener, built with this task so it
      // can act on the same page.
      new AlertDialog.Builder(WeShopCartView.getActivity(this.cartView))
          .setIcon(R.drawable.dialog_icon)
          .setTitle(R.string.AppName)
          .setMessage(result.status.message)
          .setNeutralButton(R.string.common_dialog_close, new CartLoadRetryListener(this))
          .show();
      return;
    } catch (Exception e) {
      // Any exception, including a null result, is logged and reported.
      e.printStackTrace();
      ActionLauncher.showError(WeShopCartView.getActivity(this.cartView), WeShopCartView.getActivity(this.cartView).getString(R.string.error_unknow), null);
    }
  }
}
