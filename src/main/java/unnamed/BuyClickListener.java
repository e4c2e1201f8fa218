/*
 * Launches the detail's actionInfo.actionUrl through ActionLauncher when clicked, using the page's
 * activity. The detail is read at click time, so it reflects whatever the page holds then.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2407215.view.WeShopDetailPageView;

public final class BuyClickListener implements View.OnClickListener {
  private WeShopDetailPageView detailView;
  
  public BuyClickListener(WeShopDetailPageView nearShopDetailPageView2) {
    this.detailView = nearShopDetailPageView2;
  }
  
  @Override
  public final void onClick(View paramView) {
    ActionLauncher.launch(WeShopDetailPageView.getActivity(this.detailView), WeShopDetailPageView.getDetail(this.detailView).actionInfo.actionUrl, null);
  }
}
