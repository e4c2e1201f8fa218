/*
 * Passes the given order straight to setOrder on the order view held in orderView.
 */
package unnamed;

import cn.ralrotra.client2407215.view.WeShopMyOrderView;

public class WeShopOrderHelper {
    public final WeShopMyOrderView orderView;

    public WeShopOrderHelper(WeShopMyOrderView orderView) {
        this.orderView = orderView;
    }

    public void showOrder(OrderInfo order) {
        this.orderView.setOrder(order);
    }
}
