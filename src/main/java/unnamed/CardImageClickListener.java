package unnamed;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import cn.ralrotra.client2407215.ImageViewDialogActivity;
import cn.ralrotra.client2407215.view.ActionView;

/**
 * On click, opens ImageViewDialogActivity from the view's host activity, passing only the row's
 * sourceId under the "SourceID" extra; the host activity is both the intent's context and the
 * starter.
 */
public final class CardImageClickListener implements OnClickListener {
	private ActionView view;
	private ActionRow action;

	public CardImageClickListener(ActionView view, ActionRow action) {
		this.view = view;
		this.action = action;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(ActionView.getHostActivity(view),
				ImageViewDialogActivity.class);
		intent.putExtra("SourceID", action.sourceId);
		ActionView.getHostActivity(view).startActivity(intent);
	}
}
