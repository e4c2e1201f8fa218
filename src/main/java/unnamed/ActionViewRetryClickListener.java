/*
 * Retry button of the dialog built by ErrorDialogRunnable: it reaches the ActionView through the
 * two owner links, shows its progress dialog again and runs the view's retry runnable on a new
 * thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2407215.view.ActionView;

final class ActionViewRetryClickListener implements DialogInterface.OnClickListener
{
	private ErrorDialogRunnable owner;
	
	ActionViewRetryClickListener(ErrorDialogRunnable owner)
	{
		super();
		this.owner = owner;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		ActionView.getProgressDialog(owner.owner.actionView).show();
		new Thread(ActionView.getRetryRunnable(owner.owner.actionView)).start();
	}
}
