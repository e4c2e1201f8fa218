/*
 * On a tap, starts a new thread that calls updateCartItem with the row's cartId and 0. It shows
 * the server's message when the call does not succeed, then reloads the cart on that same thread.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2407215.view.WeShopCartView;

/**
 * Deletes a cart row on the server, then loads the cart again.
 */
final class ItemDeleteClickListener implements View.OnClickListener, Runnable {
	private CartItemAdapter adapter;
	private CartItem item;

	ItemDeleteClickListener(CartItemAdapter adapter, CartItem item, int position) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		// The network call runs off the UI thread.
		new Thread(this).start();
	}

	public final void run() {
		try {
			LoadResult result = ApiClient.updateCartItem(adapter.activity, item.innerItem.cartId, 0);
			if (!result.success)
				ActionLauncher.showError(adapter.activity, result.message, result);
			// The cart is reloaded whether or not the update succeeded.
			new CartLoadTask(adapter.cartView).run();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
