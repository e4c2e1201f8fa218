/*
 * Checks the phone field and, only when it holds exactly 11 characters, requests a code on a new
 * thread and starts the 60-second button countdown.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import cn.ralrotra.client2407215.R;
import cn.ralrotra.client2407215.view.WeShopLoginView;

public final class SendCodeClickListener implements View.OnClickListener {
    final WeShopLoginView loginView;

    public SendCodeClickListener(WeShopLoginView loginView)
    {
        this.loginView = loginView;
    }

    public final void onClick(View paramView)
    {
        // Empty input gets its own message before the length check, so 0 characters and, for
        // example, 10 characters show different toasts.
        if (WeShopLoginView.getPhoneInput(this.loginView).getText().length() == 0)
            Toast.makeText(WeShopLoginView.getActivity(this.loginView), R.string.weshop_login_phone_empty, Toast.LENGTH_LONG).show();
        else if (WeShopLoginView.getPhoneInput(this.loginView).getText().length() != 11)
            Toast.makeText(WeShopLoginView.getActivity(this.loginView), R.string.weshop_login_phone_wrong, Toast.LENGTH_LONG).show();
        else
        {
            new Thread(new SendCodeWorker(this)).start();
            // on its own thread: the serial executor would hold every other task for the minute
            new CountdownTask(loginView).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Integer[] { 60 });
        }
    }
}
