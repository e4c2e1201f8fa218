/*
 * Recomputes the shown total price when the quantity changes: the picker's current value times the
 * page's unit price, formatted to two decimals after the currency symbol. The passed argument is
 * not used. For example, 3 at 12.5 with $ gives $37.50.
 */
package unnamed;

import cn.ralrotra.client2407215.view.WeShopDetailPageView;

public final class QuantityChangeListener implements QuantityListener {
  private WeShopDetailPageView detailView;
  
  public QuantityChangeListener(WeShopDetailPageView nearShopDetailPageView2) {
    this.detailView = nearShopDetailPageView2;
  }
  
  @Override
  public final void onQuantityChanged(int paramInt) {
    WeShopDetailPageView.getTotalPriceText(this.detailView).setText(new StringBuilder().append(WeShopDetailPageView.getDetail(this.detailView).itemInfo.priceInfo.currencySymbol).append(String.format("%.2f", new Object[] { Double.valueOf(WeShopDetailPageView.getQuantityPicker(this.detailView).getValue() * WeShopDetailPageView.getUnitPrice(this.detailView)) })).toString());
  }
}
