/*
 * Launches an action of type 200009 whose parameter is "&hpUid=" followed by the shop's
 * linkedHpUid, read from the page detail at click time.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2407215.view.WeShopDetailPageView;

public final class HpUidAltRequestClickListener implements View.OnClickListener 
{
	private WeShopDetailPageView pageView;
	
	public HpUidAltRequestClickListener(WeShopDetailPageView pageView)
	{
		this.pageView = pageView;
	}
	
	@Override
	public final void onClick(View v) {
		ActionItem action = new ActionItem();
		action.type = 200009;
		action.actionParam = "&hpUid=" + WeShopDetailPageView.getDetail(this.pageView).shop.linkedHpUid;
		ActionLauncher.launch(WeShopDetailPageView.getActivity(this.pageView), action, null);
	}
}
