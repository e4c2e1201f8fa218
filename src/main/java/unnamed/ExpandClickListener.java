package unnamed;

import android.os.Build;
import android.view.View;

import cn.ralrotra.client2407215.view.WeShopDetailPageView;

/**
 * Opens the SKU panel if it is collapsed. Otherwise it adds the chosen SKU to the cart on a
 * worker thread.
 */
public final class ExpandClickListener implements View.OnClickListener {
   final WeShopDetailPageView view;

   public ExpandClickListener(WeShopDetailPageView view) {
      this.view = view;
   }

   @Override
   public final void onClick(View clicked) {
      if(WeShopDetailPageView.isCollapsed(this.view)) {
         WeShopDetailPageView.getExpandPanel(this.view).setVisibility(View.VISIBLE);
         // setRotation only exists from API 11, so older devices keep the arrow unrotated.
         if(Build.VERSION.SDK_INT >= 11) {
            WeShopDetailPageView.getExpandArrow(this.view).setRotation(180.0F);
         }

         (new DetailExpandAnimTask(this.view)).execute(new Integer[]{Integer.valueOf(Math.abs(WeShopDetailPageView.getExpandPanel(this.view).getHeight())), Integer.valueOf(15)});
      } else {
         // The loading dialog stays up until the worker thread finishes.
         WeShopDetailPageView.getProgressDialog(this.view).show();
         (new Thread(new CartAddRunnable(this))).start();
      }
   }
}
