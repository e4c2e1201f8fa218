/*
 * Handles a click on the finish page by opening the main activity from the page's activity, with
 * two launch flags set on the intent.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2407215.main;
import cn.ralrotra.client2407215.view.WeShopFinishView;

public final class BackToMainClickListener implements View.OnClickListener {
   private WeShopFinishView view;

   public BackToMainClickListener(WeShopFinishView view) {
      this.view = view;
   }

   @Override
   public final void onClick(View clicked) {
      Intent intent = new Intent(WeShopFinishView.getActivity(this.view), main.class);
      // setFlags replaces any flags on the intent, and addFlags then ORs in the second one, so
      // both values are set when the activity starts.
      intent.setFlags(67108864);
      intent.addFlags(536870912);
      WeShopFinishView.getActivity(this.view).startActivity(intent);
   }
}
