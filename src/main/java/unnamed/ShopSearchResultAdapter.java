package unnamed;

import cn.ralrotra.client2407215.BaseActivity;
import cn.ralrotra.client2407215.view.WeShopShopHomeView;

import java.util.ArrayList;
import java.util.List;

/**
 * The items found in a shop, shown as ShopItem rows.
 */
public final class ShopSearchResultAdapter extends ShopItemAdapter {

	public ShopSearchResultAdapter(WeShopShopHomeView view, BaseActivity activity, List items) {
		super(view, activity, null, new ArrayList(items));
	}

	public void setItems(List items) {
		this.items = new ArrayList(items);
	}
}
