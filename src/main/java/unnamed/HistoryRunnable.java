package unnamed;

/**
 * Loads the loader's chat page on the thread that runs it.
 */
final class HistoryRunnable implements Runnable {
	private HistoryLoader loader;

	HistoryRunnable(HistoryLoader loader) {
		this.loader = loader;
	}

	@Override
	public final void run() {
		new MessageHistoryLoadTask(loader.listView).run();
	}
}
