/*
 * Forward button of the HTML mode's web view: it steps forward only when the history allows it.
 */
package unnamed;

import android.view.View;

final class ForwardButtonClickListener implements View.OnClickListener {
	private HtmlModeInitTask owner;

	ForwardButtonClickListener(HtmlModeInitTask owner) {
		this.owner = owner;
	}

	public void onClick(View v) {
		if (owner.host.activity.webView.canGoForward())
			owner.host.activity.webView.goForward();
	}
}
