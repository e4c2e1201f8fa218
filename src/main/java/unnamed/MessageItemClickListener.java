/*
 * Opens an action for the clicked message's user. It builds an ActionItem of type 240 whose
 * parameters carry ToUID set to the item's userId and ItemId 0, and launches it through
 * ActionLauncher from the adapter's activity.
 */
package unnamed;

import android.view.View;

final class MessageItemClickListener implements View.OnClickListener {
	private MessageItem item;
	private MessageListAdapter adapter;

	MessageItemClickListener(MessageListAdapter adapter,
			MessageItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View paramView) {
		ActionItem action = new ActionItem();
		action.type = 240;
		action.actionParam = ("&ToUID=" + this.item.userId + "&ItemId=" + 0);
		ActionLauncher.launch(this.adapter.activity, action, null);
	}
}
