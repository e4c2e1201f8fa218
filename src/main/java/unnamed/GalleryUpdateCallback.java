/*
 * Reloads the gallery view whenever a refresh is requested through RefreshableCallback. This is
 * the same reload that a selection in the list popup triggers.
 */
package unnamed;

import cn.ralrotra.client2407215.view.CListGalleryView;

/**
 * 提供画廊更新回调
 */
public final class GalleryUpdateCallback implements RefreshableCallback {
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
	public GalleryUpdateCallback(CListGalleryView galleryView) {
		this.galleryView = galleryView;
	}

	@Override
	public final void onRefresh() {
		CListGalleryView.reload(galleryView);
	}
}
