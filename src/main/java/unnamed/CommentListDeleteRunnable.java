/*
 * Calls ApiClient.deleteComment for one comment on a background thread and posts the outcome to
 * the list view's handler. An unsuccessful result posts CommentListDeleteFailRunnable, and a
 * successful one starts the row fade-out that later removes the comment. Exceptions are only
 * printed, and nothing is posted.
 */
package unnamed;

import cn.ralrotra.client2407215.view.WeShopCommentListView;

final class CommentListDeleteRunnable implements Runnable {
	final CommentListDeleteClickListener owner;
	
	CommentListDeleteRunnable(CommentListDeleteClickListener owner) {
		this.owner = owner;
	}
	
	@Override
	public final void run() {

		try {
			LoadResult result = ApiClient.deleteComment(this.owner.adapter.activity, this.owner.comment.commentId);
			if (!result.success)
			{
				WeShopCommentListView.getPostHandler(this.owner.adapter.commentView).post(new CommentListDeleteFailRunnable(this, result));
			}
			else
			{
				WeShopCommentListView.getPostHandler(this.owner.adapter.commentView).post(new CommentFadeOutRunnable(this));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
