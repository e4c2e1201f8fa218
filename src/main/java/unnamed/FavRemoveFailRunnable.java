/*
 * Posted to the page's handler by FavToggleTask when removing a favorite fails. It shows the
 * server's status message through the page's showToast.
 */
package unnamed;

import cn.ralrotra.client2407215.view.WeShopDetailPageView;

final class FavRemoveFailRunnable implements Runnable {
  private FavToggleTask parent;
  
  private FavResult result;
  
  FavRemoveFailRunnable(FavToggleTask nearShopDetailFavClickListener$FavTask, FavResult favResult2) {
    this.parent = nearShopDetailFavClickListener$FavTask;
    this.result = favResult2;
  }
  
  @Override
  public final void run() {
    WeShopDetailPageView.showToast(parent.listener.detailView, WeShopDetailPageView.getActivity(parent.listener.detailView), result.status.message);
  }
}
