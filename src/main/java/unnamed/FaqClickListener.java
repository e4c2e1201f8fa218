/*
 * Builds the help address by appending /help/faq.html to the base URL from ApiUrls.getBaseUrl,
 * then opens it with an ACTION_VIEW intent started from the adapter's activity.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * The options row "FAQ": opens the shop's help page.
 */
final class FaqClickListener implements View.OnClickListener {
	private OptionListAdapter adapter;

	FaqClickListener(OptionListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View view) {
		Uri faq = Uri.parse(ApiUrls.getBaseUrl(adapter.activity, "") + "/help/faq.html");
		adapter.activity.startActivity(new Intent(Intent.ACTION_VIEW, faq));
	}
}
