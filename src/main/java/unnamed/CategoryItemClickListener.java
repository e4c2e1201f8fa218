/*
 * Applies a category picked from the category dialog. It stores the category, closes the shared
 * dialog, resets paging to page 1, empties the shop list and starts the page loader on a new
 * thread.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client2407215.view.WeShopAroundView;

public final class CategoryItemClickListener implements AdapterView.OnItemClickListener {

	private WeShopAroundView shopView;

	public CategoryItemClickListener(WeShopAroundView shopView) {
		this.shopView = shopView;
	}

	@Override
	public final
	void onItemClick(AdapterView arg0, View arg1, int position, long arg3) {
		WeShopAroundView.setCategory(shopView,
				WeShopAroundView.getCategories(shopView).get(position));
		WeShopAroundView.getCategoryDialog().dismiss();
		WeShopAroundView.setPageNo(shopView,1);
		// The list is emptied and the adapter notified before loading, because the updater appends
		// results rather than replacing them.
		WeShopAroundView.getShops(shopView).clear();
		if (WeShopAroundView.getAdapter(shopView) != null) WeShopAroundView.getAdapter(shopView).notifyDataSetChanged();
		WeShopAroundView.getCategoryText(shopView).setText(WeShopAroundView.getSelectedCategory(shopView).name);
		new Thread(WeShopAroundView.getPageLoader(shopView)).start();
	}

}
