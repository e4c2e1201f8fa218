/*
 * Records on the cart page which row's quantity field was touched and that row's current quantity.
 * It returns false so the touch still reaches the view's normal click and focus handling.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2407215.view.WeShopCartView;

final class CartItemTouchListener implements View.OnTouchListener {
	private CartItemAdapter adapter;
	private int position;

	CartItemTouchListener(CartItemAdapter nearShopCartItemAdapter, int i) {
		adapter = nearShopCartItemAdapter;
		position = i;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent motionevent) {
		WeShopCartView.setFocusedPosition(adapter.cartView, position);
		WeShopCartView.setFocusedQuantity(adapter.cartView, ((CartItem) adapter.items.get(WeShopCartView.getFocusedPosition(adapter.cartView))).quantity);
		return false;
	}
}
