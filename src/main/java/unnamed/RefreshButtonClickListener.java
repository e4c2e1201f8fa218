/*
 * Click listener that reloads the web view of the activity reached through the owning
 * HtmlModeInitTask's host.
 */
package unnamed;

import android.view.View;

final class RefreshButtonClickListener implements View.OnClickListener {
	private HtmlModeInitTask owner;

	RefreshButtonClickListener(HtmlModeInitTask owner) {
		this.owner = owner;
	}

	public void onClick(View v) {
		owner.host.activity.webView.reload();
	}
}
