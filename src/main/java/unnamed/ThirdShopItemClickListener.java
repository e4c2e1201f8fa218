/*
 * Launches the action of the third ShopItem in the detail page's shopItems list when clicked;
 * get(2) needs at least three entries.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2407215.view.WeShopDetailPageView;

public final class ThirdShopItemClickListener implements View.OnClickListener
{
	private WeShopDetailPageView pageView;
	
	public ThirdShopItemClickListener(WeShopDetailPageView pageView)
	{
		this.pageView = pageView;
	}
	
	@Override
	public final void onClick(View v) {
		ActionLauncher.launch(WeShopDetailPageView.getActivity(this.pageView), ((ShopItem) WeShopDetailPageView.getDetail(this.pageView).shopItems.get(2)).action, null);
	}
}
