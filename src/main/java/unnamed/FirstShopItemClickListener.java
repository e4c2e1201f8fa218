/*
 * Launches the action of the first ShopItem in the detail page's shopItems list when clicked;
 * get(0) needs the list to hold at least one entry.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2407215.view.WeShopDetailPageView;

public final class FirstShopItemClickListener implements View.OnClickListener
{
	private WeShopDetailPageView pageView;
	
	public FirstShopItemClickListener(WeShopDetailPageView pageView)
	{
		this.pageView = pageView;
	}
	
	@Override
	public final void onClick(View v) {
		ActionLauncher.launch(WeShopDetailPageView.getActivity(this.pageView), ((ShopItem) WeShopDetailPageView.getDetail(this.pageView).shopItems.get(0)).action, null);
	}
}
