package unnamed;

/**
 * A submitted form that opens no action: the server's message is shown.
 */
final class EmptyResultRunnable implements Runnable {
	private ActionRequestThread owner;
	private ReportInfo info;

	EmptyResultRunnable(ActionRequestThread owner, ReportInfo info) {
		this.owner = owner;
		this.info = info;
	}

	public final void run() {
		ActionLauncher.showError(owner.activity, info.status.message, info.status);
	}
}
