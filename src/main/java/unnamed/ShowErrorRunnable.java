/*
 * Posted from LoadMessagesTask's exception path to show the caught exception's message on the
 * message list view; a null message is passed on as it is.
 */
package unnamed;

import cn.ralrotra.client2407215.view.WeShopMessageLastListView;

final class ShowErrorRunnable implements Runnable {
	private LoadMessagesTask owner;
	private Exception error;

	ShowErrorRunnable(LoadMessagesTask ownerTask, Exception exception) {
		this.owner = ownerTask;
		this.error = exception;
	}

	@Override
	public final void run() {
		WeShopMessageLastListView.showMessage(this.owner.listView,
				WeShopMessageLastListView.getActivity(this.owner.listView),
				this.error.getMessage());
	}
}
