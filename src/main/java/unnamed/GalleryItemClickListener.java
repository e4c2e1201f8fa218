/*
 * Launches the action of a tapped banner item from the gallery view's shop list.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client2407215.view.CListGalleryView;

/**
 * 给画廊头部广告轮播条目添加点击事件
 */
public final class GalleryItemClickListener implements AdapterView.OnItemClickListener {
	/**
	 * 列表頁面類
	 */
	private CListGalleryView galleryView;

	/**
	 * 构造函数
	 * 
	 * @param galleryView
	 *            列表頁面類
	 */
	public GalleryItemClickListener(CListGalleryView galleryView) {
		this.galleryView = galleryView;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position,
			long id) {
		// Positions outside the shop list are ignored, and so are items with no actions.
		if (CListGalleryView.getShopItems(galleryView).size() <= 0
				|| CListGalleryView.getShopItems(galleryView).size() <= position) {
			return;
		}
		ShopItem item = (ShopItem) CListGalleryView.getShopItems(galleryView).get(position);
		if (item.actions == null || item.actions.size() <= 0) {
			return;
		}
		// The first action marked as selected is used, and if none is marked, the first action is
		// used. For example, of three actions where only the third is selected, the third is
		// launched.
		ActionItem actionItem = (ActionItem) item.actions.get(0);
		for (int i = 0; i < item.actions.size(); i++) {
			if (((ActionItem) item.actions.get(i)).selected) {
				actionItem = (ActionItem) item.actions.get(i);
				break;
			}
		}
		if (actionItem == null) {
			return;
		}
		ActionLauncher.launch(CListGalleryView.getActivity(galleryView), actionItem, null);
	}
}
