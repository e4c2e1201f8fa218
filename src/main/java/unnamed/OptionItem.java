/*
 * Pairs a menu label with the action number that OptionListAdapter uses to pick the row's click
 * listener.
 */
package unnamed;

import cn.ralrotra.client2407215.OptionListActivity;

/**
 * Option list item
 * 
 */
public final class OptionItem {
    String label = "";
    int action = 0;

    public OptionItem(OptionListActivity paramContext, String label,
			int action) {
		super();
		this.label = label;
		this.action = action;
	}

}
