/*
 * Rebuilds the cart page's flat row list from its loaded sections and installs a new
 * CartItemAdapter on the list view, or shows the empty-cart views instead.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2407215.R;
import cn.ralrotra.client2407215.view.WeShopCartView;

import java.util.ArrayList;

public final class CartRefreshTask implements Runnable {
  private WeShopCartView cartView;
  
  public CartRefreshTask(WeShopCartView nearShopCartView2) {
    this.cartView = nearShopCartView2;
  }
  
  @Override
  public final void run() {
    // The empty state appears when sections is null, or when the load succeeded with zero
    // sections. A failed status with an empty non-null list skips this and installs an empty
    // adapter.
    if (WeShopCartView.getCartData(this.cartView).sections == null || WeShopCartView.getCartData(this.cartView).status.success && WeShopCartView.getCartData(this.cartView).sections.size() == 0) {
      this.cartView.findViewById(R.id.cart_empty).setVisibility(View.VISIBLE);
      this.cartView.findViewById(R.id.cart_list).setVisibility(View.GONE);
      this.cartView.findViewById(R.id.cart_bar).setVisibility(View.GONE);
      this.cartView.findViewById(R.id.cart_settle).setVisibility(View.GONE);
      return;
    }
    ArrayList<CartSection> sections = WeShopCartView.getCartData(this.cartView).sections;
    WeShopCartView.setCartItems(this.cartView, new ArrayList<CartItem>());
    for (int i = 0; i < sections.size(); ++i) {
      CartItem ct = new CartItem();
      ct.sectionId = ((CartSection)sections.get(i)).id;
      ct.title = ((CartSection)sections.get(i)).title;
      ct.sectionTotal = ((CartSection)sections.get(i)).total;
      // A header row carrying the section's id, title and total is added only when there are two
      // or more sections. One section yields just its items; two yield header, items, header,
      // items.
      if (WeShopCartView.getCartData(this.cartView).sections.size() != 1) {
        WeShopCartView.getCartItems(this.cartView).add(ct);
      }
      for (int j = 0; j < sections.get(i).items.size(); ++j) {
        WeShopCartView.getCartItems(this.cartView).add(sections.get(i).items.get(j));
      }
    }
    // The total restarts at 0 and "0.00" because the new adapter starts with every row unchecked.
    WeShopCartView.setTotal(this.cartView, 0);
    WeShopCartView.getTotalText(this.cartView).setText("0.00");
    WeShopCartView.setAdapterRef(new CartItemAdapter(this.cartView, WeShopCartView.getActivity(this.cartView), WeShopCartView.getCartItems(this.cartView)));
    WeShopCartView.getListView(this.cartView).setAdapter(WeShopCartView.getAdapterRef());
  }
}
