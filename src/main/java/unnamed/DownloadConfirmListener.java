/*
 * Intercepts WebView download requests for the main activity and asks the user first. It shows a
 * confirm dialog whose positive button gets a DownloadPositiveClickListener that carries the url,
 * and whose negative button gets a DownloadNegativeClickListener. The user agent, disposition,
 * MIME type and length are not used.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralrotra.client2407215.R;
import cn.ralrotra.client2407215.main;

public final class DownloadConfirmListener implements DownloadListener
{
	final main activity;
	
	public DownloadConfirmListener(main activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength)
	{
		new AlertDialog.Builder(activity)
		.setIcon(R.drawable.dialog_icon)
		.setTitle(R.string.AppName)
		.setMessage(R.string.download_confirm_message)
		.setPositiveButton(R.string.common_confirm, new DownloadPositiveClickListener(this, url))
		.setNegativeButton(R.string.common_cancel, new DownloadNegativeClickListener(this))
		.show();
	}
}
