/*
 * Click listener that asks the order submit view to recalculate, passing all work to
 * WeShopOrderSubmitView.recalculate.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2407215.view.WeShopOrderSubmitView;

public final class RecalculateClickListener implements View.OnClickListener {
	private WeShopOrderSubmitView submitView;

	public RecalculateClickListener(WeShopOrderSubmitView paramMC) {
		this.submitView = paramMC;
	}

	@Override
	public final void onClick(View paramView) {
		WeShopOrderSubmitView.recalculate(this.submitView);
	}
}
