/*
 * Merges the latest fetch result into the gallery view's shop and image lists and rebinds the
 * gallery. For a fresh load it clears both lists; otherwise it strips the trailing loading
 * placeholder. It then updates or initialises the header, appends the result's shop items (or its
 * image items if there are no shop items), and refreshes or replaces the gallery adapter. Last, it
 * passes the result to the activity and clears the loading flag, so the flag stays set until the
 * merge has finished. The adapter casts require a banner adapter for shop results and a thumb
 * adapter for image results.
 */
package unnamed;

import cn.ralrotra.client2407215.view.CListGalleryView;

import java.util.ArrayList;

/**
 * 画廊数据更新任务
 */
public final class GalleryDataUpdater implements Runnable {
	/**
	 * 列表頁面類
	 */
	private CListGalleryView galleryView;

	/**
	 * 构造函数
	 * 
	 * @param activity
	 *            列表頁面類
	 */
	public GalleryDataUpdater(CListGalleryView activity) {
		this.galleryView = activity;
	}

	@Override
	public final void run() {
		// Clear-on-load is turned on by a thumbnail tap, which also resets the page to 1, and
		// turned off before a next-page fetch.
		if (CListGalleryView.isClearOnLoad(galleryView)) {
			CListGalleryView.getShopItems(galleryView).clear();
			CListGalleryView.getImageItems(galleryView).clear();
		} else {
			// 移除列表末尾的加载占位项
			if (CListGalleryView.getShopItems(galleryView).size() > 0
					&& CListGalleryView.getShopItems(galleryView).get(CListGalleryView.getShopItems(galleryView).size() - 1) instanceof ShopLoadingItem) {
				CListGalleryView.getShopItems(galleryView).remove(CListGalleryView.getShopItems(galleryView).size() - 1);
				// With a single page, the adapter is pointed at the list at once so that the
				// removed placeholder disappears. The cast requires the gallery's adapter to be a
				// GalleryBannerAdapter at this point.
				if (CListGalleryView.getPageCount(galleryView) == 1) {
					GalleryBannerAdapter adapter = (GalleryBannerAdapter) CListGalleryView
							.getGallery(galleryView).getAdapter();
					adapter.items = CListGalleryView.getShopItems(galleryView);
					adapter.notifyDataSetChanged();
				}
			}

			if (CListGalleryView.getImageItems(galleryView).size() > 0
					&& CListGalleryView.getImageItems(galleryView).get(
							CListGalleryView.getImageItems(galleryView).size() - 1) instanceof ImageLoadingItem) {
				CListGalleryView.getImageItems(galleryView).remove(
						CListGalleryView.getImageItems(galleryView).size() - 1);
				if (CListGalleryView.getPageCount(galleryView) == 1) {
					GalleryThumbAdapter adapter = (GalleryThumbAdapter) CListGalleryView
							.getGallery(galleryView).getAdapter();
					adapter.items = CListGalleryView.getImageItems(galleryView);
					adapter.notifyDataSetChanged();
				}
			}
		}

		// Checked before new items are appended. Existing items mean a later page, so the header
		// is updated; empty lists get a new header.
		if (CListGalleryView.getShopItems(galleryView).size() > 0
				|| CListGalleryView.getImageItems(galleryView).size() > 0) {
			CListGalleryView.updateHeader(galleryView, CListGalleryView.getResult(galleryView).header);
		} else {
			galleryView.initHeader(CListGalleryView.getResult(galleryView).header);
		}

		// Shop items take precedence. Image items are used only when the result has no shop items.
		if (CListGalleryView.getResult(galleryView).shopItems.size() > 0) {
			for (ShopItem shopItem : (ArrayList<ShopItem>) CListGalleryView.getResult(galleryView).shopItems) {
				CListGalleryView.getShopItems(galleryView).add(shopItem);
			}
			int position = CListGalleryView.getResult(galleryView).pageInfo.total;
			CListGalleryView.getPage(galleryView);
			// Pages after the first reuse the existing adapter, and any exception from that cast
			// or refresh is caught and ignored. Page 1 installs a new adapter over the merged
			// list.
			if (CListGalleryView.getPage(galleryView) > 1) {
				try {
					GalleryBannerAdapter adapter = (GalleryBannerAdapter) CListGalleryView
							.getGallery(galleryView).getAdapter();
					adapter.items = CListGalleryView.getShopItems(galleryView);
					adapter.notifyDataSetChanged();
				} catch (Exception exception) {
				}
			} else {
				CListGalleryView.getGallery(galleryView).setAdapter(
						new GalleryBannerAdapter(galleryView, CListGalleryView
								.getActivity(galleryView)));
			}
		} else if (CListGalleryView.getResult(galleryView).imageItems.size() > 0) {
			for (ImageItem imageItem : (ArrayList<ImageItem>) CListGalleryView.getResult(galleryView).imageItems) {
				CListGalleryView.getImageItems(galleryView).add(imageItem);
			}
			int position = CListGalleryView.getResult(galleryView).pageInfo.total;
			CListGalleryView.getPage(galleryView);
			if (CListGalleryView.getPage(galleryView) > 1) {
				try {
					GalleryThumbAdapter adapter = (GalleryThumbAdapter) CListGalleryView
							.getGallery(galleryView).getAdapter();
					adapter.items = CListGalleryView.getImageItems(galleryView);
					adapter.notifyDataSetChanged();
				} catch (Exception exception) {
				}
			} else {
				CListGalleryView
						.getGallery(galleryView)
						.setAdapter(
								new GalleryThumbAdapter(galleryView, CListGalleryView
										.getActivity(galleryView)));
			}
		}

		CListGalleryView.getActivity(galleryView).onResult(CListGalleryView.getResult(galleryView));
		CListGalleryView.setLoading(galleryView, false);
	}
}
