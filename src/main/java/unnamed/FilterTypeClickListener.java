/*
 * Requests a filtered list from the detail page by running FilterRequestTask with an action of
 * type 232 that carries a FilterType parameter.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2407215.view.WeShopDetailPageView;

public final class FilterTypeClickListener implements View.OnClickListener {
   private WeShopDetailPageView view;

   public FilterTypeClickListener(WeShopDetailPageView view) {
      this.view = view;
   }

   @Override
   public final void onClick(View clicked) {
      ActionItem action = new ActionItem();
      action.type = 232;
      // The parameter starts with "&", so it can be appended directly after other query
      // parameters.
      action.actionParam = "&FilterType=3";
      (new FilterRequestTask(WeShopDetailPageView.getActivity(this.view), action, 1, null, null, null)).execute();
   }
}
