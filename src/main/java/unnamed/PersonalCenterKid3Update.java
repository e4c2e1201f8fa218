/*
 * Applies a loaded kid=3 page on the view's handler. It records the page index and count, sets the
 * last-page flag, dismisses the progress dialog, merges the items and toggles the list against the
 * empty view. Pages after the first are appended to the existing list and adapter. Page 1 replaces
 * the list, reusing the adapter only while a refresh is under way; otherwise it attaches a new
 * PersonalCenterAdapter.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2407215.view.WeShopPersonalCenterView;

final class PersonalCenterKid3Update implements Runnable {
    private PersonalCenterKid3Task owner;
    private HomePage result;

    PersonalCenterKid3Update(PersonalCenterKid3Task owner, HomePage result) {
	this.owner = owner;
	this.result = result;
    }
    @Override
    public final void run() {
	WeShopPersonalCenterView.setKid3PageIndex(owner.view, result.pageInfo.pageIndex);
	WeShopPersonalCenterView.setKid3PageCount(owner.view, result.pageInfo.pageCount);
	if (WeShopPersonalCenterView.getKid3PageIndex(owner.view) == WeShopPersonalCenterView.getKid3PageCount(owner.view)) {
	    WeShopPersonalCenterView.getListView(owner.view).isLastPage = true;
	} else {
	    WeShopPersonalCenterView.getListView(owner.view).isLastPage = false;
	}
	WeShopPersonalCenterView.getProgressDialog(owner.view).dismiss(); 
	WeShopPersonalCenterView.setKid3Result(owner.view, result);
	// Page 2 or later relies on the adapter built for page 1, because it calls
	// notifyDataSetChanged on it directly.
	if (WeShopPersonalCenterView.getKid3PageIndex(owner.view) > 1) {
	    WeShopPersonalCenterView.getKid3Items(owner.view).addAll(result.items);
	    WeShopPersonalCenterView.getKid3Adapter(owner.view).notifyDataSetChanged();
	} else {
	    WeShopPersonalCenterView.setKid3Items(owner.view, result.items);
	    // On this path the existing adapter is given the new list, and the refresh flag is cleared
	    // once that is done.
	    if (WeShopPersonalCenterView.isRefreshing(owner.view) && WeShopPersonalCenterView.getKid3Adapter(owner.view) != null) {
		WeShopPersonalCenterView.getKid3Adapter(owner.view).items = result.items;
		WeShopPersonalCenterView.getKid3Adapter(owner.view).notifyDataSetChanged();
		WeShopPersonalCenterView.setRefreshing(owner.view, false);
	    } else {
		WeShopPersonalCenterView.setKid3Adapter(owner.view, new PersonalCenterAdapter(owner.view, WeShopPersonalCenterView.getActivity(owner.view), WeShopPersonalCenterView.getKid3Items(owner.view)));
		WeShopPersonalCenterView.getListView(owner.view).setAdapter(WeShopPersonalCenterView.getKid3Adapter(owner.view));
	    }   
	}
	// Visibility follows the whole accumulated list, so an empty later page still leaves earlier
	// items shown.
	if (WeShopPersonalCenterView.getKid3Items(owner.view).size() > 0) {
	    WeShopPersonalCenterView.getListView(owner.view).setVisibility(View.VISIBLE);
	    WeShopPersonalCenterView.getEmptyView(owner.view).setVisibility(View.GONE); 
	} else {
	    WeShopPersonalCenterView.getListView(owner.view).setVisibility(View.GONE);
	    WeShopPersonalCenterView.getEmptyView(owner.view).setVisibility(View.VISIBLE);
	}
    }
}
