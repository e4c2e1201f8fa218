package unnamed;

/** Run by the menu's "Close" row. */
public interface MessageHistoryCloseCallback {
	void onClose();
}
