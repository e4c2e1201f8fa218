/*
 * Shows the exception from an ActionViewLoadTask in a dialog that uses the exception's message.
 * The dialog has a retry button (ActionViewRetryClickListener) and a close button
 * (FinishClickListener). It then marks the view ready. Any exception while building the dialog is
 * swallowed, and in that case the ready flag is not set.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2407215.R;
import cn.ralrotra.client2407215.view.ActionView;

final class ErrorDialogRunnable implements Runnable
{
	final ActionViewLoadTask owner;
	private Exception exception;
	
	ErrorDialogRunnable(ActionViewLoadTask owner, Exception exception)
	{
		super();
		this.owner = owner;
		this.exception = exception;
	}
	
	@Override
	public final void run()
	{
		try
		{
			new AlertDialog.Builder(ActionView.getContext(owner.actionView))
				.setIcon(R.drawable.dialog_icon)
				.setTitle(R.string.AppName)
				.setMessage(exception.getMessage())
				.setPositiveButton(R.string.retry, new ActionViewRetryClickListener(this))
				.setNegativeButton(R.string.common_dialog_close, new FinishClickListener(this))
				.show();
			ActionView.setReady(owner.actionView, true);
		}
		catch (Exception ex) { }
	}
}
