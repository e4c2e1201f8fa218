/*
 * Applies a loaded kid=4 page on the view's handler. It first removes entries whose action has no
 * data, then follows the same steps as the kid=3 update: page bookkeeping, last-page flag, dialog
 * dismissal, append or replace of the item list, and the empty-view toggle. Because filtering runs
 * first, the stored items, the adapter and the empty check see only entries with action data.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2407215.view.WeShopPersonalCenterView;

final class PersonalCenterKid4Update implements Runnable {
    private PersonalCenterKid4Task owner;
    private HomePage result;

    PersonalCenterKid4Update(PersonalCenterKid4Task owner, HomePage result) {
	this.owner = owner;
	this.result = result;
    }
    @Override
    public final void run() {
	// Drop items that have no action data
	for (int i = 0; i < result.items.size(); i++) {
	    if (((PersonalCenterItem) result.items.get(i)).action.data == null) {
		result.items.remove(i);
		// Stepping i back stops the next element from being skipped after the removal shifts it
		// down. For [null, null, x], index 0 is removed twice, then x at index 0 is kept.
		i--;
	    }
	}
	// Page index and count come from the reply. For example, 1 of 1 marks the last page, while 1
	// of 4 leaves more to load.
	WeShopPersonalCenterView.setKid4PageIndex(owner.view, result.pageInfo.pageIndex);
	WeShopPersonalCenterView.setKid4PageCount(owner.view, result.pageInfo.pageCount);
	if (WeShopPersonalCenterView.getKid4PageIndex(owner.view) == WeShopPersonalCenterView.getKid4PageCount(owner.view)) {
	    WeShopPersonalCenterView.getListView(owner.view).isLastPage = true;
	} else {
	    WeShopPersonalCenterView.getListView(owner.view).isLastPage = false;
	}
	WeShopPersonalCenterView.getProgressDialog(owner.view).dismiss();
	WeShopPersonalCenterView.setKid4Result(owner.view, result);
	if (WeShopPersonalCenterView.getKid4PageIndex(owner.view) > 1) {
	    WeShopPersonalCenterView.getKid4Items(owner.view).addAll(result.items);
	    WeShopPersonalCenterView.getKid4Adapter(owner.view).notifyDataSetChanged();
	} else {
	    WeShopPersonalCenterView.setKid4Items(owner.view, result.items);
	    if (WeShopPersonalCenterView.isRefreshing(owner.view) && WeShopPersonalCenterView.getKid4Adapter(owner.view) != null) {
		WeShopPersonalCenterView.getKid4Adapter(owner.view).items = result.items;
		WeShopPersonalCenterView.getKid4Adapter(owner.view).notifyDataSetChanged();
		WeShopPersonalCenterView.setRefreshing(owner.view, false);
	    } else {
		WeShopPersonalCenterView.setKid4Adapter(owner.view, new PersonalCenterAdapter(owner.view, WeShopPersonalCenterView.getActivity(owner.view), WeShopPersonalCenterView.getKid4Items(owner.view)));
		WeShopPersonalCenterView.getListView(owner.view).setAdapter(WeShopPersonalCenterView.getKid4Adapter(owner.view));
	    }   
	}
	// If every entry on a first page was filtered out, the list is empty and the empty view is
	// shown.
	if (WeShopPersonalCenterView.getKid4Items(owner.view).size() > 0) { 
	    WeShopPersonalCenterView.getEmptyView(owner.view).setVisibility(View.GONE);
	    WeShopPersonalCenterView.getListView(owner.view).setVisibility(View.VISIBLE); 
	} else {
	    WeShopPersonalCenterView.getEmptyView(owner.view).setVisibility(View.VISIBLE);
	    WeShopPersonalCenterView.getListView(owner.view).setVisibility(View.GONE);
	}
    }
}
