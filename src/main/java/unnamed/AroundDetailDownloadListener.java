/*
 * Turns a WebView download request into a confirm-or-cancel dialog. The URL goes only to the
 * confirm button's listener, and the cancel button's listener gets just this object.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralrotra.client2407215.R;
import cn.ralrotra.client2407215.view.WeShopAroundDetailView;

/**
 * WebView download hook that asks before acting on the URL, in a dialog on the view's activity.
 */
public final class AroundDetailDownloadListener implements DownloadListener{
	/**
	 * Resolved once from the detail view in the constructor, so every dialog is built on that
	 * activity.
	 */
	final Activity activity;
	public AroundDetailDownloadListener(WeShopAroundDetailView detailView){
		activity = WeShopAroundDetailView.getActivity(detailView);
	}
	 @Override
	public final void onDownloadStart(final String url, String userAgent,
			String contentDisposition, String mimetype, long contentLength) {
		// User agent, content disposition, MIME type and length are ignored; only the URL reaches
		// the dialog.
		new AlertDialog.Builder(activity)
		.setIcon(R.drawable.ic_launcher)
		.setTitle(R.string.download_title)
		.setMessage(R.string.download_confirm_message)
		.setPositiveButton(R.string.common_confirm,new ConfirmDownloadListener(this,url))
		.setNegativeButton(R.string.common_cancel, new CancelDownloadListener(this))
		.show();
	}
}
