/*
 * Sends an argue message for an order off the UI thread. It builds the request URL from the
 * order's query parameters, the URL-encoded message text and the common parameters. It fetches
 * JSON and reads its StatusInfo object into a LoadResult. The progress dialog shown by
 * ArgueClickListener is dismissed on every path. Success sets result 60235 and finishes the
 * activity, while a failed status or any exception shows a toast posted to the UI thread.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client2407215.R;
import cn.ralrotra.client2407215.WeShopArgueActivity;

import java.net.URLEncoder;

final class ArgueSubmitTask implements Runnable {

	ArgueSubmitTask(ArgueClickListener b) {
		super();
		this.parent = b;
	}

	public final void run() {
		try {
			// The message is URL-encoded with the platform default charset so spaces or an & in it
			// cannot break the query string.
			String str = ApiUrls.getBaseUrl(this.parent.activity, "")
					+ "/weshop/order/WsOrderArgue."
					+ ApiUrls.extension
					+ "?"
					+ WeShopArgueActivity.getOrder(this.parent.activity).queryParams
					+ "&msg="
					+ URLEncoder.encode(WeShopArgueActivity.getMessageInput(
							this.parent.activity).getText().toString())
					+ ApiUrls.getCommonParams(this.parent.activity);
			final LoadResult loadResult = new LoadResult(HttpClient.getJson(
					this.parent.activity, str, 0, true, false).optJSONObject("StatusInfo"));
			WeShopArgueActivity.getProgressDialog(this.parent.activity).dismiss();
			if (!loadResult.success) {
				// a toast has to be shown from the UI thread
				this.parent.activity.runOnUiThread(new Runnable() {
					public void run() {
						Toast.makeText(parent.activity, loadResult.message, 0)
								.show();
					}
				});
			} else {
				this.parent.activity.setResult(60235);
				this.parent.activity.finish();
			}
		} catch (Exception exception) {
			exception.printStackTrace();
			WeShopArgueActivity.getProgressDialog(this.parent.activity).dismiss();
			this.parent.activity.runOnUiThread(new Runnable() {
				public void run() {
					Toast.makeText(parent.activity, R.string.err_connectionfail, 0).show();
				}
			});
		}
	}

	private ArgueClickListener parent;
}
