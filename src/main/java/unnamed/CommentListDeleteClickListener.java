package unnamed;

import android.view.View;

/** Deletes the row's comment (the delete button of the comment list). */
final class CommentListDeleteClickListener implements View.OnClickListener {
	final CommentListAdapter adapter;
	final CommentItem comment;
	final int position;

	CommentListDeleteClickListener(CommentListAdapter adapter, CommentItem comment, int position) {
		this.adapter = adapter;
		this.comment = comment;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		new Thread(new CommentListDeleteRunnable(this)).start();
	}
}
