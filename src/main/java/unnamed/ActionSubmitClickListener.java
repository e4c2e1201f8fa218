/*
 * On click, submits the form result's first action through ActionView.submitAction, using the host
 * activity and the actionParam of the view's own action item.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import cn.ralrotra.client2407215.view.ActionView;

public final class ActionSubmitClickListener implements OnClickListener {
	private ActionView view;
	private FormResult result;

	public ActionSubmitClickListener(ActionView view, FormResult result) {
		this.view = view;
		this.result = result;
	}

	@Override
	public final void onClick(View v) {
		// The result's actions list must hold at least one entry, or get(0) throws.
		ActionView.submitAction(view, ActionView.getHostActivity(view),
				(ActionItem) result.actions.get(0), ActionView.getActionItem(view).actionParam);
	}
}
