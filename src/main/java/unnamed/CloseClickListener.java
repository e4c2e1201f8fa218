/*
 * A tap finishes the image popup activity held since construction, which closes the popup.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2407215.ImageViewDialogActivity;

/** The image popup's close button. */
public final class CloseClickListener implements View.OnClickListener {
	private ImageViewDialogActivity activity;

	public CloseClickListener(ImageViewDialogActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.finish();
	}
}
