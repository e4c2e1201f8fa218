package unnamed;

import cn.ralrotra.client2407215.view.WeShopDetailPageView;

/**
 * Cancels any running favourite and search tasks, allowing interruption. Null tasks are skipped.
 */
public final class CancelTasksListener implements CancelListener {
  private WeShopDetailPageView detailView;
  
  public CancelTasksListener(WeShopDetailPageView nearShopDetailPageView2) {
    this.detailView = nearShopDetailPageView2;
  }
  
  @Override
  public final void onCancel() {
    if (WeShopDetailPageView.getFavTask(this.detailView) != null)
      WeShopDetailPageView.getFavTask(this.detailView).cancel(true);
    if (WeShopDetailPageView.getSearchTask(this.detailView) != null)
      WeShopDetailPageView.getSearchTask(this.detailView).cancel(true);
  }
}
