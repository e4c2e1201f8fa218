package unnamed;

import android.content.Context;
import android.view.View;

import cn.ralrotra.client2407215.view.WeShopDetailPageView;

/**
 * Shows the progress dialog and starts a search on a worker thread. With no network nothing
 * happens.
 */
public final class SearchClickListener implements View.OnClickListener {
  final WeShopDetailPageView pageView;
  
  public SearchClickListener(WeShopDetailPageView nearShopDetailPageView2) {
    pageView = nearShopDetailPageView2;
  }
  
  @Override
  public final void onClick(View paramView) {
    if (DensityUtil.isNetworkAvailable((Context) WeShopDetailPageView.getActivity(pageView))) {
      WeShopDetailPageView.getProgressDialog(pageView).show();
      new Thread(new SearchTask(this)).start();
    }
  } 

}
