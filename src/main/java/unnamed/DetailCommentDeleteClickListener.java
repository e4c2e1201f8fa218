package unnamed;

import android.view.View;

/**
 * Deletes a comment of the item page on a worker thread.
 */
public final class DetailCommentDeleteClickListener implements View.OnClickListener {
	final CommentAdapter adapter;
	final CommentItem item;
	final int position;

	DetailCommentDeleteClickListener(CommentAdapter adapter, CommentItem item, int position) {
		this.adapter = adapter;
		this.item = item;
		this.position = position;
	}

	@Override
	public final void onClick(View view) {
		new Thread(new DetailCommentDeleteRunnable(this)).start();
	}
}
