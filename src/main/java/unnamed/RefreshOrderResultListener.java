/*
 * Reloads the order list from its first page when an activity returns result code 60235. It clears
 * the stored orders, resets the page to 1 and runs the view's load task on a new thread; other
 * results are ignored.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client2407215.view.WeShopMyOrderView;

public final class RefreshOrderResultListener implements
		ActivityResultListener {
	private WeShopMyOrderView orderView;

	public RefreshOrderResultListener(WeShopMyOrderView orderView) {
		this.orderView = orderView;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		if (resultCode == 60235) {
			WeShopMyOrderView.getOrderList(this.orderView).clear();
			WeShopMyOrderView.setPage(this.orderView, 1);
			new Thread(WeShopMyOrderView.getLoadTask(this.orderView))
					.start();
		}
	}
}
