/*
 * Fetches one page of 20 comments for the list view's current page number, stores it on the view,
 * then updates paging state and shows the comments. Action items of type 222 load through
 * getMyComments and others through getComments, both with the action item's parameter. The loading
 * flag is set first; an exception clears it and posts CommentErrorRunnable, and an unsuccessful
 * status posts CommentListUpdateRunnable instead of showing anything.
 */
package unnamed;

import cn.ralrotra.client2407215.view.WeShopCommentListView;

public final class CommentLoadRunnable implements Runnable
{
	final WeShopCommentListView commentView;
	
	public CommentLoadRunnable(WeShopCommentListView commentView)
	{
		this.commentView = commentView;
	}
	
	@Override
	public final void run() {
		WeShopCommentListView.setLoading(this.commentView, true);
		try
		{
			if (WeShopCommentListView.getActionItem(this.commentView).type == 222)
			{
				WeShopCommentListView.setCommentPage(this.commentView, ApiClient.getMyComments(WeShopCommentListView.getActivity(this.commentView), WeShopCommentListView.getActionItem(this.commentView).actionParam, WeShopCommentListView.getPageNumber(this.commentView), 20));
			}
			else
			{
				WeShopCommentListView.setCommentPage(this.commentView, ApiClient.getComments(WeShopCommentListView.getActivity(this.commentView), WeShopCommentListView.getActionItem(this.commentView).actionParam, WeShopCommentListView.getPageNumber(this.commentView), 20));
			}
			if (!WeShopCommentListView.getCommentPage(this.commentView).status.success)
			{
				WeShopCommentListView.getPostHandler(this.commentView).post(new CommentListUpdateRunnable(this));
			}
			else
			{
				// Page count and number come from the reply's pageInfo, so the stored page number
				// follows the server rather than the request.
				WeShopCommentListView.setPageCount(this.commentView, WeShopCommentListView.getCommentPage(this.commentView).pageInfo.pageCount);
				WeShopCommentListView.setPageNumber(this.commentView, WeShopCommentListView.getCommentPage(this.commentView).pageInfo.pageNumber);
				// isLastPage is set only when the two are equal. For example, page 3 of 3 sets it
				// and page 2 of 3 clears it.
				if (WeShopCommentListView.getPageNumber(this.commentView) == WeShopCommentListView.getPageCount(this.commentView))
					WeShopCommentListView.getListView(this.commentView).isLastPage = true;
				else
					WeShopCommentListView.getListView(this.commentView).isLastPage = false;
				WeShopCommentListView.showComments(this.commentView);
			}
		}
		catch(Exception e)
		{
			// The flag set at the start is cleared before the error message is posted.
			WeShopCommentListView.setLoading(this.commentView, false);
			WeShopCommentListView.getPostHandler(this.commentView).post(new CommentErrorRunnable(this, e));
		}
	}
}
