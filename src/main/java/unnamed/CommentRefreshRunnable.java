package unnamed;

import cn.ralrotra.client2407215.view.WeShopCommentListView;

public final class CommentRefreshRunnable implements Runnable
{
	private WeShopCommentListView commentView;

	public CommentRefreshRunnable(WeShopCommentListView commentView)
	{
		this.commentView = commentView;
	}
	
	@Override
	public final void run() {
		try {
			// Always fetches page 1 with 20 items through getMyComments, whatever the action type.
			CommentPage oldResults = ApiClient.getMyComments(WeShopCommentListView.getActivity(this.commentView), WeShopCommentListView.getActionItem(this.commentView).actionParam, 1, 20);
			if (oldResults.status.success) {
				// The existing comments are cleared on the handler before the new page is stored and
				// shown, so none of the old ones stay.
				WeShopCommentListView.getPostHandler(this.commentView).post(new Runnable() {
					public void run() {
						WeShopCommentListView.getComments(commentView).clear();
					}
				});
				WeShopCommentListView.setCommentPage(this.commentView, oldResults);
				WeShopCommentListView.showComments(this.commentView);
			}
		} catch (Exception e) {
			// Exceptions are only printed and leave the current list as it was.
			e.printStackTrace();
		}
	}
}
