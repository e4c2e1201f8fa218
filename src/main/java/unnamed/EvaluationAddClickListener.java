/*
 * Opens the picture picker from the evaluation grid's add cell. It launches BaseActivity with an
 * action of type 200007, the first cover info and the pictures already selected, and asks for a
 * result.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2407215.BaseActivity;
import cn.ralrotra.client2407215.view.WeShopEvaluationView;

import java.io.Serializable;

final class EvaluationAddClickListener implements View.OnClickListener {
   private EvaluationAdapter adapter;

   EvaluationAddClickListener(EvaluationAdapter adapter) {
      this.adapter = adapter;
   }

   @Override
   public final void onClick(View view) {
      Intent intent = new Intent(WeShopEvaluationView.getActivity(this.adapter.owner), BaseActivity.class);
      ActionItem action = new ActionItem();
      action.type = 200007;
      // Only the first cover info entry is passed, cast to Serializable so that it fits the intent
      // extra.
      intent.putExtra("CoverInfo", (Serializable)WeShopEvaluationView.getCoverInfos(this.adapter.owner).get(0));
      intent.putExtra("ActionItem", action);
      intent.putParcelableArrayListExtra("SelectedPics", WeShopEvaluationView.getSelectedPics(this.adapter.owner));
      // The picker's answer returns to the activity's onActivityResult with request code 60234, so
      // the handler there has to match that code.
      WeShopEvaluationView.getActivity(this.adapter.owner).startActivityForResult(intent, 60234);
   }
}
