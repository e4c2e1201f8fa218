package unnamed;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import cn.ralrotra.client2407215.ImageViewDialogActivity;
import cn.ralrotra.client2407215.view.ActionView;

public final class ImageViewClickListener2 implements OnClickListener {
	private ActionView view;
	private ActionRow action;

	public ImageViewClickListener2(ActionView c, ActionRow arg3) {
		view = c;
		action = arg3;
	}

	/**
	 * Opens ImageViewDialogActivity from the host activity. It passes only this row's sourceId,
	 * under the "SourceID" extra.
	 */
	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(ActionView.getHostActivity(view),
				ImageViewDialogActivity.class);
		intent.putExtra("SourceID", action.sourceId);
		ActionView.getHostActivity(view).startActivity(intent);
	}
}
