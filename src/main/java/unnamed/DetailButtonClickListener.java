/*
 * Handles the detail button by starting a ShopCartLoadTask with a bare action of type 250 built
 * for the page's activity.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2407215.view.WeShopDetailPageView;

public final class DetailButtonClickListener implements View.OnClickListener {
   private WeShopDetailPageView view;

   public DetailButtonClickListener(WeShopDetailPageView view) {
      this.view = view;
   }

   @Override
   public final void onClick(View clicked) {
      try {
         ActionItem action = new ActionItem();
         action.type = 250;
         (new ShopCartLoadTask(WeShopDetailPageView.getActivity(this.view), action, 0, null, null, null)).execute();
      } catch (Exception e) {
         e.printStackTrace();
      }
   }
}
