/*
 * Closes the gallery's activity when the user presses the close button of the fetch-error dialog.
 * It reaches the activity through the dialog's fetch task and that task's gallery view.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2407215.view.CListGalleryView;

/**
 * 出现错误时 退出监听器
 */
final class ErrorDialogExitListener implements DialogInterface.OnClickListener {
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
	ErrorDialogExitListener(GalleryFetchErrorDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		CListGalleryView.getActivity(this.dialog.fetchTask.galleryView).finish();
	}
}
