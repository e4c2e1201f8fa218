package unnamed;

/** Shows the queried package's logistics on the UI thread. */
final class LogisticUpdater implements Runnable {
	private LogisticQueryWorker worker;
	private LogisticInfo info;

	LogisticUpdater(LogisticQueryWorker worker, LogisticInfo info) {
		this.worker = worker;
		this.info = info;
	}

	public final void run() {
		this.worker.parent.logisticView.showInfo(this.info);
	}
}
