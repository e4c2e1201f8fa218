/*
 * Loads one page of gallery data on a background thread and passes the outcome to the gallery
 * view. It marks the gallery as loading, fetches the page for the current request, page number and
 * extra data, and dismisses the progress dialog. It then either applies the result or posts a
 * failure or error task to the gallery's handler, which runs the UI work there.
 */
package unnamed;

import cn.ralrotra.client2407215.view.CListGalleryView;

/**
 * 取得画廊基础数据
 */
public final class GalleryFetchTask implements Runnable {
	/**
	 * 列表頁面類
	 */
	final CListGalleryView galleryView;

	/**
	 * 构造函数
	 * 
	 * @param galleryView
	 *            列表頁面類
	 */
	public GalleryFetchTask(CListGalleryView galleryView) {
		this.galleryView = galleryView;
	}

	@Override
	public final void run() {
		CListGalleryView.setLoading(galleryView, true);
		try {
			CListGalleryView.setResult(galleryView, ApiClient
					.fetchList(CListGalleryView.getActivity(galleryView), CListGalleryView.getRequest(galleryView),
							"", CListGalleryView.getPage(galleryView), 0,
							CListGalleryView.getRequestExtra(galleryView)));
			CListGalleryView.setFirstLoad(galleryView, false);

			CListGalleryView.getProgressDialog(galleryView).dismiss();
			// On a failure status the loading flag is cleared here, before the failure task is
			// posted. The success path leaves the flag set.
			if (!CListGalleryView.getResult(galleryView).status.success) {
				CListGalleryView.setLoading(galleryView, false);
				LoadResult status = CListGalleryView.getResult(galleryView).status;
				String message = CListGalleryView.getResult(galleryView).status.message;
				galleryView.handler.post(new GalleryFetchFailureTask(this, status,
						message));
			} else {
				CListGalleryView.applyResult(galleryView);
			}
		} catch (Exception e) {
			CListGalleryView.getProgressDialog(galleryView).dismiss();
			CListGalleryView.setLoading(galleryView, false);
			galleryView.handler.post(new GalleryFetchErrorDialog(this, e));
		}
	}
}
