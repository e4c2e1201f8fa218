package unnamed;

import java.io.Serializable;

/**
 * Passed along with an action that opens inside a group: the group's tabs come from it.
 */
public class InnerItem implements Serializable {
	public boolean isGroup;
	public ActionGroup group;
	public ActionItem item;

	public InnerItem(boolean isGroup, ActionGroup group, ActionItem item) {
		this.isGroup = isGroup;
		this.group = group;
		this.item = item;
	}
}
