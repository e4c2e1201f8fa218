package unnamed;

import android.view.View;

/** Shown on a picture whose upload failed: uploads it again. */
final class PicRemoveClickListener implements View.OnClickListener {
	private EvaluationAdapter adapter;
	private int position;

	PicRemoveClickListener(EvaluationAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		new PicUploadTask(this.adapter.owner, this.position).execute(new Void[0]);
	}
}
