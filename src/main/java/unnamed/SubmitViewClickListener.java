/*
 * Launches the action held by the submit view's order info through ActionLauncher in the view's
 * base activity, reading that action at click time.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2407215.view.WeShopOrderSubmitView;

public final class SubmitViewClickListener
	implements View.OnClickListener
{
	private WeShopOrderSubmitView view;

	public SubmitViewClickListener(WeShopOrderSubmitView paramWeShopOrderSubmitView)
	{
		this.view = paramWeShopOrderSubmitView;
	}

	@Override
	public final void onClick(View paramView)
	{
		ActionLauncher.launch(WeShopOrderSubmitView.getBaseActivity(this.view), WeShopOrderSubmitView.getOrderInfo(this.view).action, null);
	}
}
