package unnamed;

import android.view.View;

/**
 * Opens the action of type 240 for the sender of the clicked message.
 */
final class MessageItemClickListener implements View.OnClickListener {
	private MessageItem item;
	private MessageListAdapter adapter;

	MessageItemClickListener(MessageListAdapter messageViewHolder,
			MessageItem paramMessageItem) {
		this.adapter = messageViewHolder;
		this.item = paramMessageItem;
	}

	@Override
	public final void onClick(View paramView) {
		ActionItem localActionItem = new ActionItem();
		localActionItem.type = 240;
		// The userId is concatenated into the query, e.g. 42 gives "&ToUID=42&ItemId=0".
		localActionItem.actionParam = ("&ToUID=" + this.item.userId + "&ItemId=" + 0);
		ActionLauncher.launch(this.adapter.activity, localActionItem, null);
	}
}
