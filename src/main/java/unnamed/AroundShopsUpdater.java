/*
 * Applies the last fetched shop result to the around view. On success it appends the new shops,
 * updates paging, creates the adapter on first use or otherwise notifies it, and shows the
 * result's notice. On failure it shows the status message. Both paths clear the loading flag,
 * which the scroll listener checks before requesting another page.
 */
package unnamed;

import cn.ralrotra.client2407215.view.WeShopAroundView;

public final class AroundShopsUpdater implements Runnable {

	private WeShopAroundView shopView;
	public AroundShopsUpdater(WeShopAroundView shopView) {
		this.shopView = shopView;
	}

	@Override
	public final void run() {
		ApiClient.log("ZhuiDebug","aroundShops.size()="+WeShopAroundView.getShops(shopView).size());
		if (WeShopAroundView.getResult(shopView).status.success) {
			// Appends rather than replaces, so a new search must clear the list first, as the
			// category, search and text listeners do.
			WeShopAroundView.getShops(shopView).addAll(WeShopAroundView.getResult(shopView).shops);
			if (WeShopAroundView.getResult(shopView).paging != null) {
				WeShopAroundView.setPageNo(shopView, WeShopAroundView.getResult(shopView).paging.pageIndex);
				WeShopAroundView.setTotal(shopView, WeShopAroundView.getResult(shopView).paging.pageCount);
			}
			if (WeShopAroundView.getAdapter(shopView) == null) {
				// The adapter wraps the view's own list, so later appends need only
				// notifyDataSetChanged.
				WeShopAroundView.setAdapter(shopView,new AroundShopAdapter(shopView,
						WeShopAroundView.getActivity(shopView),
						WeShopAroundView.getScrollListener(shopView),
						WeShopAroundView.getShops(shopView),
						WeShopAroundView.getListView(shopView)));
				WeShopAroundView.getListView(shopView).setAdapter(WeShopAroundView.getAdapter(shopView));
			} else {
				WeShopAroundView.getAdapter(shopView).notifyDataSetChanged();
			}
			WeShopAroundView.getActivity(shopView).showMessage(WeShopAroundView.getResult(shopView).noticeText);
			WeShopAroundView.setLoading(shopView,false);
		} else {
			WeShopAroundView.showError(shopView, WeShopAroundView.getActivity(shopView),
					WeShopAroundView.getResult(shopView).status.message);
			WeShopAroundView.setLoading(shopView,false);
		}
	}
}
