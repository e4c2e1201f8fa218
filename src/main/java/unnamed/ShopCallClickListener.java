/*
 * Launches the shop's callAction when clicked, but only if DensityUtil reports the network
 * available; otherwise the click is ignored and no message is shown.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import cn.ralrotra.client2407215.view.WeShopDetailPageView;

public final class ShopCallClickListener implements View.OnClickListener 
{
	private WeShopDetailPageView pageView;
	
	public ShopCallClickListener(WeShopDetailPageView pageView)
	{
		this.pageView = pageView;
	}
	
	@Override
	public final void onClick(View v) {
		if (DensityUtil.isNetworkAvailable((Context)WeShopDetailPageView.getActivity(this.pageView)))
		{
			ActionLauncher.launch(WeShopDetailPageView.getActivity(this.pageView), WeShopDetailPageView.getDetail(this.pageView).shop.callAction, null);
		}
	}
}
