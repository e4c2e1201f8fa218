/*
 * Whenever it is run, it clears the application's initializing flag through
 * MyApplication.setInitializing(false), and it holds no other state.
 */
package unnamed;

import cn.ralrotra.client2407215.MyApplication;

public final class ApplicationInitRunnable implements Runnable {
    private MyApplication application;

    public ApplicationInitRunnable(MyApplication application) {
        super();
        this.application = application;
    }

    public void run() {
        MyApplication.setInitializing(application, false);
    }
}
