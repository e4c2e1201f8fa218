package unnamed;

final class UpdateTask2 implements Runnable
{
    private ActionRequestThread owner;
	private ActionItem item;

    UpdateTask2(ActionRequestThread owner, ActionItem actionitem)
    {
        this.owner = owner;
		this.item = actionitem;
    }

    public final void run()
    {
        ActionLauncher.launch(owner.activity, item, owner.handler);
    }
}
