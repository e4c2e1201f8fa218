/*
 * Returns to the main activity from the orders view. CLEAR_TOP removes activities above an
 * existing main instance, and SINGLE_TOP lets that instance receive the intent instead of being
 * recreated.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2407215.main;
import cn.ralrotra.client2407215.view.WeShopMyOrderView;

public final class OpenMainClickListener implements View.OnClickListener {
	private WeShopMyOrderView orderView;

	public OpenMainClickListener(WeShopMyOrderView orderView) {
		this.orderView = orderView;
	}

	@Override
	public final void onClick(View paramView) {
		Intent intent = new Intent(WeShopMyOrderView.getActivity(this.orderView),
				main.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		WeShopMyOrderView.getActivity(this.orderView).startActivity(intent);
	}
}
