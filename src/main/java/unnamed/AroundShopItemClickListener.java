/*
 * Opens the detail of a tapped shop by starting a ShopDetailLoadTask with action type 281 and that
 * shop's id.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client2407215.view.WeShopAroundView;

public final class AroundShopItemClickListener implements AdapterView.OnItemClickListener {

	private WeShopAroundView shopView;
	public AroundShopItemClickListener(WeShopAroundView shopView) {
		this.shopView = shopView;
	}
	@Override
	public final void onItemClick(AdapterView arg0, View arg1, int position, long arg3) {
		ActionItem action = new ActionItem();
		action.type = 281;
		// The position is used as an index into the view's shop list, the same list the adapter
		// reads, so the row and the shop stay matched.
		new ShopDetailLoadTask(WeShopAroundView.getActivity(shopView),
				action, 1, WeShopAroundView.getShops(shopView).get(position).id, null, null, null).execute();
	}

}
