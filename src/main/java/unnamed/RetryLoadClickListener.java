/*
 * Retry button of the main load error dialog: it logs the restart, sets the activity's loading
 * flag and runs the content loader again on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2407215.main;

final class RetryLoadClickListener implements DialogInterface.OnClickListener
{
	private LoadErrorDialogRunnable owner;
	
	RetryLoadClickListener(LoadErrorDialogRunnable owner)
	{
		super();
		this.owner = owner;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		ApiClient.log("loadContent Start 4");
		main.setLoadingContent(owner.activity, true);
		new Thread(main.getContentLoader(owner.activity)).start();
	}
}
