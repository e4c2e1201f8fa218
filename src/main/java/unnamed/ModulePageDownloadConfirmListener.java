/*
 * Positive-button handler for a module page's download prompt. It keeps the address it was given
 * and, on a click, starts an ACTION_VIEW intent for that address from the context of the
 * listener's page view.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.ralrotra.client2407215.view.ModulePageView;

/** Confirmed download: the system's viewer of the address fetches it. */
public final class ModulePageDownloadConfirmListener implements DialogInterface.OnClickListener {
	private ModulePageDownloadListener listener;
	private String url;

	public ModulePageDownloadConfirmListener(ModulePageDownloadListener listener, String url) {
		this.listener = listener;
		this.url = url;
	}

	public final void onClick(DialogInterface dialog, int which) {
		ModulePageView.getContext(listener.view).startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
