/*
 * Dialog button listener: it opens the stored address with an ACTION_VIEW intent started from the
 * listener's activity, so the system chooses which app handles that address.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Hands the confirmed download's address to the app that views it.
 */
final class ConfirmDownloadListener implements DialogInterface.OnClickListener {
	private AroundDetailDownloadListener listener;
	private String url;

	ConfirmDownloadListener(AroundDetailDownloadListener listener, String url) {
		this.listener = listener;
		this.url = url;
	}

	public void onClick(DialogInterface dialog, int which) {
		listener.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
