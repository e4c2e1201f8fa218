/*
 * Opens a commenter's page from the avatar by launching an action of type 200009 with the
 * comment's user id as the hpUid parameter.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2407215.view.WeShopCommentListView;

final class CommentUserClickListener implements View.OnClickListener {
	private CommentItem comment;
	private CommentListAdapter adapter;

	CommentUserClickListener(CommentListAdapter adapter, CommentItem comment) {
		this.adapter = adapter;
		this.comment = comment;
	}

	@Override
	public final void onClick(View v) {
		// Nothing happens for user ids of zero or below, or when the list view's action type is
		// 222.
		if (this.comment.userId>0L && WeShopCommentListView.getActionItem(this.adapter.commentView).type!=222)
		{
			ActionItem action = new ActionItem();
			action.type = 200009;
			action.actionParam = "&hpUid=" + this.comment.userId;
			ActionLauncher.launch(this.adapter.activity, action, null);
		}
	}
}
