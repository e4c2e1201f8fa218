package unnamed;

/**
 * Tries the automatic registration again after the server refused it.
 */
final class RegisterRetryRunnable implements Runnable {
	private RegisterTask task;

	RegisterRetryRunnable(RegisterTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
		new RegisterTask(task.context).execute();
	}
}
