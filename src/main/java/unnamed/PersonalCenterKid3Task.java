/*
 * Loads one page of kid=3 entries for the current item, 20 per page, from the stored kid=3 page
 * index. Success posts PersonalCenterKid3Update, which does all the page bookkeeping on the
 * handler. A failed status or any exception posts PersonalCenterKid3Failure, which only dismisses
 * the progress dialog.
 */
package unnamed;

import cn.ralrotra.client2407215.view.WeShopPersonalCenterView;

public final class PersonalCenterKid3Task implements Runnable {
    final WeShopPersonalCenterView view; 
    
    public PersonalCenterKid3Task(WeShopPersonalCenterView view) {
        this.view = view;
    }
    
    @Override
    public final void run() {
	try {
	    String url = WeShopPersonalCenterView.getCurrentItem(this.view).url + "&kid=3";
	    HomePage page = ApiClient.loadHomePage(WeShopPersonalCenterView.getActivity(view), url, WeShopPersonalCenterView.getKid3PageIndex(view), 20);
	    if (page.status.success) {
		WeShopPersonalCenterView.getHandler(view).post(new PersonalCenterKid3Update(this, page));
	    } 
	    if (!page.status.success)
		WeShopPersonalCenterView.getHandler(view).post(new PersonalCenterKid3Failure(this));
	} catch (Exception e) {
	    WeShopPersonalCenterView.getHandler(view).post(new PersonalCenterKid3Failure(this));
	    e.printStackTrace();
	}
    }
}
