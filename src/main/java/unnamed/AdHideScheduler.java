/*
 * Runs on the handler and schedules the ad-hide runnable after the configured duration, so a shown
 * ad closes by itself.
 */
package unnamed;

import cn.ralrotra.client2407215.PhoneGap;

final class AdHideScheduler implements Runnable {

    private StartupRunnable owner;

    AdHideScheduler(final StartupRunnable owner1) {
        super();
        owner = owner1;
    }

    @Override
    public final void run() {
        // postDelayed takes milliseconds, so a duration of 3000 hides the ad after three seconds.
        owner.phoneGap.handler.postDelayed(

                PhoneGap.getHideAdRunnable(owner.phoneGap),
                owner.phoneGap.adConfig.duration);
    }
}
