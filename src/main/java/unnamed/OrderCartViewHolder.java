/*
 * Holds a reference to a price TextView for the order cart view.
 */
package unnamed;

import android.widget.TextView;

import cn.ralrotra.client2407215.view.WeShopOrderCartView;

public final class OrderCartViewHolder
{
	TextView priceText;

	OrderCartViewHolder(WeShopOrderCartView paramWeShopOrderCartView)
	{
	}
}
