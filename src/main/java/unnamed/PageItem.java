package unnamed;

/**
 * What a list asks the server for: the action that names the list, and the picture that a thumb
 * tap asks about (0 for none).
 */
public class PageItem {
	public ActionItem action;
	public long targetId;

	public PageItem(ActionItem action) {
		this.action = action;
	}
}
