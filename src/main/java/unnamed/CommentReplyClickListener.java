/*
 * Prepares a reply to one comment. It highlights and focuses the list view's reply input, fills it
 * with "@" plus the user name and a colon, moves the cursor to the end, opens the soft keyboard,
 * and records the target user id and comment id on the view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.ralrotra.client2407215.R;
import cn.ralrotra.client2407215.view.WeShopCommentListView;

final class CommentReplyClickListener implements View.OnClickListener {
	private CommentItem comment;
	private CommentListAdapter adapter;
	private int position;

	CommentReplyClickListener(CommentListAdapter adapter,
			CommentItem comment, int position) {
		this.adapter = adapter;
		this.comment = comment;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		WeShopCommentListView.getReplyInput(this.adapter.commentView).setBackgroundResource(R.drawable.comment_input_focused);
		WeShopCommentListView.getReplyInput(this.adapter.commentView).requestFocus();
		// The prefix is also stored on the view through setReplyText.
		WeShopCommentListView.setReplyText(this.adapter.commentView, "@" + this.comment.userName + ":");
		WeShopCommentListView.getReplyInput(this.adapter.commentView).setText(WeShopCommentListView.getReplyText(this.adapter.commentView));
		// place the cursor after "@name:"
		WeShopCommentListView.getReplyInput(this.adapter.commentView).setSelection(this.comment.userName.length() + 2);
		InputMethodManager imm = (InputMethodManager)WeShopCommentListView.getReplyInput(this.adapter.commentView).getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(WeShopCommentListView.getReplyInput(this.adapter.commentView), 0);
		// Both ids come from the entry at the position captured at bind time in the adapter's
		// list.
		WeShopCommentListView.setReplyUserId(this.adapter.commentView, ((CommentItem)this.adapter.messages.get(this.position)).replyTargetId);
		WeShopCommentListView.setReplyCommentId(this.adapter.commentView, ((CommentItem)this.adapter.messages.get(this.position)).commentId);
	}
}
