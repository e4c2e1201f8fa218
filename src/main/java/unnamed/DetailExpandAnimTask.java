package unnamed;

import android.os.AsyncTask;
import android.os.Process;

import cn.ralrotra.client2407215.view.WeShopDetailPageView;

/**
 * Moves the expand panel over a distance in small steps off the main thread. It then flips the
 * collapsed flag and clears the animating flag.
 */
public final class DetailExpandAnimTask extends AsyncTask
{
  private WeShopDetailPageView view;

  DetailExpandAnimTask(WeShopDetailPageView paramWeShopDetailPageView)
  {
    this.view = paramWeShopDetailPageView;
  }

  // Expects {distance, step}; a positive step ends with a short bounce back and forth.
  private Void animate(Integer... paramArrayOfInteger)
  {
    // Any other argument count moves nothing, but onPostExecute still flips the collapsed flag.
    if (paramArrayOfInteger.length == 2)
    {
      // The step count rounds up: distance 100 with step 15 gives 7 steps.
      int i = paramArrayOfInteger[0].intValue() / Math.abs(paramArrayOfInteger[1].intValue());
      if (paramArrayOfInteger[0].intValue() % Math.abs(paramArrayOfInteger[1].intValue()) != 0)
        i++;
      for (int j = 0; j < i; j++)
      {
        publishProgress(new Integer[] { paramArrayOfInteger[0], paramArrayOfInteger[1], Integer.valueOf(j + 1) });
        try
        {
          Thread.sleep(2L);
        }
        catch (InterruptedException localInterruptedException1)
        {
          localInterruptedException1.printStackTrace();
        }
      }
      if (paramArrayOfInteger[1].intValue() > 0)
      {
        // The bounce covers 10% of the distance in quarter steps. Distance 100 with step 15 gives
        // n 10 and quarter 3, so 4 steps back and then 4 forward. A step below 4 makes the quarter
        // 0 and divides by zero.
        int n = paramArrayOfInteger[0].intValue() * 10 / 100;
        int m = n / Math.abs(paramArrayOfInteger[1].intValue() / 4);
        if (n % Math.abs(paramArrayOfInteger[1].intValue() / 4) != 0)
          m++;
        for (int k = 0; k < m; k++)
        {
          // The backward half sleeps 20 ms per step and the forward half 10 ms.
          publishProgress(new Integer[] { Integer.valueOf(n), Integer.valueOf(-paramArrayOfInteger[1].intValue() / 4), Integer.valueOf(k + 1) });
          try
          {
            Thread.sleep(20L);
          }
          catch (InterruptedException localInterruptedException2)
          {
            localInterruptedException2.printStackTrace();
          }
        }
        for (int k = 0; k < m; k++)
        {
          publishProgress(new Integer[] { Integer.valueOf(n), Integer.valueOf(paramArrayOfInteger[1].intValue() / 4), Integer.valueOf(k + 1) });
          try
          {
            Thread.sleep(10L);
          }
          catch (InterruptedException localInterruptedException3)
          {
            localInterruptedException3.printStackTrace();
          }
        }
      }
    }
    return null;
  }

  @Override
  protected final Object doInBackground(Object[] paramArrayOfObject)
  {
    return animate((Integer[])paramArrayOfObject);
  }

  @Override
  protected final void onPostExecute(Object paramObject)
  {
    Void localVoid = (Void)paramObject;
    // The panel is hidden when the finished move was a collapse. The flag flips only after this
    // check.
    if (!WeShopDetailPageView.isCollapsed(this.view).booleanValue())
      WeShopDetailPageView.getExpandPanel(this.view).setVisibility(4);
    WeShopDetailPageView.setCollapsed(this.view, Boolean.valueOf(!WeShopDetailPageView.isCollapsed(this.view).booleanValue()));
    WeShopDetailPageView.setAnimating(this.view, false);
    super.onPostExecute(localVoid);
  }

  @Override
  protected final void onProgressUpdate(Object[] paramArrayOfObject)
  {
    Integer[] arrayOfInteger = (Integer[])paramArrayOfObject;
    // For distance 100, step 15 and the 7th update, i is 105 and j is -5, so the move is 15-5=10
    // and ends exactly at 100. A negative step gives a negative move.
    int i = arrayOfInteger[2].intValue() * Math.abs(arrayOfInteger[1].intValue());
    int j = arrayOfInteger[0].intValue() - i;
    // The last step only covers what is left of the distance.
    if (arrayOfInteger[1].intValue() < 0)
      i = j > 0 ? arrayOfInteger[1].intValue() : -(Math.abs(arrayOfInteger[1].intValue()) - Math.abs(j));
    else
      i = j > 0 ? arrayOfInteger[1].intValue() : Math.abs(arrayOfInteger[1].intValue()) - Math.abs(j);
    WeShopDetailPageView.offsetExpandPanel(this.view, i);
  }

  @Override
  protected final void onPreExecute()
  {
    WeShopDetailPageView.setAnimating(this.view, true);
    Process.setThreadPriority(-19);
    super.onPreExecute();
  }
}
