/*
 * Either opens the collapsed expand panel or, once it is open, launches an action carrying the
 * selected SKU id and the picked count, but only for a logged-in user.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import cn.ralrotra.client2407215.view.WeShopDetailPageView;

public final class DetailToggleListener
  implements View.OnClickListener
{
  private WeShopDetailPageView pageView;

  public DetailToggleListener(WeShopDetailPageView detailPageView)
  {
    this.pageView = detailPageView;
  }

  @Override
  public final void onClick(View paramView)
  {
    if (WeShopDetailPageView.isCollapsed(this.pageView)) {
      WeShopDetailPageView.getExpandPanel(this.pageView).setVisibility(View.VISIBLE);
      // setRotation exists only from API 11, so the arrow stays unturned on older devices.
      if (Build.VERSION.SDK_INT >= 11) {
        WeShopDetailPageView.getExpandArrow(this.pageView).setRotation(180.0F);
      }
      // The task receives the panel's height as a non-negative number and 15 as its second value.
      new DetailExpandAnimTask(this.pageView).execute(new Integer[] { Integer.valueOf(Math.abs(WeShopDetailPageView.getExpandPanel(this.pageView).getHeight())), Integer.valueOf(15) });
    }
    else if (DensityUtil.checkLogin(WeShopDetailPageView.getActivity(this.pageView)))
    {
      // The action's own parameter string is extended: a base of "id=3" with SKU 12 and count 2
      // becomes "id=3&SkuID=12&BuyCount=2".
      String str = WeShopDetailPageView.getActionItem(this.pageView).actionParam + "&SkuID=" + WeShopDetailPageView.getSkuId(this.pageView) + "&BuyCount=" + WeShopDetailPageView.getQuantityPicker(this.pageView).getValue();
      ActionItem actionItem = new ActionItem();
      actionItem.type = 230;
      actionItem.actionParam = str;
      ActionLauncher.launch(WeShopDetailPageView.getActivity(this.pageView), actionItem, null);
    }
  }
}
