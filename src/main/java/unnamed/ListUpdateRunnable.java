/*
 * Applies a fetched page to the list on the UI thread. It hides the footer, clears the shared shop
 * and image lists when refreshing, and appends the new items. It then notifies the current adapter
 * for pages after the first, or installs a new adapter for page 1. Finally it reports the load as
 * finished and clears the loading flag. Shop items take priority, and image items are used only
 * when the page has no shop items.
 */
package unnamed;

import android.view.View;
import cn.ralrotra.client2407215.view.CListFullView;

import java.util.Iterator;

public final class ListUpdateRunnable implements Runnable {
	private CListFullView listView;

	public ListUpdateRunnable(CListFullView cListFullView) {
		listView = cListFullView;
	}

	@Override
	public final void run() {
		CListFullView.getFooterView(listView).setVisibility(View.GONE);
		// Refreshing starts again from an empty list, so the new page replaces what was shown
		// rather than adding to it.
		if (CListFullView.isRefreshing(listView)) {
			CListFullView.getShopItems(listView).clear();
			CListFullView.getImageItems(listView).clear();
		} else {
			// When the last shown entry is a loading placeholder and there is one page, the
			// current adapter is pointed at the shared list and notified. The cast assumes that
			// adapter matches the item kind.
			if (CListFullView.getShopItems(listView).size() > 0
					&& CListFullView.getShopItems(listView).get(CListFullView.getShopItems(listView).size() - 1) instanceof ShopLoadingItem) {
				if (CListFullView.getPageCount(listView) == 1) {
					ShopItemAdapter adapter = (ShopItemAdapter) CListFullView
							.getListView(listView).getAdapter();
					adapter.items = CListFullView.getShopItems(listView);
					adapter.notifyDataSetChanged();
				}
			}
			if (CListFullView.getImageItems(listView).size() > 0
					&& CListFullView.getImageItems(listView).get(CListFullView.getImageItems(listView).size() - 1) instanceof ImageLoadingItem) {
				if (CListFullView.getPageCount(listView) == 1) {
					ImageItemAdapter adapter = (ImageItemAdapter) CListFullView
							.getListView(listView).getAdapter();
					adapter.items = CListFullView.getImageItems(listView);
					adapter.notifyDataSetChanged();
				}
			}
		}
		if (CListFullView.getResult(listView).shopItems.size() > 0) {
			Iterator iterator = CListFullView.getResult(listView).shopItems
					.iterator();
			while (iterator.hasNext()) {
				ShopItem item = (ShopItem) iterator.next();
				CListFullView.getShopItems(listView).add(item);
			}
			// Later pages reuse the adapter already on the list. Any exception here is swallowed,
			// so the items stay in the list without a redraw.
			if (CListFullView.getPage(listView) > 1) {
				try {
					ShopItemAdapter adapter = (ShopItemAdapter) CListFullView
							.getListView(listView).getAdapter();
					adapter.items = CListFullView.getShopItems(listView);
					adapter.notifyDataSetChanged();
				} catch (Exception e) {
				}
			} else {
				CListFullView.getListView(listView).setAdapter(
						new ShopItemAdapter(listView, CListFullView
								.getHostActivity(listView), CListFullView.getScrollListener(listView),
								CListFullView.getShopItems(listView)));
			}
		} else if (CListFullView.getResult(listView).imageItems.size() > 0) {
			Iterator iterator = CListFullView.getResult(listView).imageItems
					.iterator();
			while (iterator.hasNext()) {
				ImageItem item = (ImageItem) iterator.next();
				CListFullView.getImageItems(listView).add(item);
			}
			if (CListFullView.getPage(listView) > 1) {
				try {
					ImageItemAdapter adapter = (ImageItemAdapter) CListFullView
							.getListView(listView).getAdapter();
					adapter.items = CListFullView.getImageItems(listView);
					adapter.notifyDataSetChanged();
				} catch (Exception e) {
				}
			} else {
				CListFullView.getListView(listView).setAdapter(
						new ImageItemAdapter(listView, CListFullView
								.getHostActivity(listView), CListFullView.getScrollListener(listView),
								CListFullView.getImageItems(listView)));
			}
		}
		// Both steps run for every applied page, empty ones too, which is what lets the scroll
		// listener start the next load.
		CListFullView.onLoadFinished(listView);
		CListFullView.setLoading(listView, false);
	}
}
