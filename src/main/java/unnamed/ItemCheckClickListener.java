/*
 * Toggles a cart row's checked flag and records it in the cart view's checkStates under the row's
 * position. It moves the running total by the row's price times quantity, then refreshes the
 * check-all icon, the total label and the list.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2407215.R;
import cn.ralrotra.client2407215.view.WeShopCartView;

/**
 * Checks or unchecks one product row; the total follows by price times quantity.
 */
final class ItemCheckClickListener implements View.OnClickListener {
	private CartItemAdapter adapter;
	private CartItem item;
	private int position;

	ItemCheckClickListener(CartItemAdapter adapter, CartItem item, int position) {
		this.adapter = adapter;
		this.item = item;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		item.checked = !item.checked;
		adapter.cartView.checkStates.put(position, item.checked);
		// For example, price "12.50" and quantity 2 give 25.0, which is added when the row is
		// checked and subtracted when it is unchecked. A price that is not numeric throws
		// NumberFormatException.
		double amount = Double.parseDouble(item.innerItem.getPrice()) * item.quantity;
		WeShopCartView.setTotal(adapter.cartView, WeShopCartView.getTotal(adapter.cartView) + (item.checked ? amount : -amount));
		WeShopCartView.getCheckAllIcon(adapter.cartView).setImageResource(
				WeShopCartView.isAllChecked(adapter.cartView) ? R.drawable.quan_icon : R.drawable.button_checkbox);
		// The label shows the absolute value of the running total.
		WeShopCartView.getTotalText(adapter.cartView).setText(DensityUtil.formatPrice(Math.abs(WeShopCartView.getTotal(adapter.cartView))));
		adapter.notifyDataSetChanged();
	}
}
