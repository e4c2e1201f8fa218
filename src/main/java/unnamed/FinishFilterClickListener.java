/*
 * Requests a filtered list from the finish page, using the same action type as the detail page
 * filter but with FilterType=0.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2407215.view.WeShopFinishView;

public final class FinishFilterClickListener implements View.OnClickListener {
   private WeShopFinishView view;

   public FinishFilterClickListener(WeShopFinishView view) {
      this.view = view;
   }

   @Override
   public final void onClick(View clicked) {
      ActionItem action = new ActionItem();
      action.type = 232;
      // Unlike the detail page filter, this parameter has no leading "&".
      action.actionParam = "FilterType=0";
      (new FilterRequestTask(WeShopFinishView.getActivity(this.view), action, 1, null, null, null)).execute();
   }
}
