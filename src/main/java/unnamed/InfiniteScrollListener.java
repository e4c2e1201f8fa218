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
	public final void onScroll(int paramInt1, int paramInt2, int paramInt3) {
		if (paramInt2 < paramInt3) {
			int i = paramInt1 + paramInt2;
			// Fires when the first two arguments add up to the third, e.g. 15 + 5 == 20.
			// Remembering the first one stops repeat loads at the same scroll position.
			if ((i == paramInt3)
					&& (paramInt1 != WeShopMyOrderView
							.getLastVisibleIndex(this.orderView))) {
				WeShopMyOrderView.setLastVisibleIndex(this.orderView, paramInt1);
				// Stops at the last page and while a load is still running.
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
