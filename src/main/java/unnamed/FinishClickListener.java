/*
 * Close button of the ActionView error dialog: it follows the owner chain to the ActionView's
 * context and calls finish() on it.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2407215.view.ActionView;

final class FinishClickListener implements DialogInterface.OnClickListener
{
	private ErrorDialogRunnable owner;
	
	FinishClickListener(ErrorDialogRunnable owner)
	{
		super();
		this.owner = owner;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		ActionView.getContext(owner.owner.actionView).finish();
	}
}
