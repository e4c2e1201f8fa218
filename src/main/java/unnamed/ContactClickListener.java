/*
 * On click, and only when DensityUtil reports the network available, launches the detail's
 * itemInfo.contactAction through ActionLauncher with the page's activity. Otherwise the click does
 * nothing.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2407215.view.WeShopDetailPageView;

public final class ContactClickListener implements View.OnClickListener {
  private WeShopDetailPageView detailView;
  
  public ContactClickListener(WeShopDetailPageView nearShopDetailPageView2) {
    this.detailView = nearShopDetailPageView2;
  }
  
  @Override
  public final void onClick(View paramView) {
    if (DensityUtil.isNetworkAvailable(WeShopDetailPageView.getActivity(this.detailView)))
      ActionLauncher.launch(WeShopDetailPageView.getActivity(this.detailView), WeShopDetailPageView.getDetail(this.detailView).itemInfo.contactAction, null);
  }
}
