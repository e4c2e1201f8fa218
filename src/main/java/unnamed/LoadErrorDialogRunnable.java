/*
 * Shows a content load failure for the main activity in a dialog with the exception's message. The
 * retry button restarts the content loader (RetryLoadClickListener), and the cancel button is
 * handled by LoadErrorCancelClickListener.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2407215.R;
import cn.ralrotra.client2407215.main;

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
			.setIcon(R.drawable.dialog_icon)
			.setTitle(R.string.AppName)
			.setMessage(exception.getMessage())
			.setPositiveButton(R.string.retry, new RetryLoadClickListener(this))
			.setNegativeButton(R.string.load_cancel, new LoadErrorCancelClickListener(this))
			.show();
	}
}
