/*
 * Extends the detail page with an options menu whose items refresh the page, share its title and
 * original URL, or open the original URL through an ACTION_VIEW intent. setUI captures the
 * original URL from the detail data before the parent shows the page.
 */
package cn.ralrotra.client2407215.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Menu;
import android.view.MenuItem;

import cn.ralrotra.client2407215.BaseActivity;
import cn.ralrotra.client2407215.R;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ContentShowMenuHelper;

/**
 * A content page with an options menu: refresh, share, and the original page when it has one.
 */
public class ContentShowView extends CommodityDetailPageView {
	public Menu mMenu;
	public String OrgURL = "";

	public ContentShowView(Context context) {
		super(context);
	}

	public void bind(BaseActivity activity, ActionItem item) {
		super.bind(activity, item);
		activity.menuHelper = new ContentShowMenuHelper(this);
	}

	public void setUI(BaseActivity activity, String html) {
		// Runs on the loader's thread before the post, so detailData must already hold the detail.
		OrgURL = getDetailData(this).detail.orgUrl;
		super.setUI(activity, html);
	}

	public void reloadMenu(boolean hasOriginal) {
		// mMenu must be assigned before this is called; the ids 1, 2 and 3 are the ones
		// onMenuItemSelected checks.
		mMenu.clear();
		mMenu.add(0, 1, 0, R.string.menu_refresh);
		mMenu.add(0, 2, 0, R.string.content_share);
		if (hasOriginal)
			mMenu.add(0, 3, 0, R.string.content_original);
	}

	public boolean onMenuItemSelected(MenuItem item) {
		if (item.getItemId() == 1)
			startLoading(this, getActivity(this));
		else if (item.getItemId() == 2)
			ActionLauncher.share(getActivity(this), getDetailData(this).detail.title, OrgURL);
		else if (item.getItemId() == 3)
			getActivity(this).startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(OrgURL)));
		// Every item counts as handled, including ids that match none of the branches.
		return true;
	}
}
