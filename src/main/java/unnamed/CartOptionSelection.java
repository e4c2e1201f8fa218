/*
 * Holds the current choice for one option group; selectedId stays -1 and selected stays false
 * until an option is picked.
 */
package unnamed;

import cn.ralrotra.client2407215.view.WeShopOrderCartView;

public final class CartOptionSelection
{
	public int optionId;
	public boolean selected = false;
	public int selectedId = -1;

	public CartOptionSelection(WeShopOrderCartView cartView)
	{}
}
