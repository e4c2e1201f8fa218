package unnamed;

import android.os.AsyncTask;

import cn.ralrotra.client2407215.R;
import cn.ralrotra.client2407215.view.WeShopLoginView;

/**
 * Keeps the send-code button disabled while counting down, shows the remaining seconds, then
 * re-enables it with its normal label.
 */
public final class CountdownTask extends AsyncTask {
    private WeShopLoginView loginView;

    CountdownTask(WeShopLoginView loginView)
    {
        this.loginView = loginView;
    }

    protected final Object doInBackground(Object[] paramArrayOfObject)
    {
        return countdown((Integer[])paramArrayOfObject);
    }

    protected final void onPostExecute(Object paramObject)
    {
        WeShopLoginView.getSendCodeButton(this.loginView).setEnabled(true);
        WeShopLoginView.getSendCodeButton(this.loginView).setText(R.string.weshop_login_send);
    }

    protected final void onProgressUpdate(Object[] paramArrayOfObject)
    {
        Integer[] arrayOfInteger = (Integer[])paramArrayOfObject;
        // "#" in the template stands for the remaining seconds
        WeShopLoginView.getSendCodeButton(this.loginView).setText(WeShopLoginView.getActivity(this.loginView).getString(R.string.weshop_login_countdown).replace("#", String.valueOf(arrayOfInteger[0])));
    }

    protected final void onPreExecute()
    {
        WeShopLoginView.getSendCodeButton(this.loginView).setEnabled(false);
    }

    private Void countdown(Integer[] paramArrayOfInteger)
    {
        // Counts from the start value down to 0 inclusive with one second per step. A start of 60
        // gives 61 updates, about 61 seconds.
        for (int i = paramArrayOfInteger[0].intValue(); i >= 0; i--)
        {
            publishProgress(new Integer[] { Integer.valueOf(i) });
            try
            {
                Thread.sleep(1000L);
            }
            catch (InterruptedException localInterruptedException)
            {
                // An interrupted sleep is only printed, and the loop continues with the next
                // second.
                localInterruptedException.printStackTrace();
            }
        }
        return null;
    }
}
