/*
 * A tap builds an action of type 1100, titled with the row's name, and launches it from the
 * adapter's activity.
 */
package unnamed;

import android.view.View;

/**
 * Opens the item page of a cart row.
 */
final class CartItemOpenClickListener implements View.OnClickListener {
	private CartItemAdapter adapter;
	private CartItem item;

	CartItemOpenClickListener(CartItemAdapter adapter, CartItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		ActionItem action = new ActionItem();
		action.type = 1100;
		action.title = item.name;
		// For item id 42 the parameter is "ItemId=42"; this needs innerItem set, as only product
		// rows have it.
		action.actionParam = "ItemId=" + item.innerItem.itemId;
		ActionLauncher.launch(adapter.activity, action, null);
	}
}
