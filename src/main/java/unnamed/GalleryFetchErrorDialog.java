/*
 * Shows an alert with the fetch exception's message and two buttons, on the thread it is posted
 * to. Retry restarts the fetch and close finishes the activity. The fetchTask field is
 * package-private because both button listeners reach the gallery view through it.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;

import cn.ralrotra.client2407215.R;
import cn.ralrotra.client2407215.view.CListGalleryView;

/**
 * 取得画廊基础数据出现错误通知用户
 */
final class GalleryFetchErrorDialog implements Runnable {
	/**
	 * 取得画廊基础数据
	 */
	final GalleryFetchTask fetchTask;

	/**
	 * 异常信息
	 */
	private Exception exception;

	/**
	 * 构造函数
	 * 
	 * @param fetchTask
	 *            取得画廊基础数据
	 * @param e
	 *            异常信息
	 */
	GalleryFetchErrorDialog(GalleryFetchTask fetchTask, Exception e) {
		this.fetchTask = fetchTask;
		exception = e;
	}

	@Override
	public final void run() {
		// Any exception thrown while building or showing the alert is caught and ignored, and in
		// that case no dialog appears.
		try {
			DialogInterface.OnClickListener exitListener;
			DialogInterface.OnClickListener retryListener;
			retryListener = new ErrorDialogRetryListener(this);
			exitListener = new ErrorDialogExitListener(this);
			new AlertDialog.Builder(CListGalleryView.getActivity(fetchTask.galleryView))
					.setIcon(R.drawable.dialog_icon)
					.setTitle(R.string.AppName)
					.setMessage(exception.getMessage())
					.setPositiveButton(R.string.retry,
							retryListener)
					.setNegativeButton(R.string.common_dialog_close,
							exitListener).show();
		} catch (Exception ex) {

		}
	}
}
