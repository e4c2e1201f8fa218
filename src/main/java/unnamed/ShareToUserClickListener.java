/*
 * Sends something to a given user from the finish page, running ToUserRequestTask with an action
 * of type 240 that carries the user id.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2407215.view.WeShopFinishView;

public final class ShareToUserClickListener implements View.OnClickListener {
   private WeShopFinishView view;
   private long userId;

   public ShareToUserClickListener(WeShopFinishView view, long userId) {
      this.view = view;
      this.userId = userId;
   }

   @Override
   public final void onClick(View clicked) {
      ActionItem action = new ActionItem();
      action.type = 240;
      // For user id 42 this gives "&toUID=42".
      action.actionParam = "&toUID=" + this.userId;
      (new ToUserRequestTask(WeShopFinishView.getActivity(this.view), action, 0, null, null, null)).execute();
   }
}
