/*
 * Reuses the detail page with a person loader. bind skips the parent's bind, so only the person
 * loader and the person callbacks are installed before the load starts. The static methods forward
 * to the parent's accessors under person-page names.
 */
package cn.ralrotra.client2407215.view;

import android.content.Context;

import cn.ralrotra.client2407215.BaseActivity;

import unnamed.ActionItem;
import unnamed.DetailResult;
import unnamed.PersonDetailLoader;
import unnamed.PersonDetailRefreshCallback;
import unnamed.PersonDetailReloadListener;

/**
 * A person's page (action 200009): the detail page of the person that the action names.
 */
public class PersonDetailPageView extends CommodityDetailPageView {

	public PersonDetailPageView(Context context) {
		super(context);
	}

	public void bind(BaseActivity activity, ActionItem item) {
		// Calling super.bind here would install the parent's loader and callbacks and start a
		// second load.
		init(activity, item, new PersonDetailLoader(this));
		activity.refreshHandler = new PersonDetailReloadListener(this);
		activity.moduleCallback = new PersonDetailRefreshCallback(this);
		restoreContent(this, activity);
	}

	/** Called on the loader's thread. */
	public static void showContent(PersonDetailPageView v, BaseActivity activity, String html) {
		v.setUI(activity, html);
	}

	/** Loads the person's page again. */
	public static void restoreContent(PersonDetailPageView v, BaseActivity activity) {
		// Shows the loading dialog and starts a new loader thread on each call.
		startLoading(v, activity);
	}

	public static BaseActivity getContext(PersonDetailPageView v) {
		return getActivity(v);
	}

	public static ActionItem getPersonData(PersonDetailPageView v) {
		return getActionItem(v);
	}

	public static DetailResult getLoadResult(PersonDetailPageView v) {
		return getDetailData(v);
	}

	public static void setResult(PersonDetailPageView v, DetailResult result) {
		setDetailData(v, result);
	}
}
