/*
 * Restarts the gallery when a thumbnail is tapped. It sets page 1, sets the request's target id to
 * the thumbnail's id, and turns on clear-on-load so that the merge replaces the old items. It then
 * shows a new loading dialog and starts the fetch task on a new thread. The dialog is stored on
 * the gallery view because the fetch task dismisses it.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2407215.view.CListGalleryView;

/**
 * 给画廊头部轮播缩略图添加点击事件
 */
final class GalleryThumbClickListener implements View.OnClickListener {
	/**
	 * 画廊轮播缩略图适配器
	 */
	private GalleryThumbAdapter adapter;

	/**
	 * 展示的轮播缩略图
	 */
	private ImageItem thumb;

	/**
	 * 构造函数
	 * 
	 * @param adapter
	 *            画廊轮播缩略图适配器
	 * @param thumb
	 *            展示的轮播缩略图
	 */
	GalleryThumbClickListener(GalleryThumbAdapter adapter, ImageItem thumb) {
		this.adapter = adapter;
		this.thumb = thumb;
	}

	@Override
	public final void onClick(View v) {
		CListGalleryView.setPage(adapter.galleryView, 1);
		CListGalleryView.getRequest(adapter.galleryView).targetId = thumb.id;
		CListGalleryView.setClearOnLoad(adapter.galleryView, true);
		CListGalleryView.setProgressDialog(adapter.galleryView, LoadingDialog.create(v.getContext()));
		CListGalleryView.getProgressDialog(adapter.galleryView).show();
		new Thread(CListGalleryView.getFetchTask(adapter.galleryView)).start();
	}
}
