/*
 * Reacts when the banner gallery scrolls to an item. Only the first item leaves the activity's
 * touch layout touchable, and selecting the last loaded item fetches the next page.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client2407215.view.CListGalleryView;

/**
 * 给画廊头部广告轮播条目添加选中事件
 */
public final class GalleryItemSelectedListener implements
		AdapterView.OnItemSelectedListener {
	/**
	 * 列表頁面類
	 */
	private CListGalleryView galleryView;

	/**
	 * 列表控制信息類 封装有列表頁面數據及控制信息數據
	 */
	private ListResult dataHolder;

	/**
	 * 构造函数
	 * 
	 * @param galleryView
	 *            列表頁面類
	 * @param dataHolder
	 *            列表控制信息類 封装有列表頁面數據及控制信息數據
	 */
	public GalleryItemSelectedListener(CListGalleryView galleryView,
			ListResult dataHolder) {
		this.galleryView = galleryView;
		this.dataHolder = dataHolder;
	}

	@Override
	public final void onItemSelected(AdapterView parent, View view, int position,
			long id) {
		if (position == 0) {
			// 第一条滚到的时候允许点击
			CListGalleryView.getActivity(galleryView).touchLayout.setTouchable(true);
		} else {
			CListGalleryView.getActivity(galleryView).touchLayout.setTouchable(false);
		}

		// 选中已加载的最后一条时加载下一页
		if (dataHolder.shopItems.size() * CListGalleryView.getPage(galleryView)
				- 1 == position
				&& CListGalleryView.getPage(galleryView) < CListGalleryView
						.getPageCount(galleryView) && !CListGalleryView.isLoading(galleryView)) {
			CListGalleryView.setClearOnLoad(galleryView, false);
			CListGalleryView.nextPage(galleryView);
			new Thread(CListGalleryView.getFetchTask(galleryView)).start();
		}

	}

	@Override
	public final void onNothingSelected(AdapterView parent) {

	}
}
