/*
 * Handles a tap on the loaded ad image. When the loader holds at least one action, it launches the
 * first action, cancels the scheduled hide, hides the ad layout and releases the ad-show latch so
 * startup can go on.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2407215.PhoneGap;

final class AdClickListener implements View.OnClickListener {
    private AdImageLoader loader;

    AdClickListener(final AdImageLoader loader1) {
        super();
        loader = loader1;
    }

    @Override
    public final void onClick(final View v) {
        // With an empty action list the tap is ignored, and this path does not count the latch
        // down.
        if (loader.urls.size() > 0) {
            ActionLauncher.launch(loader.phoneGap,
                    (ActionItem) loader.urls.get(0), null);
            // Removing the posted hide runnable keeps the timed hide from running after the ad is
            // already gone.
            loader.phoneGap.handler.removeCallbacks(PhoneGap
                    .getHideAdRunnable(loader.phoneGap));
            loader.phoneGap.adLayout
                    .setVisibility(View.GONE);
            PhoneGap.getAdShowLatch().countDown();
        }
    }
}
