package unnamed;

import cn.ralrotra.client2407215.view.WeShopPersonalCenterView;

/**
 * Closes the progress dialog when a kid=3 load fails.
 */
final class PersonalCenterKid3Failure implements Runnable {
    private PersonalCenterKid3Task owner;

    PersonalCenterKid3Failure(PersonalCenterKid3Task owner) {
	this.owner = owner;
    }
    @Override
    public final void run() {
	WeShopPersonalCenterView.getProgressDialog(owner.view).dismiss();   
    }
}
