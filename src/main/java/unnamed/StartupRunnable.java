/*
 * Runs the startup sequence using two latches shared through PhoneGap. It blocks on latches that
 * are released by runnables it posts to the handler, so it must not run on the handler's thread.
 * First it decides whether the ad interval has passed and posts AdLayoutRunnable or releases the
 * load latch. After the load wait it either schedules the ad hide and records the show time, or
 * releases the show latch. It then posts AdLoadRunnable, waits on the show latch and finally posts
 * UrlLoadRunnable.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cn.ralrotra.client2407215.PhoneGap;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class StartupRunnable implements Runnable {

    final PhoneGap phoneGap;

    public StartupRunnable(final PhoneGap phoneGap1) {
        super();
        phoneGap = phoneGap1;
    }

    @Override
    public final void run() {
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        final Date now = new Date();
        final SharedPreferences phoneGapSettings = phoneGap.getSharedPreferences(
                "login", Context.MODE_PRIVATE);

        PhoneGap.setPrefs(phoneGap, new PrefsStore(phoneGapSettings));
        try {
            if (phoneGap.adConfig != null) {
                final Date lastTs = sdf.parse(PhoneGap.getPrefs(phoneGap)
                        .getString("LastAdvPopupDate", "1900-01-01 00:00:00"));
                // The interval is in minutes. A last show at 10:00:00 with interval 30 gives
                // 10:30:00, and the ad shows only when now is after that.
                lastTs.setTime(lastTs.getTime() + 1000 * 60
                        * phoneGap.adConfig.interval);
                if (lastTs.before(now)) {
                    // interval passed, show ad
                    phoneGap.handler.post(new AdLayoutRunnable(this));
                } else {
                    // don't show ad before thresold minutes reached
                    PhoneGap.getAdLoadLatch().countDown();
                }
            } else {
                // no ad config, don't show ad
                PhoneGap.getAdLoadLatch().countDown();
            }
            // wait here until release
            PhoneGap.getAdLoadLatch().await();
            // Only AdImageLoader sets this flag, and only after a bitmap loads.
            if (PhoneGap.isAdLoaded(phoneGap)) {
                phoneGap.handler.post(new AdHideScheduler(this));
                // The timestamp is saved only when an ad loaded, so a failed load does not restart
                // the interval.
                PhoneGap.getPrefs(phoneGap).putString("LastAdvPopupDate",
                        sdf.format(now));
            } else {
                // no ad shown, nothing to wait for
                PhoneGap.getAdShowLatch().countDown();
            }
            // initContent is posted between the two waits, so it runs while the ad may still be on
            // screen.
            phoneGap.handler.post(new AdLoadRunnable(this));
            // wait here until release
            PhoneGap.getAdShowLatch().await();
            // The URL load waits until the ad has been closed by a click, a touch or the timer, or
            // was skipped.
            phoneGap.handler.post(new UrlLoadRunnable(this));

        } catch (final Exception e) {
            // An exception, such as an unparsable stored date or an interrupted wait, skips every
            // remaining step, including the URL load.
            e.printStackTrace();

        }
    }
}
