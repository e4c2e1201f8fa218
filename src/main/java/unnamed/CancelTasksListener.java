package unnamed;

import cn.ralrotra.client2407215.view.WeShopDetailPageView;

/**
 * Cancels the page's running cart count and second load, allowing interruption. Null tasks are skipped.
 */
public final class CancelTasksListener implements CancelListener {
  private WeShopDetailPageView detailView;
  
  public CancelTasksListener(WeShopDetailPageView nearShopDetailPageView2) {
    this.detailView = nearShopDetailPageView2;
  }
  
  @Override
  public final void onDestroy() {
    if (WeShopDetailPageView.getCartCountTask(this.detailView) != null)
      WeShopDetailPageView.getCartCountTask(this.detailView).cancel(true);
    if (WeShopDetailPageView.getSecondaryTask(this.detailView) != null)
      WeShopDetailPageView.getSecondaryTask(this.detailView).cancel(true);
  }
}
