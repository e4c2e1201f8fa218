/*
 * Launches an action of type 200010 whose parameter is "&shopId=" followed by the shop's id, read
 * from the page detail at click time.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2407215.view.WeShopDetailPageView;

public final class ShopIdRequestClickListener implements View.OnClickListener 
{
	private WeShopDetailPageView pageView;
	
	public ShopIdRequestClickListener(WeShopDetailPageView pageView)
	{
		this.pageView = pageView;
	}
	
	@Override
	public final void onClick(View v) {
		ActionItem action = new ActionItem();
		action.type = 200010;
		action.actionParam = "&shopId=" + WeShopDetailPageView.getDetail(this.pageView).shop.shopId;
		ActionLauncher.launch(WeShopDetailPageView.getActivity(this.pageView), action, null);
	}
}
