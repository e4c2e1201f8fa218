/*
 * Loads the action for an ActionView. run() fetches it with ApiClient.loadAction from fields of
 * the view's current ActionItem, stores it with setResult, then dismisses the progress dialog. A
 * failed status is shown by posting a ResultPostRunnable to the view's handler. An exception posts
 * an ErrorDialogRunnable instead. On success the view shows its empty state and is marked ready.
 */
package unnamed;

import cn.ralrotra.client2407215.view.ActionView;

public final class ActionViewLoadTask implements Runnable
{
	final ActionView actionView;
	
	public ActionViewLoadTask(ActionView activity)
	{
		actionView = activity;
	}
	
	@Override
	public final void run()
	{
		try
		{
			ActionView.setResult(actionView, ApiClient.loadAction(
					ActionView.getContext(actionView),
					ActionView.getActionItem(actionView).zid,
					ActionView.getActionItem(actionView).actionId,
					ActionView.getActionItem(actionView).sourceId,
					ActionView.getActionItem(actionView).actionParam,
					ActionView.getActionItem(actionView),
					false));
			
			// The catch branch also dismisses the dialog, so the dialog is closed whether the load
			// succeeds or fails.
			ActionView.getProgressDialog(actionView).dismiss();
			
			if (!ActionView.getData(actionView).status.success)
			{
				LoadResult result = ActionView.getData(actionView).status;
				actionView.handler.post(new ResultPostRunnable(this, result));
			}
			else
			{
				ActionView.showEmpty(actionView);
				ActionView.setReady(actionView, true);
			}
		}
		catch (Exception e)
		{
			ActionView.getProgressDialog(actionView).dismiss();
			actionView.handler.post(new ErrorDialogRunnable(this, e));
		}
	}
}
