/*
 * Posted by StartupRunnable between the ad-load wait and the ad-show wait; it runs
 * PhoneGap.initContent on the handler's thread.
 */
package unnamed;

import cn.ralrotra.client2407215.PhoneGap;

final class AdLoadRunnable implements Runnable {

    private StartupRunnable owner;

    AdLoadRunnable(final StartupRunnable owner1) {
        super();
        owner = owner1;
    }

    @Override
    public final void run() {
        PhoneGap.initContent(owner.phoneGap);
    }
}
