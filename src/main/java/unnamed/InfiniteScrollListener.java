/*
 * Starts loading the next order page when the list is scrolled to its end. It advances the order
 * view's page, shows its loading view and runs the view's load task on a new thread.
 */
package unnamed;

import android.view.View;
import cn.ralrotra.client2407215.view.WeShopMyOrderView;

public final class InfiniteScrollListener implements
		ListScrollCallback {
	private WeShopMyOrderView orderView;

	public InfiniteScrollListener(WeShopMyOrderView orderView) {
		this.orderView = orderView;
	}

	@Override
	public final void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Lists that fit on screen entirely are skipped, since reaching their end asks for nothing
		// new.
		if (visibleItemCount < totalItemCount) {
			int i = firstVisibleItem + visibleItemCount;
			// The last row is visible when first plus visible equals total, e.g. 10 + 5 == 15.
			// Storing firstVisibleItem stops repeated callbacks at the same position from loading
			// again.
			if ((i == totalItemCount)
					&& (firstVisibleItem != WeShopMyOrderView
							.getLastVisibleIndex(this.orderView))) {
				WeShopMyOrderView.setLastVisibleIndex(this.orderView, firstVisibleItem);
				// Loads only while pages remain and no load is already in flight.
				if ((WeShopMyOrderView.getPage(this.orderView) < WeShopMyOrderView
						.getPageCount(this.orderView))
						&& (!WeShopMyOrderView.isLoading(this.orderView))) {
					WeShopMyOrderView.nextPage(this.orderView);
					WeShopMyOrderView.getLoadingView(this.orderView).setVisibility(View.VISIBLE);
					new Thread(WeShopMyOrderView.getLoadTask(this.orderView))
							.start();
				}
			}
		}
	}
}
