/*
 * Launches the action of the second ShopItem in the detail page's shopItems list when clicked;
 * get(1) needs at least two entries.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2407215.view.WeShopDetailPageView;

public final class SecondShopItemClickListener implements View.OnClickListener 
{
	private WeShopDetailPageView pageView;
	
	public SecondShopItemClickListener(WeShopDetailPageView pageView)
	{
		this.pageView = pageView;
	}
	
	@Override
	public final void onClick(View v) {
		ActionLauncher.launch(WeShopDetailPageView.getActivity(this.pageView), ((ShopItem) WeShopDetailPageView.getDetail(this.pageView).shopItems.get(1)).action, null);
	}
}
