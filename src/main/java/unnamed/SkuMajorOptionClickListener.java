/*
 * Handles taps on the major SKU option buttons, which the page keeps as its "second" buttons. A
 * tap toggles the selection like a radio group and stores the chosen index on the page. Once both
 * the major option and the needed minor option are known, it looks up the SKU record. It then
 * shows that record's stock, caps the quantity picker at the stock, recomputes the total price and
 * stores the record's SKU id. CartAddRunnable later sends that SKU id.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2407215.R;
import cn.ralrotra.client2407215.component.MyBorderTextView;
import cn.ralrotra.client2407215.view.WeShopDetailPageView;

public final class SkuMajorOptionClickListener implements View.OnClickListener {
   private WeShopDetailPageView view;

   public SkuMajorOptionClickListener(WeShopDetailPageView view) {
      this.view = view;
   }

   @Override
   public final void onClick(View clicked) {
      MyBorderTextView button = (MyBorderTextView)clicked;
      // Tapping the checked button deselects it; any other tap selects the tapped button.
      if(button.isBorderChecked()) {
         button.setChecked(false);
         WeShopDetailPageView.setMajorIndex(this.view, -1);
         // Clearing the SKU id means a cart add sent now carries SkuId=-1.
         WeShopDetailPageView.setSkuId(this.view, -1L);
         WeShopDetailPageView.getStockText(this.view).setText("");
         button.invalidate();
         // With multiple SKU dimensions, all minor option buttons are re-enabled, because no major
         // choice restricts them any more.
         if(WeShopDetailPageView.getPageHolder(this.view).sku.multiSku) {
            MyBorderTextView[] buttons = WeShopDetailPageView.getFirstOptionButtons(this.view);
            for(MyBorderTextView option : buttons) {
               option.setEnabled(true);
            }
         }
      } else {
         // Every major button except the tapped one is unchecked, so at most one stays checked.
         for(int i = 0; i < WeShopDetailPageView.getSecondOptionButtons(this.view).length; ++i) {
            if(clicked != WeShopDetailPageView.getSecondOptionButtons(this.view)[i]) {
               WeShopDetailPageView.getSecondOptionButtons(this.view)[i].setChecked(false);
               WeShopDetailPageView.getSecondOptionButtons(this.view)[i].invalidate();
            } else {
               WeShopDetailPageView.getSecondOptionButtons(this.view)[i].setChecked(true);
               WeShopDetailPageView.setMajorIndex(this.view, i);
               WeShopDetailPageView.getSecondOptionButtons(this.view)[i].invalidate();
            }
         }
      }

      // With no major option selected, the else branch restores the base price, an upper limit of
      // 99999 and no SKU.
      if(WeShopDetailPageView.getMajorIndex(this.view) != -1) {
         // refreshMinorOptions runs before the lookup, so that the minor buttons reflect the new
         // major choice.
         if(WeShopDetailPageView.getPageHolder(this.view).sku.multiSku) {
            WeShopDetailPageView.refreshMinorOptions(this.view);
         }

         // When multiple dimensions exist but no minor option is chosen yet, nothing more happens,
         // and the stock, price and SKU id keep their earlier values.
         if(WeShopDetailPageView.getMinorIndex(this.view) != -1 || !WeShopDetailPageView.getPageHolder(this.view).sku.multiSku) {
            // records are stored row by row: major index * minor option count + minor index
            SkuRecord[] records = WeShopDetailPageView.getPageHolder(this.view).sku.records;
            // With 3 minor options, major 2 and minor 1, the index is 2 * 3 + 1 = 7. With a single
            // dimension and major 2, it is 2 * 1 + 0 = 2.
            int rowOffset = WeShopDetailPageView.getMajorIndex(this.view) * (WeShopDetailPageView.getPageHolder(this.view).sku.multiSku ? WeShopDetailPageView.getPageHolder(this.view).sku.minorOptions.size() : 1);
            int stock = records[(WeShopDetailPageView.getPageHolder(this.view).sku.multiSku ? WeShopDetailPageView.getMinorIndex(this.view) : 0) + rowOffset].stock;
            // The string resource's "#" placeholder is replaced by the stock number.
            WeShopDetailPageView.getStockText(this.view).setText(WeShopDetailPageView.getActivity(this.view).getString(R.string.sku_stock).replace("#", String.valueOf(stock)));
            // Capping the picker at the stock stops the user from choosing more than the record
            // holds.
            WeShopDetailPageView.getQuantityPicker(this.view).setMax(stock);
            WeShopDetailPageView pageView = this.view;
            SkuRecord[] priceRecords = WeShopDetailPageView.getPageHolder(this.view).sku.records;
            int priceRowOffset = WeShopDetailPageView.getMajorIndex(this.view) * (WeShopDetailPageView.getPageHolder(this.view).sku.multiSku ? WeShopDetailPageView.getPageHolder(this.view).sku.minorOptions.size() : 1);
            // The record's price is stored as text; a value that is not a number throws
            // NumberFormatException out of onClick.
            WeShopDetailPageView.setUnitPrice(pageView, Double.parseDouble(priceRecords[(WeShopDetailPageView.getPageHolder(this.view).sku.multiSku ? WeShopDetailPageView.getMinorIndex(this.view) : 0) + priceRowOffset].price));
            // A price of "12.5" with a quantity of 3 shows the currency symbol followed by
            // "37.50".
            WeShopDetailPageView.getTotalPriceText(this.view).setText(WeShopDetailPageView.getPageHolder(this.view).sku.priceInfo.currencySymbol + String.format("%.2f", new Object[]{Double.valueOf(WeShopDetailPageView.getUnitPrice(this.view) * WeShopDetailPageView.getQuantityPicker(this.view).getValue())}));
            WeShopDetailPageView skuPageView = this.view;
            SkuRecord[] idRecords = WeShopDetailPageView.getPageHolder(this.view).sku.records;
            int majorIndex = WeShopDetailPageView.getMajorIndex(this.view);
            int idRowOffset = (WeShopDetailPageView.getPageHolder(this.view).sku.multiSku ? WeShopDetailPageView.getPageHolder(this.view).sku.minorOptions.size() : 1) * majorIndex;
            // The SKU id is taken from the same record index that the stock and price used.
            WeShopDetailPageView.setSkuId(skuPageView, (long)idRecords[(WeShopDetailPageView.getPageHolder(this.view).sku.multiSku ? WeShopDetailPageView.getMinorIndex(this.view) : 0) + idRowOffset].id);
         }
      } else {
         // 99999 serves as the picker limit when no single SKU is known.
         WeShopDetailPageView.getQuantityPicker(this.view).setMax(99999);
         WeShopDetailPageView.setUnitPrice(this.view, Double.parseDouble(WeShopDetailPageView.getPageHolder(this.view).sku.priceInfo.basePrice));
         WeShopDetailPageView.getTotalPriceText(this.view).setText(WeShopDetailPageView.getPageHolder(this.view).sku.priceInfo.currencySymbol + String.format("%.2f", new Object[]{Double.valueOf(WeShopDetailPageView.getUnitPrice(this.view) * WeShopDetailPageView.getQuantityPicker(this.view).getValue())}));
         // The total shown here uses the base price times the current quantity.
         WeShopDetailPageView.setSkuId(this.view, -1L);
      }
   }
}
