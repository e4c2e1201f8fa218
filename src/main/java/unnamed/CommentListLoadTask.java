/*
 * Runnable that calls the comment view's loadComments, so the load can be handed to a thread or a
 * handler.
 */
package unnamed;

import cn.ralrotra.client2407215.view.WeShopCommentListView;

public final class CommentListLoadTask implements Runnable {
	private WeShopCommentListView commentView;
	public CommentListLoadTask(WeShopCommentListView commentView) {
		this.commentView = commentView;
	}
	@Override
	public final void run() {
		WeShopCommentListView.loadComments(commentView);
	}

}
