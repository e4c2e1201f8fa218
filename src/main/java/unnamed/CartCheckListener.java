/*
 * Toggles a cart row's check state together with the rows after it, stopping at the first row
 * whose innerItem is null, and keeps the view's running total in step. Check state is kept both in
 * the view's checkStates map and in each item's checked flag, and both are updated. Afterwards the
 * items are written back, the total label is reformatted and the shared adapter is refreshed.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2407215.R;
import cn.ralrotra.client2407215.view.WeShopCartView;

final class CartCheckListener implements View.OnClickListener {
	/**
	 * 所有的商品项
	 */
	private CartItemAdapter adapter;
	/**
	 * position
	 */
	private int position;

	CartCheckListener(CartItemAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	@Override
	public final void onClick(View v) {
		// Unchecking the row at position itself changes no total; only the following rows do. For
		// example, a checked following row priced "12.5" with quantity 2 lowers the total by 25.0.
		if (adapter.items.get(position).checked) {
			adapter.cartView.checkStates.put(position, false);
			adapter.items.get(position).checked = false;
			for (int i = position + 1; i < adapter.getCount(); i++) {
				if (adapter.items.get(i).innerItem == null) {
					break;
				}
				// Each checked following row lowers the total by price times count. The price is parsed
				// from a string, so a non-numeric price throws NumberFormatException.
				if (adapter.items.get(i).checked)
				WeShopCartView.setTotal(adapter.cartView,WeShopCartView.getTotal(adapter.cartView)
						- (Double.parseDouble(adapter.items.get(i).innerItem.getPrice()) * adapter.items.get(i).quantity));
				adapter.cartView.checkStates.put(i, false);
				adapter.items.get(i).checked = false;
			}

			// After any uncheck not every row is checked, so the check-all icon goes back to the
			// empty box.
			WeShopCartView.getCheckAllIcon(adapter.cartView).setImageDrawable(adapter.activity.getResources().getDrawable(
							R.drawable.button_checkbox));
		} else {
			adapter.cartView.checkStates.put(position, true);
			adapter.items.get(position).checked = true;
			for (int i = position + 1; i < adapter.getCount(); i++) {
				if (adapter.items.get(i).innerItem == null)
					break;
				// Only rows not already checked are added, so no row is counted twice.
				if (!adapter.items.get(i).checked)
					WeShopCartView.setTotal(adapter.cartView, WeShopCartView.getTotal(adapter.cartView)
							+ (Double.parseDouble(adapter.items.get(i).innerItem.getPrice()) * adapter.items.get(i).quantity));
				adapter.cartView.checkStates.put(i, true);
				adapter.items.get(i).checked = true;
			}
			// The check-all icon changes only if the view reports every row as checked.
			if (WeShopCartView.isAllChecked(adapter.cartView)) {
				WeShopCartView.getCheckAllIcon(adapter.cartView).setImageDrawable(adapter.activity.getResources().getDrawable(
								R.drawable.quan_icon));
			}
		}

		// Items are written back before the label is set. The label shows the absolute total, so a
		// small negative left by floating-point subtraction prints without a minus sign.
		WeShopCartView.updateItems(adapter.cartView, adapter.items);
		// 调整TextView
		WeShopCartView.getTotalText(adapter.cartView).setText(""
				+ DensityUtil.formatPrice(Math
						.abs(WeShopCartView.getTotal(adapter.cartView))));

		WeShopCartView.getAdapterRef().notifyDataSetChanged();
	}

}
