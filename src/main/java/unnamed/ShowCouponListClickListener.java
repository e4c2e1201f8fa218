/*
 * Click listener that opens the coupon list for the order submit view by calling
 * WeShopOrderSubmitView.showCouponList.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2407215.view.WeShopOrderSubmitView;

public final class ShowCouponListClickListener implements
		View.OnClickListener {
	private WeShopOrderSubmitView submitView;

	public ShowCouponListClickListener(WeShopOrderSubmitView paramMC) {
		this.submitView = paramMC;
	}

	@Override
	public final void onClick(View paramView) {
		WeShopOrderSubmitView.showCouponList(this.submitView);
	}
}
