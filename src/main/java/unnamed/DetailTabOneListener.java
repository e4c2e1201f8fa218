/*
 * Handles a click by switching a detail page to tab 1 through its setTab. DetailTabTwoListener
 * does the same for tab 2.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2407215.view.WeShopDetailPageView;

public final class DetailTabOneListener
  implements View.OnClickListener
{
  private WeShopDetailPageView view;

  public DetailTabOneListener(WeShopDetailPageView paramWeShopDetailPageView)
  {
    this.view = paramWeShopDetailPageView;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.view.setTab(1);
  }
}
