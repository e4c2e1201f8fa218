/*
 * On resume, passes the gallery view's current result to the activity's onResult again, which is
 * the same call GalleryDataUpdater makes after it merges a fetch.
 */
package unnamed;

import cn.ralrotra.client2407215.view.CListGalleryView;

/**
 * 提供画廊头部广告轮播更新
 */
public final class GalleryRefreshCallback implements ModuleCallback {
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
	public GalleryRefreshCallback(CListGalleryView galleryView) {
		this.galleryView = galleryView;
	}

	@Override
	public final void onResume() {
		CListGalleryView.getActivity(galleryView).onResult(CListGalleryView.getResult(galleryView));
	}
}
