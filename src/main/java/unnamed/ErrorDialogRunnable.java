package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2407215.view.ActionView;

/**
 * Offers a retry or an exit after a load exception.
 */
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
		// If the dialog cannot be built or shown, the error is dropped and the view is not marked
		// ready.
		try
		{
			new AlertDialog.Builder(ActionView.getContext(owner.actionView))
				.setIcon(2130837672)
				.setTitle(2131165224)
				.setMessage(exception.getMessage())
				.setPositiveButton(2131165223, new ActionViewRetryClickListener(this))
				.setNegativeButton(2131165225, new FinishClickListener(this))
				.show();
			ActionView.setReady(owner.actionView, true);
		}
		catch (Exception ex) { }
	}
}
