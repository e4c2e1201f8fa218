package unnamed;

import android.app.Activity;
import android.content.Context;
import android.widget.RelativeLayout;

import cn.ralrotra.client2407215.component.LayoutRelative;

/**
 * Opens the screen of a filtered action (232, my orders) with its filter as the action param;
 * mode 0 starts it, mode 1 starts it for a result.
 */
public final class FilterRequestTask {
	private Context context;
	private ActionItem request;
	private int mode;
	private InnerItem innerItem;

	public FilterRequestTask(Context context, ActionItem request, int mode, InnerItem innerItem, LayoutRelative container,
			RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.request = request;
		this.mode = mode;
		this.innerItem = innerItem;
	}

	public final void execute() {
		if (mode == 1)
			((Activity) context).startActivityForResult(ActionLauncher.hostIntent(context, request, innerItem), 60234);
		else
			context.startActivity(ActionLauncher.hostIntent(context, request, innerItem));
	}
}
