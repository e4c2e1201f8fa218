/*
 * Click handler that forwards a click to the given activity's refreshHandler by calling its
 * onRefresh.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2407215.BaseActivity;

public final class CartRefreshClickListener implements View.OnClickListener {

	private BaseActivity activity;
	
	public CartRefreshClickListener(BaseActivity activity) {
		this.activity = activity;
	}
		
	@Override
	public final void onClick(View view) {
		activity.refreshHandler.onRefresh();
	}

}
