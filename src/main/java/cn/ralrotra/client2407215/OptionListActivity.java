/*
 * Builds the "More" screen. onCreate reads two intent flags, sets the title and a progress dialog,
 * and adds an OptionListLayout that is given this activity. initOptions fills optionList with
 * OptionItem rows, each carrying its own number, and binds them through OptionListAdapter.
 * optionList is public and is assigned outside this class, so initOptions must run only after that
 * has happened.
 */
package cn.ralrotra.client2407215;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import unnamed.OptionItem;
import unnamed.OptionListAdapter;
import unnamed.OptionListLayout;

import java.util.ArrayList;

/**
 * The options list that home's "More" row opens: settings, account, update check, sharing, FAQ,
 * payment and logout. "HideAccount" leaves the account row out.
 */
public class OptionListActivity extends BaseActivity {
	public ListView optionList;
	public Handler handler = new Handler();
	/** With the account row left out, the rows after it keep their own icons. */
	public boolean shiftMenuIcons;
	public boolean isFromUserInfo;
	private ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		isFromUserInfo = getIntent().getBooleanExtra("isFromUserInfo", false);
		// A missing "HideAccount" extra reads as false, so the account row stays.
		shiftMenuIcons = getIntent().getBooleanExtra("HideAccount", false);
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage(getString(R.string.loading));
		initTitleBar(getString(R.string.menu_more), null);
		contentLayout.removeAllViews();
		contentLayout.addView(new OptionListLayout(this, this));
	}

	public static void initOptions(OptionListActivity activity) {
		ArrayList items = new ArrayList();
		items.add(new OptionItem(activity, activity.getString(R.string.option_settings), 2));
		// With the flag set there are six rows instead of seven. The numbers are not positions:
		// update is always 3, whether it sits second or third.
		if (!activity.shiftMenuIcons)
			items.add(new OptionItem(activity, activity.getString(R.string.manageaccount), 5));
		items.add(new OptionItem(activity, activity.getString(R.string.option_update), 3));
		items.add(new OptionItem(activity, activity.getString(R.string.option_share), 4));
		items.add(new OptionItem(activity, activity.getString(R.string.option_faq), 1));
		items.add(new OptionItem(activity, activity.getString(R.string.option_pay), 6));
		items.add(new OptionItem(activity, activity.getString(R.string.option_logout), 7));
		activity.optionList.setAdapter(new OptionListAdapter(activity, activity, items));
	}

	public static ProgressDialog getProgressDialog(OptionListActivity activity) {
		return activity.progressDialog;
	}
}
