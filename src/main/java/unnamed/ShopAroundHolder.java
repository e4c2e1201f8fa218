/*
 * Holds the label view of one ShopAroundAdapter row; the constructor argument is not kept.
 */
package unnamed;

import android.widget.TextView;

import cn.ralrotra.client2407215.view.WeShopAroundView;

public final class ShopAroundHolder {
  TextView label;
  
  public ShopAroundHolder(WeShopAroundView nearShopGroupView2) {}
}
