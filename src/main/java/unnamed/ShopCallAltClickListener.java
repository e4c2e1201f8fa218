package unnamed;

import android.content.Context;
import android.view.View;

import cn.ralrotra.client2407215.view.WeShopDetailPageView;

public final class ShopCallAltClickListener implements View.OnClickListener 
{
	private WeShopDetailPageView pageView;
	
	public ShopCallAltClickListener(WeShopDetailPageView pageView)
	{
		this.pageView = pageView;
	}
	
	@Override
	public final void onClick(View v) {
		// Same call action as ShopCallClickListener. With no network the click does nothing.
		if (DensityUtil.isNetworkAvailable((Context)WeShopDetailPageView.getActivity(this.pageView)))
		{
			ActionLauncher.launch(WeShopDetailPageView.getActivity(this.pageView), WeShopDetailPageView.getDetail(this.pageView).shop.callAction, null);
		}
	}
}
