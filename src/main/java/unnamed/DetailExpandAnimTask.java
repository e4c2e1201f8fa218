/*
 * Animates a detail page's expand panel by moving it in fixed pixel steps. The background method
 * publishes step numbers with short sleeps between them. Each progress update runs on the UI
 * thread, turns its step number into an offset and applies it to the panel. The page is marked as
 * animating before the run; after it, the collapsed flag is flipped and the mark is cleared, which
 * lets DetailExpandClickListener accept the next click.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Process;
import android.view.View;

import cn.ralrotra.client2407215.view.WeShopDetailPageView;

public final class DetailExpandAnimTask extends AsyncTask
{
  private WeShopDetailPageView view;

  DetailExpandAnimTask(WeShopDetailPageView pageView)
  {
    this.view = pageView;
  }

  // Expects {distance, step}; a positive step ends with a short bounce back and forth.
  private Void animate(Integer... params)
  {
    if (params.length == 2)
    {
      // The step count is the ceiling of distance over step size. Distance 100 with step 15 gives
      // 6 full steps plus 1 for the remainder of 10, so 7 steps. A step of 0 throws
      // ArithmeticException.
      int i = params[0].intValue() / Math.abs(params[1].intValue());
      if (params[0].intValue() % Math.abs(params[1].intValue()) != 0)
        i++;
      for (int j = 0; j < i; j++)
      {
        publishProgress(new Integer[] { params[0], params[1], Integer.valueOf(j + 1) });
        try
        {
          Thread.sleep(2L);
        }
        catch (InterruptedException e)
        {
          e.printStackTrace();
        }
      }
      if (params[1].intValue() > 0)
      {
        // The bounce distance is 10% of the main distance in integer math, so a distance of 100
        // gives 10.
        int n = params[0].intValue() * 10 / 100;
        // Bounce steps are a quarter of the step size, so step 15 gives 3 and a 10-pixel bounce
        // takes 4 steps (3 full steps plus 1 for the remainder of 1). A positive step from 1 to 3
        // gives a quarter of 0, and the division throws.
        int m = n / Math.abs(params[1].intValue() / 4);
        if (n % Math.abs(params[1].intValue() / 4) != 0)
          m++;
        for (int k = 0; k < m; k++)
        {
          // The first half of the bounce moves against the main direction, sleeping 20 ms per
          // step. The second loop moves the same total back with 10 ms sleeps, so the panel ends
          // where the main run left it.
          publishProgress(new Integer[] { Integer.valueOf(n), Integer.valueOf(-params[1].intValue() / 4), Integer.valueOf(k + 1) });
          try
          {
            Thread.sleep(20L);
          }
          catch (InterruptedException e)
          {
            e.printStackTrace();
          }
        }
        for (int k = 0; k < m; k++)
        {
          publishProgress(new Integer[] { Integer.valueOf(n), Integer.valueOf(params[1].intValue() / 4), Integer.valueOf(k + 1) });
          try
          {
            Thread.sleep(10L);
          }
          catch (InterruptedException e)
          {
            e.printStackTrace();
          }
        }
      }
    }
    return null;
  }

  @Override
  protected final Object doInBackground(Object[] params)
  {
    // The varargs array is cast to Integer[], so execute must be called with an Integer array, as
    // DetailExpandClickListener does.
    return animate((Integer[])params);
  }

  @Override
  protected final void onPostExecute(Object result)
  {
    Void voidResult = (Void)result;
    // If the panel was expanded before this run, the run closed it, so it is hidden. The flag is
    // then flipped to match the new state.
    if (!WeShopDetailPageView.isCollapsed(this.view).booleanValue())
      WeShopDetailPageView.getExpandPanel(this.view).setVisibility(View.INVISIBLE);
    WeShopDetailPageView.setCollapsed(this.view, Boolean.valueOf(!WeShopDetailPageView.isCollapsed(this.view).booleanValue()));
    WeShopDetailPageView.setAnimating(this.view, false);
    super.onPostExecute(voidResult);
  }

  @Override
  protected final void onProgressUpdate(Object[] progress)
  {
    Integer[] values = (Integer[])progress;
    // These are the distance moved after this step and the distance still left. With distance 100,
    // step 15 and step number 7, that is 105 moved and -5 left.
    int i = values[2].intValue() * Math.abs(values[1].intValue());
    int j = values[0].intValue() - i;
    // The last step only covers what is left of the distance.
    if (values[1].intValue() < 0)
      i = j > 0 ? values[1].intValue() : -(Math.abs(values[1].intValue()) - Math.abs(j));
    else
      i = j > 0 ? values[1].intValue() : Math.abs(values[1].intValue()) - Math.abs(j);
    // In that example the last offset is 15 - 5 = 10, so the seven offsets add up to exactly 100.
    // With a step of -22 the offsets have the same sizes, negated.
    WeShopDetailPageView.offsetExpandPanel(this.view, i);
  }

  @Override
  protected final void onPreExecute()
  {
    WeShopDetailPageView.setAnimating(this.view, true);
    // Sets the calling thread's priority to -19, a raised priority on the Linux nice scale.
    // onPreExecute runs on the thread that called execute.
    Process.setThreadPriority(-19);
    super.onPreExecute();
  }
}
