/*
 * Adds the currently selected item and SKU to the cart; ExpandClickListener runs it on a new
 * thread after showing the progress dialog. It sends one HTTP request, wraps the reply in a
 * CartAddResult and posts a UI runnable through the page handler. That runnable is
 * CartAddSuccessRunnable, CartAddFailRunnable or CartAddErrorRunnable, depending on the outcome.
 */
package unnamed;

import cn.ralrotra.client2407215.BaseActivity;
import cn.ralrotra.client2407215.view.WeShopDetailPageView;

final class CartAddRunnable implements Runnable {
   final ExpandClickListener owner;

   CartAddRunnable(ExpandClickListener owner) {
      this.owner = owner;
   }

   @Override
   public final void run() {
      try {
         BaseActivity activity = WeShopDetailPageView.getActivity(this.owner.view);
         // The SKU id is -1 when the SKU listeners have cleared or never made a selection, and it
         // is then sent as SkuId=-1.
         long itemId = WeShopDetailPageView.getItemId(this.owner.view);
         long skuId = WeShopDetailPageView.getSkuId(this.owner.view);
         int quantity = WeShopDetailPageView.getQuantityPicker(this.owner.view).getValue();
         // For item 5, SKU 7 and quantity 2 the query is "?ItemID=5&SkuId=7&Num=2", followed by
         // the common parameters.
         String url = ApiUrls.getBaseUrl(activity, "") + "/weshop/order/WsShopCartAdd." + ApiUrls.extension + "?ItemID=" + itemId + "&SkuId=" + skuId + "&Num=" + quantity + ApiUrls.getCommonParams(activity);
         CartAddResult result = new CartAddResult(HttpClient.request(activity, url, 0, true, false));
         if(result.status.success) {
            // A successful reply with a count of zero or less posts nothing, so no toast or badge
            // update happens and only the dialog is dismissed.
            if(result.count > 0) {
               WeShopDetailPageView.getHandler(this.owner.view).post(new CartAddSuccessRunnable(this, result));
            }
         } else {
            WeShopDetailPageView.getHandler(this.owner.view).post(new CartAddFailRunnable(this, result));
         }

         // The dialog is dismissed on both the success and failure paths, after the UI runnable
         // has been posted.
         WeShopDetailPageView.getProgressDialog(this.owner.view).dismiss();
      } catch (Exception e) {
         e.printStackTrace();
         // On any exception the dialog is closed before the error toast is queued, so the page is
         // not left blocked.
         WeShopDetailPageView.getProgressDialog(this.owner.view).dismiss();
         WeShopDetailPageView.getHandler(this.owner.view).post(new CartAddErrorRunnable(this, e));
      }
   }
}
