/*
 * Click handler that hides the activity's tipView by setting it to GONE, so it no longer takes
 * layout space.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2407215.BaseActivity;

public final class HideViewClickListener implements View.OnClickListener {
	
	private BaseActivity activity;
	
	public HideViewClickListener(BaseActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View view) {
		activity.tipView.setVisibility(View.GONE);
	}

}
