/*
 * Final startup step, posted once the ad-show latch opens: it reads the "url" extra from the
 * launching intent and opens it through PhoneGap.openUrl, passing null if the extra is absent.
 */
package unnamed;

import cn.ralrotra.client2407215.PhoneGap;

final class UrlLoadRunnable implements Runnable {

    private StartupRunnable owner;

    UrlLoadRunnable(final StartupRunnable owner1) {
        super();
        owner = owner1;
    }

    @Override
    public final void run() {
        final String url = owner.phoneGap.getIntent().getStringExtra("url");
        PhoneGap.openUrl(owner.phoneGap, url);
    }


}
