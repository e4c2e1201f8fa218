/*
 * Holds the child views of one cart row (check icon, thumbnail, name, prices, count, totals,
 * discount and delete label), so the cart's row binding can reuse them.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2407215.view.WeShopCartView;

public final class CartViewHolder {
	LinearLayout leftLayout;
	ImageView checkIcon;
	LinearLayout rightLayout;
	ImageView thumbImage;
	TextView nameText;
	TextView priceText;
	TextView countText;
	TextView totalText;
	TextView oldPriceText;
	TextView discountText;
	TextView deleteText;
	CartViewHolder(WeShopCartView weShopCartView){
		
	}
}
