/*
 * Closes the argue screen when its view is tapped, by finishing the WeShopArgueActivity passed in
 * at construction.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2407215.WeShopArgueActivity;

public final class BackClickListener implements View.OnClickListener {

	public BackClickListener(WeShopArgueActivity paramContext) {
		this.activity = paramContext;
	}

	@Override
	public final void onClick(View view) {
		this.activity.finish();
	}

	private WeShopArgueActivity activity;
}
