/*
 * Merges the latest fetched comment page into the list view's shared comment list and refreshes
 * the screen. When the view is refreshing, the old comments are dropped first, then the page items
 * are appended in order. Page 1 builds a new CommentListAdapter over that same list and attaches
 * it to the list view, while later pages only notify the existing adapter. The loading flag is
 * cleared at the end, even when the page is empty.
 */
package unnamed;

import cn.ralrotra.client2407215.view.WeShopCommentListView;

import java.util.ArrayList;

public final class CommentAppendRunnable implements Runnable
{
	private WeShopCommentListView commentView;
	
	public CommentAppendRunnable(WeShopCommentListView commentView)
	{
		this.commentView = commentView;
	}
	
	@Override
	public final void run() {
		if (WeShopCommentListView.isRefreshing(this.commentView))
			WeShopCommentListView.getComments(this.commentView).clear();
		if (WeShopCommentListView.getCommentPage(this.commentView).items.size() > 0)
		{
			for (CommentItem message : (ArrayList<CommentItem>) WeShopCommentListView.getCommentPage(this.commentView).items)
			{
				WeShopCommentListView.getComments(this.commentView).add(message);
			}
			// For example, page 2 appends to the list the page 1 adapter already reads, so
			// notifying that adapter is enough.
			if (WeShopCommentListView.getPageNumber(this.commentView) > 1)
			{
				WeShopCommentListView.getAdapter(this.commentView).notifyDataSetChanged();
			}
			else
			{
				WeShopCommentListView.setAdapter(this.commentView, new CommentListAdapter(this.commentView, WeShopCommentListView.getActivity(this.commentView), 
						WeShopCommentListView.getScrollListener(this.commentView), WeShopCommentListView.getComments(this.commentView)));
				WeShopCommentListView.getListView(this.commentView).setAdapter(WeShopCommentListView.getAdapter(this.commentView));
			}
		}
		WeShopCommentListView.setLoading(this.commentView, false);
	}
}
