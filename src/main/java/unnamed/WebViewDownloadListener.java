package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/** Hands a download link to the apps that can open it. */
final class WebViewDownloadListener implements DownloadListener {
	private HtmlModeInitTask owner;

	WebViewDownloadListener(HtmlModeInitTask owner) {
		this.owner = owner;
	}

	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
		owner.host.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
