/*
 * Starts order submission. When the order has a receiver address, it shows the progress dialog and
 * runs SubmitOrderTask on a new thread; otherwise it shows a prompt on the submit view and sends
 * nothing.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2407215.view.WeShopOrderSubmitView;

public final class SubmitOrderClickListener implements View.OnClickListener {
	final WeShopOrderSubmitView submitView;

	public SubmitOrderClickListener(WeShopOrderSubmitView paramMC) {
		this.submitView = paramMC;
	}

	@Override
	public final void onClick(View paramView) {
		if (WeShopOrderSubmitView.getOrderInfo(this.submitView).receiverAddress != null) {
			WeShopOrderSubmitView.getProgressDialog(this.submitView).show();
			new Thread(new SubmitOrderTask(this)).start();
		} else {
			WeShopOrderSubmitView.showMessage(this.submitView,
					WeShopOrderSubmitView.getActivity(this.submitView), "请填写收货地址！");
		}
	}
}
