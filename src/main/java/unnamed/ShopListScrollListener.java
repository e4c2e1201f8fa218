/*
 * Pages the around shop list while it scrolls. Any scroll takes the search box out of its editing
 * look, and reaching the bottom loads the next page once. The last first-visible index is kept on
 * the view, so repeated callbacks at the same bottom position do nothing.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2407215.R;
import cn.ralrotra.client2407215.view.WeShopAroundView;

public final class ShopListScrollListener implements ListScrollCallback {

	private WeShopAroundView shopView;

	public ShopListScrollListener(WeShopAroundView shopView) {
		this.shopView = shopView;
	}
	@Override
	public final void onScroll(int firstVisibleItem, int visibleItemCount,
			int totalItemCount) {
		ApiClient.log("ZhuiDebug","listener.getScrollState()"+WeShopAroundView.getScrollListener(shopView).getScrollState());
		if (WeShopAroundView.getScrollListener(shopView).getScrollState() > 0) {
			WeShopAroundView.getSearchBox(shopView).setCursorVisible(false);
			if (WeShopAroundView.getSearchBox(shopView).getText().toString().equals("")) { // 成为手动输入
				WeShopAroundView.getSearchBox(shopView).setHint(
						(R.string.my_around_search_hint_hand));
				WeShopAroundView.getHintView(shopView).setVisibility(View.VISIBLE);
			}
		}
		// The bottom is reached when the last visible row is the last item, for example first 15
		// plus 5 visible equals 20 total. A list that fits on screen (visible equals total) never
		// pages.
		if (visibleItemCount < totalItemCount
				&& firstVisibleItem + visibleItemCount == totalItemCount) {
			if (firstVisibleItem != WeShopAroundView.getLastScrollIndex(shopView)) {
				WeShopAroundView.setLastScrollIndex(shopView,firstVisibleItem);
			} else {
				return;
			}
			// A page is requested only below the total page count and while no load is running.
			// The page number is raised before the thread starts.
			if (WeShopAroundView.getPageNo(shopView) < WeShopAroundView.getTotalPages(shopView)) {
				if (!WeShopAroundView.isLoading(shopView)) {
					WeShopAroundView.setRefreshing(shopView,false);
					WeShopAroundView.incrementPageNo(shopView);
					new Thread(WeShopAroundView.getPageLoader(shopView)).start();
				}
			}
		}
	}

}
