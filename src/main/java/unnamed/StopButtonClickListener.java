/*
 * Click handler that stops the web view loading, reaching it through the owning HtmlModeInitTask's
 * host activity.
 */
package unnamed;

import android.view.View;

/** Stops loading the page. */
final class StopButtonClickListener implements View.OnClickListener {
	final HtmlModeInitTask owner;

	StopButtonClickListener(HtmlModeInitTask owner) {
		this.owner = owner;
	}

	public void onClick(View v) {
		owner.host.activity.webView.stopLoading();
	}
}
