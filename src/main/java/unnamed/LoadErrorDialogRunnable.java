package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2407215.main;

/**
 * Reports a content load failure with the exception's message and offers a retry.
 */
public final class LoadErrorDialogRunnable implements Runnable
{
	final main activity;
	private Exception exception;
	
	public LoadErrorDialogRunnable(main activity, Exception exception)
	{
		this.activity = activity;
		this.exception = exception;
	}
	
	@Override
	public final void run()
	{
		new AlertDialog.Builder(activity)
			.setIcon(2130837672)
			.setTitle(2131165224)
			.setMessage(exception.getMessage())
			.setPositiveButton(2131165223, new RetryLoadClickListener(this))
			.setNegativeButton(2131165275, new LoadErrorCancelClickListener(this))
			.show();
	}
}
