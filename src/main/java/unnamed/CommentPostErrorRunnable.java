/*
 * Shows the status message of a failed comment post on the detail page view, through its
 * showMessage with the page's activity, reaching the page through the post task's listener.
 */
package unnamed;

import cn.ralrotra.client2407215.view.WeShopDetailPageView;

final class CommentPostErrorRunnable implements Runnable {
	private CommentPostTask parent;
	private PostResult detail;
	
	CommentPostErrorRunnable(CommentPostTask task, PostResult result) {
		this.parent = task;
		this.detail = result;
	}
	
	@Override
	public final void run() {
		WeShopDetailPageView.showMessage(this.parent.listener.pageView, WeShopDetailPageView.getActivity(this.parent.listener.pageView), this.detail.status.message);
	}
}
