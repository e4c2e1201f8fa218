package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralrotra.client2407215.MyApplication;
import cn.ralrotra.client2407215.R;
import cn.ralrotra.client2407215.view.WeShopAroundDetailView;

/**
 * WebView download hook that asks before acting on the URL. The view argument is not stored.
 */
public final class DownloadConfirmListener2 implements DownloadListener{
	public DownloadConfirmListener2(WeShopAroundDetailView detailView){
		
	}
	 @Override
	public final void onDownloadStart(final String url, String userAgent,
			String contentDisposition, String mimetype, long contentLength) {
		// Confirm hands the URL to ConfirmDownloadListener, and cancel goes to
		// CancelDownloadListener.
		new AlertDialog.Builder(MyApplication.context)
		.setIcon(R.drawable.ic_launcher)
		.setTitle(R.string.download_title)
		.setMessage(R.string.download_confirm_message)
		.setPositiveButton(R.string.common_confirm,new ConfirmDownloadListener(this,url))
		.setNegativeButton(R.string.common_cancel, new CancelDownloadListener(this))
		.show();
	}
}
