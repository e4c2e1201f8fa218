/*
 * Hides the keyboard using the code field's window token, then starts LoginWorker on a new thread,
 * so the network login does not block the click handler.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2407215.view.WeShopLoginView;

public final class PhoneLoginClickListener implements View.OnClickListener {
    final WeShopLoginView loginView;

    public PhoneLoginClickListener(WeShopLoginView loginView)
    {
        this.loginView = loginView;
    }

    public final void onClick(View paramView)
    {
        WeShopLoginView.getInputManager(this.loginView).hideSoftInputFromWindow(WeShopLoginView.getCodeInput(this.loginView).getWindowToken(), 0);
        new Thread(new LoginWorker(this)).start();
    }
}
