package unnamed;

import android.view.View;

import cn.ralrotra.client2407215.OptionListActivity;

/**
 * The options row "Check for updates": asks the server on a worker thread behind a progress dialog.
 */
public final class UpdateCheckClickListener implements View.OnClickListener {
	final OptionListAdapter adapter;

	public UpdateCheckClickListener(OptionListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View view) {
		OptionListActivity.getProgressDialog(adapter.activity).show();
		new Thread(new UpdateCheckRunnable(this)).start();
	}
}
