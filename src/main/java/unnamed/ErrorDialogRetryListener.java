/*
 * Retries a failed gallery fetch from the error dialog's retry button. It shows the gallery's
 * progress dialog again, then runs the gallery's fetch task on a new background thread, and that
 * task dismisses the dialog when it finishes.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2407215.view.CListGalleryView;

/**
 * 出现错误时 重试监听器
 */
final class ErrorDialogRetryListener implements DialogInterface.OnClickListener {
	/**
	 * 取得画廊基础数据出现错误通知用户
	 */
	private GalleryFetchErrorDialog dialog;

	/**
	 * 构造函数
	 * 
	 * @param dialog
	 *            取得画廊基础数据出现错误通知用户
	 */
	ErrorDialogRetryListener(GalleryFetchErrorDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		CListGalleryView.getProgressDialog(this.dialog.fetchTask.galleryView).show();
		new Thread(CListGalleryView.getFetchTask(this.dialog.fetchTask.galleryView)).start();
	}
}
