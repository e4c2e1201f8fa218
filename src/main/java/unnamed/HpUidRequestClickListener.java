/*
 * Launches an action of type 200009 carrying "&hpUid=" plus the shop's own hpUid, built fresh on
 * each click from the page's current detail.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2407215.view.WeShopDetailPageView;

public final class HpUidRequestClickListener implements View.OnClickListener 
{
	private WeShopDetailPageView pageView;
	
	public HpUidRequestClickListener(WeShopDetailPageView pageView)
	{
		this.pageView = pageView;
	}
	
	@Override
	public final void onClick(View v) {
		ActionItem action = new ActionItem();
		action.type = 200009;
		action.actionParam = "&hpUid=" + WeShopDetailPageView.getDetail(this.pageView).shop.hpUid;
		ActionLauncher.launch(WeShopDetailPageView.getActivity(this.pageView), action, null);
	}
}
