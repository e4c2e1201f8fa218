/*
 * Posted when a message load returns an unsuccessful status. It shows that status's message, read
 * from the result stored on the list view when the runnable runs.
 */
package unnamed;

import cn.ralrotra.client2407215.view.WeShopMessageLastListView;

final class ShowMessagesRunnable implements Runnable {
	private LoadMessagesTask owner;

	ShowMessagesRunnable(LoadMessagesTask ownerTask) {
		this.owner = ownerTask;
	}

	@Override
	public final void run() {
		WeShopMessageLastListView.showMessage(this.owner.listView,
				WeShopMessageLastListView.getActivity(this.owner.listView),
				WeShopMessageLastListView.getMessageResult(this.owner.listView).status.message);
	}
}
