/*
 * Opens the page's pictures by starting BaseActivity with two extras: the detail's pictures under
 * "Pictures" and a new ActionItem of type 200002, with no action parameter, under "ActionItem".
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2407215.BaseActivity;
import cn.ralrotra.client2407215.view.WeShopDetailPageView;

public final class OpenPicturesClickListener implements View.OnClickListener 
{
	private WeShopDetailPageView pageView;
	
	public OpenPicturesClickListener(WeShopDetailPageView pageView)
	{
		this.pageView = pageView;
	}
	
	@Override
	public final void onClick(View v) {
		Intent i = new Intent(WeShopDetailPageView.getActivity(this.pageView), BaseActivity.class);
		i.putExtra("Pictures", WeShopDetailPageView.getDetail(this.pageView).pictures);
		ActionItem action = new ActionItem();
		action.type = 200002;
		i.putExtra("ActionItem", action);
		WeShopDetailPageView.getActivity(this.pageView).startActivity(i);
	}
}
