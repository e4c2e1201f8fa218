/*
 * Fades the ad layout out over one second, marks it gone and releases the ad-show latch.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.ralrotra.client2407215.PhoneGap;

public final class AdFadeOutRunnable implements Runnable {

	private PhoneGap phoneGap;
	
	public AdFadeOutRunnable(PhoneGap phoneGap1){
		phoneGap = phoneGap1;
	}
	
	@Override
	public final void run() {

            final AlphaAnimation animation = new AlphaAnimation(1, 0);
            animation.setDuration(1000);

            phoneGap.adLayout.startAnimation(animation);
            phoneGap.adLayout.setVisibility(View.GONE);
            // This countdown lets StartupRunnable leave its wait on the show latch and post the
            // URL load.
            PhoneGap.getAdShowLatch().countDown();
       
       
    }

}
