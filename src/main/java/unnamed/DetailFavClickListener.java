/*
 * When the network is available, shows the page's progress dialog and runs FavToggleTask on a new
 * thread. That task dismisses the dialog once the request finishes or fails.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2407215.view.WeShopDetailPageView;

public final class DetailFavClickListener implements View.OnClickListener {
	final WeShopDetailPageView detailView;

	public DetailFavClickListener(WeShopDetailPageView nearShopDetailPageView) {
		detailView = nearShopDetailPageView;
	}

	@Override
	public final void onClick(View view) {
		if (DensityUtil.isNetworkAvailable(WeShopDetailPageView.getActivity(detailView))) {
			WeShopDetailPageView.getProgressDialog(detailView).show();
			(new Thread(new FavToggleTask(this))).start();
		}
	}
}
