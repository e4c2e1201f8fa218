/*
 * Opens OptionListActivity from the adapter's "more" row. It passes isExtends as true and the main
 * state's hideAccount value as HideAccount.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2407215.OptionListActivity;
import cn.ralrotra.client2407215.main;

final class OptionListClickListener implements View.OnClickListener
{
	private ItemAdapter owner;
	
	OptionListClickListener(ItemAdapter owner)
	{
		super();
		this.owner = owner;
	}
	
	@Override
	public final void onClick(View view)
	{
		Intent intent = new Intent(owner.activity, OptionListActivity.class);
		intent.putExtra("isExtends", true);
		intent.putExtra("HideAccount", main.getState(owner.activity).hideAccount);
		owner.activity.startActivity(intent);
	}
}
