/*
 * Toggles a detail page's expand panel on click by starting a DetailExpandAnimTask, with the
 * panel's current height as the distance. Opening uses a step of 15 and closing a step of -22. On
 * API 11 and above the arrow is also rotated.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import cn.ralrotra.client2407215.view.WeShopDetailPageView;

public final class DetailExpandClickListener
  implements View.OnClickListener
{
  private WeShopDetailPageView view;

  public DetailExpandClickListener(WeShopDetailPageView paramWeShopDetailPageView)
  {
    this.view = paramWeShopDetailPageView;
  }

  @Override
  public final void onClick(View paramView)
  {
    // Clicks during a running animation are ignored. The task keeps the page marked as animating
    // until it ends, and only then flips the collapsed flag.
    if (!WeShopDetailPageView.isAnimating(this.view))
    {
      if (WeShopDetailPageView.isCollapsed(this.view).booleanValue())
      {
        // The panel is made visible before it moves, so the opening run can be seen. The task
        // hides it again only after a closing run.
        WeShopDetailPageView.getExpandPanel(this.view).setVisibility(0);
        if (Build.VERSION.SDK_INT >= 11)
          WeShopDetailPageView.getExpandArrow(this.view).setRotation(180.0F);
        new DetailExpandAnimTask(this.view).execute(new Integer[] { Integer.valueOf(Math.abs(WeShopDetailPageView.getExpandPanel(this.view).getHeight())), Integer.valueOf(15) });
      }
      else
      {
        if (Build.VERSION.SDK_INT >= 11)
          WeShopDetailPageView.getExpandArrow(this.view).setRotation(360.0F);
        new DetailExpandAnimTask(this.view).execute(new Integer[] { Integer.valueOf(Math.abs(WeShopDetailPageView.getExpandPanel(this.view).getHeight())), Integer.valueOf(-22) });
      }
    }
  }
}
