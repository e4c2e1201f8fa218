/*
 * Loads one page of kid=2 entries for the current item, 20 per page, starting from the view's
 * stored kid=2 page index. Unlike the kid=3 and kid=4 tasks, it records the returned page index,
 * page count and last-page flag here on the worker thread. It then posts PersonalCenterKid2Update.
 * A failed status or an exception posts PersonalCenterKid2Failure instead.
 */
package unnamed;

import cn.ralrotra.client2407215.view.WeShopPersonalCenterView;

public final class PersonalCenterKid2Task implements Runnable {
    final WeShopPersonalCenterView view; 
    
    public PersonalCenterKid2Task(WeShopPersonalCenterView view) {
        this.view = view;
    }
    
    @Override
    public final void run() {
	try {
	    String url = WeShopPersonalCenterView.getCurrentItem(this.view).url + "&kid=2";
	    
	    HomePage page = ApiClient.loadHomePage(WeShopPersonalCenterView.getActivity(view), url, WeShopPersonalCenterView.getKid2PageIndex(view), 20);
	    if (page.status.success) {
		WeShopPersonalCenterView.setKid2PageIndex(view, page.pageInfo.pageIndex);
		WeShopPersonalCenterView.setKid2PageCount(view, page.pageInfo.pageCount);
		// For example, page 3 of 3 marks the list as on its last page, while page 2 of 3 clears
		// the flag.
		if (WeShopPersonalCenterView.getKid2PageIndex(view) == WeShopPersonalCenterView.getKid2PageCount(view)) {
		    WeShopPersonalCenterView.getListView(view).isLastPage = true;
		} else {
		    WeShopPersonalCenterView.getListView(view).isLastPage = false;
		} 
		WeShopPersonalCenterView.getHandler(view).post(new PersonalCenterKid2Update(this, page));
	    } 
	    if (!page.status.success)
		WeShopPersonalCenterView.getHandler(view).post(new PersonalCenterKid2Failure(this));
	} catch (Exception e) {
	    WeShopPersonalCenterView.getHandler(view).post(new PersonalCenterKid2Failure(this));
	    e.printStackTrace();
	}
    }
}
