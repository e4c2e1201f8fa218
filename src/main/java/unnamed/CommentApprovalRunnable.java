/*
 * Sends the approval request for one comment on a background thread and hands the outcome back
 * through the list view's post handler, so every dialog and view change happens in the posted
 * runnables. A successful status posts the success step, an unsuccessful one posts the fail step,
 * and an exception posts only the dialog dismissal.
 */
package unnamed;

import cn.ralrotra.client2407215.BaseActivity;
import cn.ralrotra.client2407215.view.WeShopCommentListView;

final class CommentApprovalRunnable implements Runnable {
	final CommentApprovalClickListener owner;
	
	CommentApprovalRunnable(CommentApprovalClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		try {
			BaseActivity activity = this.owner.adapter.activity;
			long commentId = this.owner.comment.commentId;
			
			// The URL is the base URL, the approval path with ApiUrls.extension, the comment id as
			// query parameter, then the common parameters.
			String api = ApiUrls.getBaseUrl(activity, "") + "/weshop/item/WsCommentApproval." + ApiUrls.extension + "?commentId=" + commentId + ApiUrls.getCommonParams(activity);

			// Only the StatusInfo object of the JSON reply is read into the LoadResult.
			LoadResult result = new LoadResult(HttpClient.getJson(
					activity, api, 0, true,
					false).optJSONObject("StatusInfo"));

			if (result.success)
			{
				WeShopCommentListView.getPostHandler(this.owner.adapter.commentView).post(new CommentApprovalSuccessRunnable(this, result));
			}
			else
			{
				WeShopCommentListView.getPostHandler(this.owner.adapter.commentView).post(new CommentApprovalFailRunnable(this, result));
			}
		} catch (Exception e) {
			e.printStackTrace();
			WeShopCommentListView.getPostHandler(this.owner.adapter.commentView).post(new CommentApprovalDismissRunnable(this));
		}
	}
}
