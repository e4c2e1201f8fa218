/*
 * Shows a long toast made of the connect-failed text, a colon and the WebView's error description;
 * AroundDetailWebViewClient posts it to the detail view's handler.
 */
package unnamed;

import android.annotation.TargetApi;
import android.os.Build;
import android.widget.Toast;

import cn.ralrotra.client2407215.R;
import cn.ralrotra.client2407215.view.WeShopAroundDetailView;

final class WebErrorToastRunnable implements Runnable {
	private AroundDetailWebViewClient webClient;
	private String message;

	WebErrorToastRunnable(AroundDetailWebViewClient webClient, String message) {
		this.webClient = webClient;
		this.message = message;
	}

	@TargetApi(Build.VERSION_CODES.FROYO)
	@Override
	public final void run() {
		Toast.makeText(WeShopAroundDetailView.getContext(webClient.detailView),
				WeShopAroundDetailView.getContext(webClient.detailView).getString(
						R.string.error_connect_failed) + ": " + message,
				Toast.LENGTH_LONG).show();
	}
}
