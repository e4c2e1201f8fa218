package unnamed;

import cn.ralrotra.client2407215.view.WeShopPersonalCenterView;

/**
 * Closes the progress dialog when a kid=4 load fails.
 */
final class PersonalCenterKid4Failure implements Runnable {
    private PersonalCenterKid4Task owner;

    PersonalCenterKid4Failure(PersonalCenterKid4Task owner) {
	this.owner = owner;
    }
    @Override
    public final void run() {
	WeShopPersonalCenterView.getProgressDialog(owner.view).dismiss();
    }
}
