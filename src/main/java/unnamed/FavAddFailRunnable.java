/*
 * Posted to the page's handler by FavToggleTask when adding a favorite fails. It shows the
 * server's status message through the page's showToast.
 */
package unnamed;

import cn.ralrotra.client2407215.view.WeShopDetailPageView;

final class FavAddFailRunnable implements Runnable {
  private FavResult result;

  private FavToggleTask parent;
  
  FavAddFailRunnable(FavToggleTask nearShopDetailFavClickListener$FavTask, FavResult favResult2) {
    this.parent = nearShopDetailFavClickListener$FavTask;
    this.result = favResult2;
  }
  
  @Override
  public final void run() {
    WeShopDetailPageView.showToast(this.parent.listener.detailView, WeShopDetailPageView.getActivity(this.parent.listener.detailView), result.status.message);
  }
}
