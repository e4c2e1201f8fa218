package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralrotra.client2407215.main;

/**
 * Every download the WebView starts asks the user first. Only the positive button receives the
 * URL.
 */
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
		.setIcon(2130837672)
		.setTitle(2131165224)
		.setMessage(2131165373)
		.setPositiveButton(2131165221, new DownloadPositiveClickListener(this, url))
		.setNegativeButton(2131165222, new DownloadNegativeClickListener(this))
		.show();
	}
}
