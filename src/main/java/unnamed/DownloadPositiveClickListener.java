/*
 * Positive button of a download dialog: it opens the stored address with an ACTION_VIEW intent,
 * started from the owner's activity.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class DownloadPositiveClickListener implements DialogInterface.OnClickListener {
	private DownloadConfirmListener owner;
	private String url;

	DownloadPositiveClickListener(DownloadConfirmListener owner, String url) {
		this.owner = owner;
		this.url = url;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		owner.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
