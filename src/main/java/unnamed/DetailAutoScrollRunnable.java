/*
 * Runs a background loop that steps a detail page's picture gallery forward and back. The scroll
 * direction and scroll flag are read and written through the page's static accessors, so they are
 * state shared with the page's own code. The loop sleeps between steps, so it needs its own
 * thread.
 */
package unnamed;

import cn.ralrotra.client2407215.view.WeShopDetailPageView;

/**
 * The loop ends when the page's screen closes, or when the thread is interrupted.
 */
public final class DetailAutoScrollRunnable
  implements Runnable
{
  private WeShopDetailPageView view;

  public DetailAutoScrollRunnable(WeShopDetailPageView paramWeShopDetailPageView)
  {
    this.view = paramWeShopDetailPageView;
  }

  @Override
  public final void run()
  {
    // Scrolls the gallery every 3 seconds and reverses direction at either end.
    while (!WeShopDetailPageView.getActivity(this.view).isFinishing())
    {
      try
      {
        Thread.sleep(3000L);
      }
      catch (InterruptedException localInterruptedException)
      {
        return;
      }
      // The position is read before the step, so each end check uses where the gallery was, not
      // where it lands.
      int i = WeShopDetailPageView.getGallery(this.view).getSelectedItemPosition();
      WeShopDetailPageView.setScrollFlag(this.view, false);
      if (WeShopDetailPageView.isScrollBackward(this.view))
      {
        WeShopDetailPageView.getGallery(this.view).showPrevious();
        // Once the position read before a backward step is 0 or less, the direction flips, so the
        // next tick calls showNext.
        if (i <= 0)
          WeShopDetailPageView.setScrollBackward(this.view, WeShopDetailPageView.isScrollBackward(this.view) ^ true);
        continue;
      }
      WeShopDetailPageView.getGallery(this.view).showNext();
      // With 5 pictures the direction flips once the position read before a forward step is 4 or
      // more. With no pictures the limit is -1, so every forward tick flips it.
      if (i >= WeShopDetailPageView.getDetail(this.view).album.pictures.size() - 1)
        WeShopDetailPageView.setScrollBackward(this.view, WeShopDetailPageView.isScrollBackward(this.view) ^ true);
    }
  }
}
