/*
 * Reports a failed update check by passing the exception's message to
 * UpdateFailRunnable.showMessage. That call closes the progress dialog and shows the message in an
 * alert.
 */
package unnamed;

/** The check itself failed. */
final class UpdateErrorRunnable implements Runnable {
	private UpdateCheckRunnable owner;
	private Exception exception;

	UpdateErrorRunnable(UpdateCheckRunnable owner, Exception exception) {
		this.owner = owner;
		this.exception = exception;
	}

	@Override
	public final void run() {
		UpdateFailRunnable.showMessage(owner, exception.getMessage());
	}
}
