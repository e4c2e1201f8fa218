package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/** Pages load in place; their images load once the page has loaded. */
final class HtmlModeWebViewClient extends WebViewClient {
	private HtmlModeInitTask owner;

	HtmlModeWebViewClient(HtmlModeInitTask owner) {
		this.owner = owner;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		view.getSettings().setBlockNetworkImage(false);
	}
}
