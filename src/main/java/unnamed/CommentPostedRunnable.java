/*
 * Updates the detail page after a comment is posted. It clears and unfocuses the comment input,
 * hides the soft keyboard and restores the input background, then puts the new comment at the
 * front of the page's comment preview. A list of one or two entries simply grows, a longer list
 * drops its entry at index 2 before inserting, and a null or empty list is replaced by a new one
 * with a new CommentAdapter on the now visible comment list view. The page then switches to tab 0.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2407215.R;
import cn.ralrotra.client2407215.view.WeShopDetailPageView;

import java.util.ArrayList;

final class CommentPostedRunnable implements Runnable {
	private CommentPostTask parent;
	private PostResult detail;
	
	CommentPostedRunnable(CommentPostTask task, PostResult result) {
		this.parent = task;
		this.detail = result;
	}
	
	@Override
	public final void run() {
		WeShopDetailPageView.getCommentInput(this.parent.listener.pageView).setText("");
		// The keyboard is hidden with the input's window token before focus is cleared.
		WeShopDetailPageView.getInputMethodManager(this.parent.listener.pageView).hideSoftInputFromWindow(WeShopDetailPageView.getCommentInput(this.parent.listener.pageView).getWindowToken(), 0);
		WeShopDetailPageView.getCommentInput(this.parent.listener.pageView).setBackgroundResource(R.drawable.login_input_bg);
		WeShopDetailPageView.getCommentInput(this.parent.listener.pageView).clearFocus();
		if (WeShopDetailPageView.getDetail(this.parent.listener.pageView).commentSection.comments != null && WeShopDetailPageView.getDetail(this.parent.listener.pageView).commentSection.comments.size() > 0) {
			// The size > 0 test repeats the outer one, so only the upper bound of two decides the
			// branch. For example, two entries become three, newest first.
			if (WeShopDetailPageView.getDetail(this.parent.listener.pageView).commentSection.comments.size() > 0 && WeShopDetailPageView.getDetail(this.parent.listener.pageView).commentSection.comments.size() <= 2) {
				WeShopDetailPageView.getDetail(this.parent.listener.pageView).commentSection.comments.add(0, this.detail.comment);
				WeShopDetailPageView.getCommentAdapter(this.parent.listener.pageView).notifyDataSetChanged();
			} else {
				// keep at most three entries, newest first
				WeShopDetailPageView.getDetail(this.parent.listener.pageView).commentSection.comments.remove(2);
				// For example, [A, B, C] becomes [A, B], then [new, A, B].
				WeShopDetailPageView.getDetail(this.parent.listener.pageView).commentSection.comments.add(0, this.detail.comment);
				WeShopDetailPageView.getCommentAdapter(this.parent.listener.pageView).notifyDataSetChanged();
			}

		} else {
			// The adapter is rebuilt over the new list object so it reads the entry added here.
			WeShopDetailPageView.getDetail(this.parent.listener.pageView).commentSection.comments = new ArrayList<>();
			WeShopDetailPageView.getCommentListView(this.parent.listener.pageView).setVisibility(View.VISIBLE);
			WeShopDetailPageView.getDetail(this.parent.listener.pageView).commentSection.comments
					.add(this.detail.comment);
			WeShopDetailPageView
					.setCommentAdapter(this.parent.listener.pageView, new CommentAdapter(
							this.parent.listener.pageView, WeShopDetailPageView.getDetail(this.parent.listener.pageView).commentSection.comments));
			WeShopDetailPageView
					.getCommentListView(this.parent.listener.pageView)
					.setAdapter(
							WeShopDetailPageView.getCommentAdapter(this.parent.listener.pageView));
		}
		// Tab 0 is selected on every branch.
		this.parent.listener.pageView.setTab(0);
	}
}
