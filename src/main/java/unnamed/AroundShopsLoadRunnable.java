/*
 * Fetches one page of ten shops for the around view on whatever thread runs it, stores the result
 * on the view and then asks the view to refresh. The loading flag is set first. If anything
 * throws, the flag is cleared and a generic error is shown.
 */
package unnamed;

import cn.ralrotra.client2407215.R;
import cn.ralrotra.client2407215.view.WeShopAroundView;

public final class AroundShopsLoadRunnable implements Runnable {
	private WeShopAroundView shopView;
	public AroundShopsLoadRunnable(WeShopAroundView shopView) {
		this.shopView = shopView;
	}

	@Override
	public final void run() {
		WeShopAroundView.setLoading(shopView,true);
		try {
			// With no category selected, category id 0 is sent; the keyword and current page
			// number are sent in both cases.
			if (WeShopAroundView.getSelectedCategory(shopView) != null) {
				String query = WeShopAroundView.getFilter(shopView).query;
				WeShopAroundView.setResult(shopView,ApiClient.fetchShops(WeShopAroundView.getActivity(shopView),
						WeShopAroundView.getSelectedCategory(shopView).id,
						WeShopAroundView.getKeyword(shopView),
							WeShopAroundView.getPageNo(shopView),
							10));
			} else {
				String query = WeShopAroundView.getFilter(shopView).query;
				WeShopAroundView.setResult(shopView,ApiClient.fetchShops(WeShopAroundView.getActivity(shopView), 0,
						WeShopAroundView.getKeyword(shopView),
						WeShopAroundView.getPageNo(shopView), 10));
			}
			if (WeShopAroundView.getResult(shopView).status.success && WeShopAroundView.getResult(shopView).paging != null) {
				// Without paging the current page values are kept, as in the updater.
				WeShopAroundView.setPageNo(shopView,WeShopAroundView.getResult(shopView).paging.pageIndex);
				WeShopAroundView.setTotal(shopView,WeShopAroundView.getResult(shopView).paging.pageCount);
			}
			// The view refreshes even when the fetch failed; the stored result carries the failure
			// status.
			WeShopAroundView.refreshUi(shopView);
		} catch (Exception e) {
			// Only the error path clears the loading flag here; on success it stays set after this
			// method returns.
			WeShopAroundView.setLoading(shopView,false);
			ActionLauncher.showError(WeShopAroundView.getActivity(shopView), WeShopAroundView.getActivity(shopView).getString(R.string.error_unknow), null);
			e.printStackTrace();
		}
	}

}
