/*
 * Handles a click by switching a detail page to tab 2 through its setTab. DetailTabOneListener
 * does the same for tab 1.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2407215.view.WeShopDetailPageView;

public final class DetailTabTwoListener
  implements View.OnClickListener
{
  private WeShopDetailPageView view;

  public DetailTabTwoListener(WeShopDetailPageView paramWeShopDetailPageView)
  {
    this.view = paramWeShopDetailPageView;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.view.setTab(2);
  }
}
