/*
 * Starts the share action stored in the detail page's data holder, passing the page's activity and
 * a null third argument to ActionLauncher.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2407215.view.WeShopDetailPageView;

public final class DetailShareActionClickListener implements View.OnClickListener {
   private WeShopDetailPageView view;

   public DetailShareActionClickListener(WeShopDetailPageView view) {
      this.view = view;
   }

   @Override
   public final void onClick(View clicked) {
      ActionLauncher.launch(WeShopDetailPageView.getActivity(this.view), WeShopDetailPageView.getPageHolder(this.view).shareItem, null);
   }
}
