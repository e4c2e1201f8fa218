package unnamed;

import cn.ralrotra.client2407215.view.WeShopPersonalCenterView;

/**
 * Closes the progress dialog when a kid=2 load fails.
 */
final class PersonalCenterKid2Failure implements Runnable {
    private PersonalCenterKid2Task owner;

    PersonalCenterKid2Failure(PersonalCenterKid2Task owner) {
	this.owner = owner;
    }
    @Override
    public final void run() {
	WeShopPersonalCenterView.getProgressDialog(owner.view).dismiss();
    }
}
