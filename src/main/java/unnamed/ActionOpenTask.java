/*
 * Loads a module page in the background for an action, then either opens it as a new activity or
 * embeds it in a given container. The constructor shows a loading dialog at once. doInBackground
 * fetches the page into the result field. onPostExecute then reads that field on the UI thread,
 * routes by mode, reports failures through ActionLauncher.showError and dismisses the dialog.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.ralrotra.client2407215.R;
import cn.ralrotra.client2407215.BaseActivity;
import cn.ralrotra.client2407215.component.LayoutRelative;
import cn.ralrotra.client2407215.view.ModulePageView;

public final class ActionOpenTask extends AsyncTask {
	private ModuleInfo result;
	private Intent intent;
	private Context context;
	private ActionItem action;
	/**
	 * Mode 0 starts the activity, 1 starts it for a result with request code 60234, and a negative
	 * value embeds the page in the container; a mode above 1 builds the intent but starts nothing.
	 */
	private int mode;
	private InnerItem innerItem;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams params;
	private String suffix;
	private LoadingDialog dialog;

	@Override
	protected final Object doInBackground(Object[] paramArrayOfParams) {
		return fetchResult();
	}

	@Override
	protected final void onPostExecute(Object object) {
		ModuleInfo moduleInfo = (ModuleInfo) object;

		// A null result means the fetch threw, with the exception only printed, or returned null;
		// both cases show the generic unknown-error message.
		if (result != null) {
			if (result.status.success) {
				if (mode >= 0) {
					intent = new Intent(context, BaseActivity.class);
					intent.putExtra("ModulePage", result);
					intent.putExtra("ActionItem", action);
					intent.putExtra("ZID", action.zid);
					intent.putExtra("ActionID", action.actionId);
					intent.putExtra("SourceID",
							action.sourceId);
					intent.putExtra("ActionParam", action.actionParam);
					intent.putExtra("InnerItem", innerItem);
					// Without keepHistory the new activity is flagged NO_HISTORY, so it drops out
					// of the back stack once the user leaves it.
					if (!action.keepHistory) {
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}
					if (mode == 0) {
						context.startActivity(intent);
					} else if (mode == 1) {
						((Activity) context).startActivityForResult(intent,
								60234);
					}
				} else {
					// a negative mode embeds the page into the container instead of opening an activity
					ModulePageView view = new ModulePageView(context);
					view.setLayoutParams(params);
					view.bind((BaseActivity) context, action, result);
					container.addView(view);
				}
			} else {
				ActionLauncher.showError((Activity) context,
						result.status.message, result.status);
			}
		} else {
			ActionLauncher.showError((Activity) context,
					context.getString(R.string.error_unknow), null);
		}
		// The dialog is dismissed on every branch, errors included, because the constructor always
		// showed it.
		dialog.dismiss();
		super.onPostExecute(moduleInfo);
	}

	/**
	 * Must be called on the UI thread, since it shows the loading dialog immediately.
	 */
	public ActionOpenTask(Context paramActivity, ActionItem paramActionItem,
			String paramString, int paramInt,
			InnerItem paramInnerItem, LayoutRelative paramLayoutRelative,
			RelativeLayout.LayoutParams paramLayoutParams) {
		context = paramActivity;
		action = paramActionItem;
		mode = paramInt;
		innerItem = paramInnerItem;
		container = paramLayoutRelative;
		params = paramLayoutParams;
		suffix = paramString;
		dialog = LoadingDialog.create(context);
		dialog.show();
	}

	/**
	 * The page is requested with the action's sourceId and its actionParam with the suffix
	 * appended, e.g. param "a=1" and suffix "&p=2" become "a=1&p=2".
	 */
	private ModuleInfo fetchResult() {
		try {
			result = ApiClient.fetchModulePage(context,
					action.sourceId, action.actionParam
							+ suffix);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
}
