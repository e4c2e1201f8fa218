/*
 * Click handler that closes the given activity by calling finish on it, whatever view was clicked.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2407215.BaseActivity;

public final class FinishActivityClickListener implements View.OnClickListener {
	
	private BaseActivity activity;
	
	public FinishActivityClickListener(BaseActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View view) {
		activity.finish();
	}

}
