/*
 * Runs the personal center view's static loadData for the held view, on whichever thread or
 * handler executes this runnable.
 */
package unnamed;

import cn.ralrotra.client2407215.view.WeShopPersonalCenterView;

public final class PersonalCenterRefreshTask implements Runnable {
    private WeShopPersonalCenterView view;

    public PersonalCenterRefreshTask(WeShopPersonalCenterView view) {
	this.view = view;
    }
    @Override
    public final void run() {
	WeShopPersonalCenterView.loadData(view);
    }
}
