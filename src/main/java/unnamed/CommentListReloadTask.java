package unnamed;

import cn.ralrotra.client2407215.view.WeShopCommentListView;

/**
 * Makes the same loadComments call as CommentListLoadTask.
 */
public final class CommentListReloadTask implements Runnable {
	private WeShopCommentListView commentView;
	public CommentListReloadTask(WeShopCommentListView commentView) {
		this.commentView = commentView;
	}
	@Override
	public final void run() {
		WeShopCommentListView.loadComments(commentView);
	}

}
