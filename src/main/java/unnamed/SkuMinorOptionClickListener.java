/*
 * Handles taps on the minor SKU option buttons, which the page keeps as its "first" buttons. It
 * toggles the selection like a radio group. When a minor option is chosen, it disables each major
 * button whose record for that minor option is null. If a major option is also chosen, it shows
 * that record's stock, price and SKU id. Clearing the minor choice restores the base price and
 * clears the SKU id.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2407215.R;
import cn.ralrotra.client2407215.component.MyBorderTextView;
import cn.ralrotra.client2407215.view.WeShopDetailPageView;

public final class SkuMinorOptionClickListener implements View.OnClickListener {
   private WeShopDetailPageView view;

   public SkuMinorOptionClickListener(WeShopDetailPageView view) {
      this.view = view;
   }

   @Override
   public final void onClick(View clicked) {
      int stock;
      MyBorderTextView button = (MyBorderTextView)clicked;
      int i;
      // Tapping the checked button clears the minor choice; any other tap selects the tapped
      // button.
      if(button.isBorderChecked()) {
         button.setChecked(false);
         WeShopDetailPageView.setMinorIndex(this.view, -1);
         WeShopDetailPageView.getStockText(this.view).setText("");
         button.invalidate();
         // Once the minor option is cleared, every major button is enabled again, because no minor
         // choice restricts them.
         MyBorderTextView[] buttons = WeShopDetailPageView.getSecondOptionButtons(this.view);
         int count = buttons.length;

         for(i = 0; i < count; ++i) {
            MyBorderTextView option = buttons[i];
            option.setEnabled(true);
         }
      } else {
         // All minor buttons other than the tapped one are unchecked, so at most one stays
         // checked.
         for(i = 0; i < WeShopDetailPageView.getFirstOptionButtons(this.view).length; ++i) {
            if(clicked != WeShopDetailPageView.getFirstOptionButtons(this.view)[i]) {
               WeShopDetailPageView.getFirstOptionButtons(this.view)[i].setChecked(false);
               WeShopDetailPageView.getFirstOptionButtons(this.view)[i].invalidate();
            } else {
               WeShopDetailPageView.getFirstOptionButtons(this.view)[i].setChecked(true);
               WeShopDetailPageView.setMinorIndex(this.view, i);
               WeShopDetailPageView.getFirstOptionButtons(this.view)[i].invalidate();
            }
         }
      }

      // Records are indexed here with minorOptions.size() and no single-dimension case.
      if(WeShopDetailPageView.getMinorIndex(this.view) != -1) {
         // disable the major options that have no record for the chosen minor option
         for(i = 0; i < WeShopDetailPageView.getPageHolder(this.view).sku.majorOptions.size(); ++i) {
            // With 2 minor options and minor index 1, major option 2 checks record 2 * 2 + 1 = 5.
            if(WeShopDetailPageView.getPageHolder(this.view).sku.records[i * WeShopDetailPageView.getPageHolder(this.view).sku.minorOptions.size() + WeShopDetailPageView.getMinorIndex(this.view)] == null) {
               WeShopDetailPageView.getSecondOptionButtons(this.view)[i].setEnabled(false);
            } else {
               WeShopDetailPageView.getSecondOptionButtons(this.view)[i].setEnabled(true);
            }
         }

         // Without a major choice, only the enabled state of the major buttons changes.
         if(WeShopDetailPageView.getMajorIndex(this.view) != -1) {
            // The same index formula is used for stock, price and SKU id below, so all three come
            // from the same record.
            stock = WeShopDetailPageView.getPageHolder(this.view).sku.records[WeShopDetailPageView.getMajorIndex(this.view) * WeShopDetailPageView.getPageHolder(this.view).sku.minorOptions.size() + WeShopDetailPageView.getMinorIndex(this.view)].stock;
            WeShopDetailPageView.getStockText(this.view).setText(WeShopDetailPageView.getActivity(this.view).getString(R.string.sku_stock).replace("#", String.valueOf(stock)));
            WeShopDetailPageView.getQuantityPicker(this.view).setMax(stock);
            // The record's price text must parse as a double, or onClick throws.
            WeShopDetailPageView.setUnitPrice(this.view, Double.parseDouble(WeShopDetailPageView.getPageHolder(this.view).sku.records[WeShopDetailPageView.getMajorIndex(this.view) * WeShopDetailPageView.getPageHolder(this.view).sku.minorOptions.size() + WeShopDetailPageView.getMinorIndex(this.view)].price));
            WeShopDetailPageView.getTotalPriceText(this.view).setText(WeShopDetailPageView.getPageHolder(this.view).sku.priceInfo.currencySymbol + String.format("%.2f", new Object[]{Double.valueOf(WeShopDetailPageView.getUnitPrice(this.view) * WeShopDetailPageView.getQuantityPicker(this.view).getValue())}));
            // The stored SKU id is what CartAddRunnable sends as SkuId.
            WeShopDetailPageView.setSkuId(this.view, (long)WeShopDetailPageView.getPageHolder(this.view).sku.records[WeShopDetailPageView.getMajorIndex(this.view) * WeShopDetailPageView.getPageHolder(this.view).sku.minorOptions.size() + WeShopDetailPageView.getMinorIndex(this.view)].id);
         }
      } else {
         // Reached whenever no minor option is selected, including right after a deselect. It sets
         // the limit to 99999, the base price and SKU id -1.
         WeShopDetailPageView.getQuantityPicker(this.view).setMax(99999);
         WeShopDetailPageView.setUnitPrice(this.view, Double.parseDouble(WeShopDetailPageView.getPageHolder(this.view).sku.priceInfo.basePrice));
         WeShopDetailPageView.getTotalPriceText(this.view).setText(WeShopDetailPageView.getPageHolder(this.view).sku.priceInfo.currencySymbol + String.format("%.2f", new Object[]{Double.valueOf(WeShopDetailPageView.getUnitPrice(this.view) * WeShopDetailPageView.getQuantityPicker(this.view).getValue())}));
         WeShopDetailPageView.setSkuId(this.view, -1L);
      }
   }
}
