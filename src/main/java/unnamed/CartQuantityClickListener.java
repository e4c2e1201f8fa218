/*
 * The class listens in three roles. A view click reads the focused row and shows a dialog with a
 * MyRange preset to that row's quantity. The dialog's OK button starts this object as a thread,
 * and run sends the chosen value for the row's cart id. The row and the range are kept in fields
 * between these calls.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import cn.ralrotra.client2407215.R;
import cn.ralrotra.client2407215.component.MyRange;
import cn.ralrotra.client2407215.view.WeShopCartView;

/**
 * A tap on a row's quantity asks for the new quantity of the row that was touched, saves it on the
 * server and loads the cart again.
 */
final class CartQuantityClickListener implements View.OnClickListener, DialogInterface.OnClickListener, Runnable {
	private CartItemAdapter adapter;
	private MyRange range;
	private CartItem item;

	CartQuantityClickListener(CartItemAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View v) {
		// The row is taken from the cart view's focused position, not from the tapped view.
		item = adapter.items.get(WeShopCartView.getFocusedPosition(adapter.cartView));
		range = new MyRange(adapter.activity);
		range.setCount(item.quantity);
		new AlertDialog.Builder(adapter.activity).setTitle(item.name).setView(range).setPositiveButton(R.string.ok, this)
				.setNegativeButton(R.string.cancel, null).show();
	}

	public final void onClick(DialogInterface dialog, int which) {
		new Thread(this).start();
	}

	public final void run() {
		try {
			LoadResult result = ApiClient.updateCartItem(adapter.activity, item.innerItem.cartId, range.getValue());
			if (!result.success)
				ActionLauncher.showError(adapter.activity, result.message, result);
			// The cart is reloaded on this worker thread whether or not the update succeeded,
			// after any error has been shown.
			new CartLoadTask(adapter.cartView).run();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
