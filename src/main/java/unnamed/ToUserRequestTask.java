/*
 * Opens a message session on a background thread, then shows it on the UI thread in one of three
 * ways chosen by mode. The loading dialog appears as soon as the task is built and is dismissed
 * before any outcome is handled. doInBackground turns any exception into null, so onPostExecute
 * handles every failure in one place. A null result shows a generic error, and an unsuccessful
 * status shows the server's message. The context is cast to Activity for errors and results, and
 * to BaseActivity in the embedded case.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.ralrotra.client2407215.BaseActivity;
import cn.ralrotra.client2407215.R;
import cn.ralrotra.client2407215.component.LayoutRelative;
import cn.ralrotra.client2407215.view.WeShopMessageHistroyListView;

/**
 * Opens the chat with the user of an action 240 behind a loading dialog. A negative mode embeds
 * the chat into the container; mode 0 starts an activity and mode 1 starts one for a result.
 */
public final class ToUserRequestTask extends AsyncTask {
	private Context context;
	private ActionItem request;
	private int mode;
	private InnerItem innerItem;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams;
	private LoadingDialog dialog;

	public ToUserRequestTask(Context context, ActionItem request, int mode, InnerItem innerItem, LayoutRelative container,
			RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.request = request;
		this.mode = mode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;
		// The dialog shows at construction, before execute is called, and stays up until
		// onPostExecute.
		this.dialog = LoadingDialog.create(context);
		this.dialog.show();
	}

	@Override
	protected final Object doInBackground(Object[] args) {
		try {
			return ApiClient.openMessageSession(context, request.actionParam);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	protected final void onPostExecute(Object object) {
		MessageSession session = (MessageSession) object;
		dialog.dismiss();
		if (session == null)
			ActionLauncher.showError((Activity) context, context.getString(R.string.error_unknow), null);
		else if (!session.status.success)
			ActionLauncher.showError((Activity) context, session.status.message, session.status);
		else if (mode < 0) {
			// For a negative mode, the chat list view is built with the given layout params and
			// added into the container. No activity is started.
			WeShopMessageHistroyListView view = new WeShopMessageHistroyListView(context);
			view.setLayoutParams(layoutParams);
			view.setData((BaseActivity) context, session);
			container.addView(view);
		} else {
			// For any other mode, the session travels to the target activity as the MessageSession
			// extra. Mode 0 starts it plainly, and every positive mode starts it for a result with
			// request code 60234.
			Intent intent = ActionLauncher.hostIntent(context, request, innerItem);
			intent.putExtra("MessageSession", session);
			if (mode == 0)
				context.startActivity(intent);
			else
				((Activity) context).startActivityForResult(intent, 60234);
		}
	}
}
