/*
 * Builds the full-screen ad overlay on the UI thread. It sets the root view, creates a centered
 * vertical layout with the configured background and, if configured, closes it on touch. For
 * action types 0 and 1 it adds an image view and starts AdImageLoader on the configured image URL.
 * For any other type no ad is built and the load latch is released at once, so StartupRunnable
 * stops waiting.
 */
package unnamed;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.ralrotra.client2407215.PhoneGap;

final class AdLayoutRunnable implements Runnable {

    /**
     * Exposed so that AdTouchListener can reach the PhoneGap instance through it.
     */
    final StartupRunnable startup;

    AdLayoutRunnable(final StartupRunnable startup1) {
        super();
        startup = startup1;
    }

    @Override
    public final void run() {
        startup.phoneGap.setContentView(PhoneGap.getRootView(startup.phoneGap));

        startup.phoneGap.adLayout = new LinearLayout(startup.phoneGap);
        startup.phoneGap.adLayout
                .setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.FILL_PARENT,
                        ViewGroup.LayoutParams.FILL_PARENT));
        startup.phoneGap.adLayout.setGravity(Gravity.CENTER);
        startup.phoneGap.adLayout.setOrientation(LinearLayout.VERTICAL);
        startup.phoneGap.adLayout
                .setBackgroundColor(startup.phoneGap.adConfig.backgroundColor);


        // With touchToClose, a touch anywhere on the overlay hides it through AdTouchListener.
        if (startup.phoneGap.adConfig.touchToClose) {
            startup.phoneGap.adLayout
                    .setOnTouchListener(new AdTouchListener(this));
        }

        // Types 0 and 1 both show an image; only type 0 makes it clickable, in
        // AdImageLoader.onPostExecute.
        switch (startup.phoneGap.adConfig.actionType) {
            case 0:
            case 1:
                startup.phoneGap.adImage = new ImageView(startup.phoneGap);
                startup.phoneGap.adImage
                        .setLayoutParams(new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT));
                startup.phoneGap.adLayout
                        .addView(startup.phoneGap.adImage);
                PhoneGap.getAdContainer(startup.phoneGap).addView(
                        startup.phoneGap.adLayout);

                // The PhoneGap activity serves as both owner and Context; the action list is
                // passed along so a click can launch its first entry.
                final AdImageLoader loader = new AdImageLoader(
                        startup.phoneGap,
                        startup.phoneGap,
                        startup.phoneGap.adImage,
                        startup.phoneGap.adConfig.actions);
                final String[] url = new String[] { startup.phoneGap.adConfig.imageUrl };
                loader.execute(url);

                break;
            default:
                // Without this countdown no loader would run to release the latch, and the startup
                // thread would stay blocked in await.
                PhoneGap.getAdLoadLatch().countDown();

        }
    }
}
