/*
 * Disables the send-code button, then counts down in the background, publishing one value per
 * second from the given start down to zero and rewriting the button text each tick. At the end it
 * re-enables the button and restores its send label. Starting from 60, the button reads 60, 59, …
 * 0, which is 61 ticks, before it resets.
 */
package unnamed;

import android.os.AsyncTask;

import cn.ralrotra.client2407215.R;
import cn.ralrotra.client2407215.view.WeShopLoginView;

public final class CountdownTask extends AsyncTask {
    private WeShopLoginView loginView;

    CountdownTask(WeShopLoginView loginView)
    {
        this.loginView = loginView;
    }

    protected final Object doInBackground(Object[] params)
    {
        return countdown((Integer[])params);
    }

    protected final void onPostExecute(Object paramObject)
    {
        WeShopLoginView.getSendCodeButton(this.loginView).setEnabled(true);
        WeShopLoginView.getSendCodeButton(this.loginView).setText(R.string.weshop_login_send);
    }

    protected final void onProgressUpdate(Object[] progress)
    {
        Integer[] values = (Integer[])progress;
        // "#" in the template stands for the remaining seconds
        WeShopLoginView.getSendCodeButton(this.loginView).setText(WeShopLoginView.getActivity(this.loginView).getString(R.string.weshop_login_countdown).replace("#", String.valueOf(values[0])));
    }

    protected final void onPreExecute()
    {
        WeShopLoginView.getSendCodeButton(this.loginView).setEnabled(false);
    }

    /**
     * The sleep follows every publish, including the one for 0. An interrupt only prints the stack
     * and moves on to the next value; it does not end the loop.
     */
    private Void countdown(Integer[] params)
    {
        for (int i = params[0].intValue(); i >= 0; i--)
        {
            publishProgress(new Integer[] { Integer.valueOf(i) });
            try
            {
                Thread.sleep(1000L);
            }
            catch (InterruptedException e)
            {
                e.printStackTrace();
            }
        }
        return null;
    }
}
