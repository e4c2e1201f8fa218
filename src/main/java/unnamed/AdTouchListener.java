/*
 * Closes the ad overlay on any touch: it cancels the scheduled hide, hides the layout and releases
 * the ad-show latch. Returning true consumes the event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2407215.PhoneGap;

final class AdTouchListener implements View.OnTouchListener {

    private AdLayoutRunnable owner;

    AdTouchListener(final AdLayoutRunnable owner1) {
        super();
        owner = owner1;
    }

    @Override
    public final boolean onTouch(final View v, final MotionEvent event) {
        owner.startup.phoneGap.handler
                .removeCallbacks(PhoneGap.getHideAdRunnable(owner.startup.phoneGap));
        owner.startup.phoneGap.adLayout
                .setVisibility(View.GONE);
        PhoneGap.getAdShowLatch().countDown();
        return true;
    }
}
