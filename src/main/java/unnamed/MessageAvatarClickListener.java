/*
 * Opens the sender's page when a chat avatar is tapped. It launches an ActionItem of type 200009
 * from the adapter's activity, with the message's user id passed as hpUid.
 */
package unnamed;

import android.view.View;

final class MessageAvatarClickListener implements View.OnClickListener
{
	private MessageHistoryAdapter adapter;
	private ChatMessage message;

	MessageAvatarClickListener(MessageHistoryAdapter adapter, ChatMessage msgItem)
	{
		this.adapter = adapter;
		this.message = msgItem;
	}

	@Override
	public final void onClick(View v)
	{
		ActionItem avatarItem = new ActionItem();
		avatarItem.type = 200009;
		avatarItem.actionParam = "&hpUid=" + this.message.userId;

		ActionLauncher.launch(this.adapter.activity, avatarItem, null);
	}
}
