/*
 * Fetches the first page of twenty comments and switches between all comments and the user's own.
 * Each run fetches the mode opposite to the current one and then flips the mode flag. Results
 * reach the UI only through runnables posted to the view's handler, in queue order: the list
 * refill and then CommentFetchDoneRunnable, or a toast or message and then
 * CommentFetchFailedRunnable.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client2407215.R;
import cn.ralrotra.client2407215.view.WeShopCommentListView;

import java.util.ArrayList;

public final class CommentFetchRunnable implements Runnable {

	final WeShopCommentListView commentView;

	public CommentFetchRunnable(WeShopCommentListView commentView) {
		this.commentView = commentView;
	}

	@Override
	public final void run() {
		try {
			CommentPage commentPage = null;
			// In self mode the next fetch is all comments (the base query); otherwise "&self=1" is
			// appended. The query is also stored on the request, and CommentSubmitRunnable later
			// splits that same string.
			if (WeShopCommentListView.isSelfMode(commentView)) {
				WeShopCommentListView.getRequest(commentView).query = WeShopCommentListView.getBaseQuery(commentView);
				commentPage = ApiClient.getComments(
						WeShopCommentListView.getActivity(commentView), 
						WeShopCommentListView.getRequest(commentView).query, 1, 20);
				// The mode flips only after getComments returns, so a throw from the fetch leaves
				// the mode as it was.
				WeShopCommentListView.setSelfMode(commentView, false);
			} else {
				WeShopCommentListView.getRequest(commentView).query = WeShopCommentListView.getBaseQuery(commentView)
						+ "&self=1";
				commentPage = ApiClient.getComments(
						WeShopCommentListView.getActivity(commentView),
						WeShopCommentListView.getRequest(commentView).query, 1, 20);
				WeShopCommentListView.setSelfMode(commentView, true);
			}
			if (commentPage.status.success) {
				// The page count and page number come from the response. For example, page 1 of 1
				// marks the list as at its last page, and page 1 of 3 does not.
				WeShopCommentListView.setPageCount(commentView,
						commentPage.pageInfo.pageCount);
				WeShopCommentListView.setPageNumber(commentView,
						commentPage.pageInfo.pageNumber);
				// The list is marked as at its last page when the current page equals the page count.
				if (WeShopCommentListView.getPageNumber(commentView) ==
						WeShopCommentListView.getPageCount(commentView)) {
					WeShopCommentListView.getListView(commentView).isLastPage = true;
				} else {
					WeShopCommentListView.getListView(commentView).isLastPage = false;
				}
				// A non-empty page replaces the whole list, on the handler. An empty page keeps the old list,
				// goes back to all comments (query and mode) and shows a toast.
				if (commentPage.items.size() > 0) {
					// Held in a final local so the anonymous runnable can capture it.
					final ArrayList items = commentPage.items;
					WeShopCommentListView.getPostHandler(commentView).post(new Runnable() {
						public void run() {
							WeShopCommentListView.getComments(commentView).clear();
							for (CommentItem item : (ArrayList<CommentItem>) items) {
								WeShopCommentListView.getComments(commentView).add(item);
							}
						}
					});
					// Posted after the list refill, so the handler's queue runs the refill before
					// the redraw.
					if (WeShopCommentListView.getAdapter(commentView) != null) {
						WeShopCommentListView.getPostHandler(commentView)
								.post(new CommentFetchDoneRunnable(this));
					}
				} else {
					WeShopCommentListView.getRequest(commentView).query = WeShopCommentListView.getBaseQuery(commentView); 
					WeShopCommentListView.setSelfMode(commentView, false);
					WeShopCommentListView.getPostHandler(commentView).post(new Runnable() {
						public void run() {
							Toast.makeText(WeShopCommentListView.getActivity(commentView),
									WeShopCommentListView.getActivity(commentView).getResources()
											.getString(R.string.my_comment_list_no_comment),
									Toast.LENGTH_SHORT).show();
						}
					});
					WeShopCommentListView.getPostHandler(commentView).post(new CommentFetchFailedRunnable(this));
				}
			} else {
				// A refused fetch shows the server's message and closes the progress dialog.
				final String message = commentPage.status.message;
				WeShopCommentListView.getPostHandler(commentView).post(new Runnable() {
					public void run() {
						WeShopCommentListView.showMessage(commentView, WeShopCommentListView.getActivity(commentView), message);
					}
				});
				WeShopCommentListView.getPostHandler(commentView).post(new CommentFetchFailedRunnable(this));
			}
		} catch (Exception e) {
			// A throw only logs and closes the dialog; if it came after the fetch, the mode has
			// already flipped.
			e.printStackTrace();
			WeShopCommentListView.getPostHandler(commentView)
					.post(new CommentFetchFailedRunnable(this));
		}

	}
}
