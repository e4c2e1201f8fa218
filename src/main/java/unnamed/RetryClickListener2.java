package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2407215.view.ActionView;

/**
 * Shows the progress dialog again, since the failed load dismissed it, then reruns the load on a
 * fresh thread.
 */
final class RetryClickListener2 implements DialogInterface.OnClickListener
{
	private ErrorDialogRunnable owner;
	
	RetryClickListener2(ErrorDialogRunnable owner)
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
