/*
 * Runnable that passes the item, with the owning ActionRequestThread's activity and handler, to
 * ActionLauncher.launch.
 */
package unnamed;

final class ResultActionLaunchRunnable implements Runnable
{
    private ActionRequestThread owner;
	private ActionItem item;

    ResultActionLaunchRunnable(ActionRequestThread owner, ActionItem actionitem)
    {
        this.owner = owner;
		this.item = actionitem;
    }

    public final void run()
    {
        ActionLauncher.launch(owner.activity, item, owner.handler);
    }
}
