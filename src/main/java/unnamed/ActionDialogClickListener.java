/*
 * Handles a choice in a dialog whose entries are a form result's actions, then an optional
 * load-more entry, then a final entry that closes the host activity.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

import cn.ralrotra.client2407215.view.ActionView;

public final class ActionDialogClickListener implements OnClickListener {
	private ActionView view;
	private FormResult item;
	private CharSequence[] items;

	public ActionDialogClickListener(ActionView view, FormResult item,
			CharSequence[] items) {
		this.view = view;
		this.item = item;
		this.items = items;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Indexes below actions.size() map one to one onto actions. For example, with 3 actions, 0
		// to 2 launch an action, 3 loads more unless this is the last page, and items.length - 1
		// finishes the activity.
		if (which < item.actions.size()) {
			ActionLauncher.launch(ActionView.getHostActivity(view),
					(ActionItem) item.actions.get(which), null);
		} else if (which == item.actions.size() && !item.lastPage) {
			// The loading dialog is shown before the thread starts, so it is already up while the
			// load-more task runs off the UI thread.
			ActionView.getLoadingDialog(view).show();
			new Thread(ActionView.getLoadMoreTask(view)).start();
		} else if (which == items.length - 1) {
			ActionView.getHostActivity(view).finish();
		}
	}
}
