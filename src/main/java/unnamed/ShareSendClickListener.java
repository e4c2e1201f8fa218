package unnamed;

import android.view.View;

import cn.ralrotra.client2407215.ShareActivity;

/** Sends the item's title, the user's text and its picture's link to the app that the user picks. */
public final class ShareSendClickListener implements View.OnClickListener {
	private ShareActivity activity;

	public ShareSendClickListener(ShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		ActionLauncher.share(activity, activity.title + ": " + activity.textInput.getText(), activity.imageUrl == null ? "" : activity.imageUrl);
	}
}
