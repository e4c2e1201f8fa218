/*
 * Posts the reply input as a comment. The subject id and reply id come from the request's query
 * string, and the reply target ids come from the view. The outcome reaches the UI through
 * CommentSubmitSuccessRunnable or CommentSubmitFailedRunnable, posted to the view's handler.
 */
package unnamed;

import cn.ralrotra.client2407215.R;
import cn.ralrotra.client2407215.view.WeShopCommentListView;

public final class CommentSubmitRunnable implements Runnable {

	final WeShopCommentListView commentView;

	public CommentSubmitRunnable(WeShopCommentListView commentView) {
		this.commentView = commentView;
	}

	@Override
	public final void run() {
		PostResult result;
		try {
			// The query needs at least three '&' parts, with the second and third in key=value
			// form and numeric values. For example, "x&s=12&r=5" gives subject 12 and reply 5.
			// Anything shorter or non-numeric throws and lands in the catch.
			String[] link = WeShopCommentListView.getRequest(commentView).query.split("&");
			long subjectId = Long.parseLong(link[1].split("=")[1]);
			long replyId = Long.parseLong(link[2].split("=")[1]);
			// With no reply target, or an input that no longer contains it, both reply ids are reset
			// to 0.
			if (WeShopCommentListView.getReplyText(commentView) == null
					|| WeShopCommentListView.getReplyInput(commentView).getText().toString()
							.indexOf(WeShopCommentListView.getReplyText(commentView))
					== -1) {
				WeShopCommentListView.setReplyUserId(commentView, 0L);
				WeShopCommentListView.setReplyCommentId(commentView, 0L);
			}
			// The input text is sent as it stands, together with the reply target ids, which may
			// have just been reset to 0.
			result = ApiClient.postComment(
					WeShopCommentListView.getActivity(commentView), subjectId,
					WeShopCommentListView.getReplyInput(commentView).getText().toString(),
					WeShopCommentListView.getReplyUserId(commentView), WeShopCommentListView.getReplyCommentId(commentView),
					replyId, "", "");
			if (result.status.success) {
				WeShopCommentListView.getPostHandler(commentView).post(
						new CommentSubmitSuccessRunnable(this, result));
			} else {
				WeShopCommentListView.getPostHandler(commentView).post(
						new CommentSubmitFailedRunnable(this, result));
			}
		} catch (Exception e) {
			// Parse and network errors are logged and shown as the view's error, and nothing is sent.
			e.printStackTrace();
			WeShopCommentListView.getPostHandler(commentView).post(new Runnable() {
				public void run() {
					WeShopCommentListView.showError(commentView, WeShopCommentListView.getActivity(commentView),
							WeShopCommentListView.getActivity(commentView).getString(R.string.error_unknow));
				}
			});
		}
	}
}
