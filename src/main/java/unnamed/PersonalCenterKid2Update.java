/*
 * Applies a loaded kid=2 page to the personal center screen: it closes the progress dialog, stores
 * the result, then appends to or replaces the item list, and finally shows either the list or the
 * empty view. All state is read and written through WeShopPersonalCenterView's static accessors.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2407215.view.WeShopPersonalCenterView;

/**
 * UI-thread handler for one kid=2 page; the task has already set the paging.
 */
final class PersonalCenterKid2Update implements Runnable {
    private PersonalCenterKid2Task owner;
    private HomePage result;

    PersonalCenterKid2Update(PersonalCenterKid2Task owner, HomePage result) {
	this.owner = owner;
	this.result = result;
    }
    @Override
    public final void run() {
	WeShopPersonalCenterView.getProgressDialog(owner.view).dismiss();
	WeShopPersonalCenterView.setKid2Result(owner.view, result);
	// A page index above 1 means a later page: its items are appended to the current list and the
	// existing adapter is told to redraw.
	if (WeShopPersonalCenterView.getKid2PageIndex(owner.view) > 1) {
	    WeShopPersonalCenterView.getKid2Items(owner.view).addAll(result.items);
	    WeShopPersonalCenterView.getKid2Adapter(owner.view).notifyDataSetChanged();
	} else {
	    WeShopPersonalCenterView.setKid2Items(owner.view, result.items);
	    // First page during a refresh with an adapter already set: the adapter is pointed at the
	    // new list in place and refreshing ends; otherwise a new adapter is built around the list
	    // just stored and attached to the list view.
	    if (WeShopPersonalCenterView.isRefreshing(owner.view) && WeShopPersonalCenterView.getKid2Adapter(owner.view) != null) {
		WeShopPersonalCenterView.getKid2Adapter(owner.view).items = result.items;
		WeShopPersonalCenterView.getKid2Adapter(owner.view).notifyDataSetChanged();
		WeShopPersonalCenterView.setRefreshing(owner.view, false);
	    } else {
		WeShopPersonalCenterView.setKid2Adapter(owner.view, new PersonalCenterAdapter(owner.view, WeShopPersonalCenterView.getActivity(owner.view), WeShopPersonalCenterView.getKid2Items(owner.view)));
		WeShopPersonalCenterView.getListView(owner.view).setAdapter(WeShopPersonalCenterView.getKid2Adapter(owner.view));
	    }
	}
	// Checked after either branch, so the empty view appears when even page one brings no items.
	if (WeShopPersonalCenterView.getKid2Items(owner.view).size() > 0) {
	    WeShopPersonalCenterView.getListView(owner.view).setVisibility(View.VISIBLE);
	    WeShopPersonalCenterView.getEmptyView(owner.view).setVisibility(View.GONE);
	} else {
	    WeShopPersonalCenterView.getListView(owner.view).setVisibility(View.GONE);
	    WeShopPersonalCenterView.getEmptyView(owner.view).setVisibility(View.VISIBLE);
	}
    }
}
