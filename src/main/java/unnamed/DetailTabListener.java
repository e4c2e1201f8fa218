/*
 * Switches the detail page to tab 0 on any click, whichever view the listener is attached to.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2407215.view.WeShopDetailPageView;

public final class DetailTabListener
  implements View.OnClickListener
{
  private WeShopDetailPageView pageView;

  public DetailTabListener(WeShopDetailPageView detailPageView)
  {
    this.pageView = detailPageView;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.pageView.setTab(0);
  }
}
