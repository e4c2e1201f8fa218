/*
 * Plain holder of a count and a text that starts empty.
 */
package unnamed;

import cn.ralrotra.client2407215.view.WeShopOrderCartView;

public final class OrderCartState
{
	public int count;
	String text = "";

	public OrderCartState(WeShopOrderCartView paramWeShopOrderCartView)
	{
	}
}
