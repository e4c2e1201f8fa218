/*
 * Runs on the ActionView's handler to show a failed LoadResult through showResult, then marks the
 * view ready.
 */
package unnamed;

import cn.ralrotra.client2407215.view.ActionView;

final class ResultPostRunnable implements Runnable
{
	private LoadResult result;
	private ActionViewLoadTask owner;
	
	ResultPostRunnable(ActionViewLoadTask owner, LoadResult result)
	{
		super();
		this.owner = owner;
		this.result = result;
	}
	
	@Override
	public final void run()
	{
		owner.actionView.showResult(result);
		ActionView.setReady(owner.actionView, true);
	}
}
