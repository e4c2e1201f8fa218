/*
 * Runnable that sets the activity's tipView to GONE when run, suited to posting on a handler or
 * view.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2407215.BaseActivity;

public final class HideViewRunnable implements Runnable {

	private BaseActivity activity;
	
	public HideViewRunnable(BaseActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void run() {
		activity.tipView.setVisibility(View.GONE);
	}

}
