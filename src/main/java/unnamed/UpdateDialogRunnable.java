/*
 * Shows a notice dialog for the main activity with the given message. The last id, the check date
 * and the url are kept in fields for UpdateOpenClickListener, which saves them and opens the url.
 * An empty url means there is nothing to open, so the buttons read ok and close instead of open
 * and cancel.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2407215.R;
import cn.ralrotra.client2407215.main;

public final class UpdateDialogRunnable implements Runnable
{
	final main activity;
	final String lastId;
	final String lastCheckDate;
	private String message;
	final String url;
	
	public UpdateDialogRunnable(main activity, String url, String message, String lastId, String lastCheckDate)
	{
		this.activity = activity;
		this.url = url;
		this.message = message;
		this.lastId = lastId;
		this.lastCheckDate = lastCheckDate;
	}
	
	@Override
	public final void run()
	{
		String open = activity.getString(R.string.notice_open);
		String cancel = activity.getString(R.string.notice_cancel);
		
		if (url.equals(""))
		{
			open = activity.getString(R.string.notice_ok);
			cancel = activity.getString(R.string.notice_close);
		}
		
		new AlertDialog.Builder(activity)
			.setIcon(R.drawable.dialog_icon)
			.setTitle(R.string.notice_title)
			.setMessage(message)
			.setPositiveButton(open, new UpdateOpenClickListener(this))
			.setNegativeButton(cancel, new UpdateCancelClickListener(this))
			.show();
	}
}
