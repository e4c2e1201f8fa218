package unnamed;

import android.widget.Toast;

import cn.ralrotra.client2407215.view.WeShopOrderSubmitView;

/**
 * Tracks the picker value and flags the count as changed when it differs.
 */
final class QuantityChangeListener2 implements QuantityListener {
	private QuantityDialogClickListener owner;

	QuantityChangeListener2(QuantityDialogClickListener ownerProgressRangeListener) {
		this.owner = ownerProgressRangeListener;
	}

	@Override
	public final void onQuantityChanged(int paramInt) {
		if (paramInt != WeShopOrderSubmitView.getBuyCount(this.owner.submitView))
			WeShopOrderSubmitView.setCountChanged(this.owner.submitView, true);
		// The value is stored even above maxCount; that case only shows a short toast and does not
		// clamp.
		WeShopOrderSubmitView.setBuyCount(this.owner.submitView, paramInt);
		if (paramInt > WeShopOrderSubmitView.getOrderItem(this.owner.submitView).maxCount)
			Toast.makeText(WeShopOrderSubmitView.getActivity(this.owner.submitView),
					WeShopOrderSubmitView.getActivity(this.owner.submitView)
							.getString(2131165654), 0).show();
	}
}
