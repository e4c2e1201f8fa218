/*
 * Handles the result of the picture picker that EvaluationAddPicListener starts with request code
 * 60234. It stores the returned picture list on the evaluation view and then shows either the
 * single-picture view or the grid. For the grid it builds a new EvaluationAdapter, places the
 * content layout below the grid, and starts a PicUploadTask for each picture not yet finished.
 */
package unnamed;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.view.View;
import android.widget.RelativeLayout;

import cn.ralrotra.client2407215.R;
import cn.ralrotra.client2407215.view.WeShopEvaluationView;

import java.util.ArrayList;

public final class EvaluationActivityResultHandler
  implements ActivityResultListener
{
  private WeShopEvaluationView view;

  public EvaluationActivityResultHandler(WeShopEvaluationView paramWeShopEvaluationView)
  {
    this.view = paramWeShopEvaluationView;
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    // Other request codes, and result codes other than 50000, are ignored and the view is left
    // unchanged.
    if ((requestCode == 60234) && (resultCode == 50000))
    {
      // The data must be non-null here, or this call throws NullPointerException.
      ArrayList selectedPics = data.getParcelableArrayListExtra("SelectedPics");
      // If the extra is missing, the view keeps its previous list, and the size check below then
      // uses that older list.
      if (selectedPics != null)
        WeShopEvaluationView.setSelectedPics(this.view, selectedPics);
      // More than one picture switches to the grid. One or none shows the single-picture view and
      // starts no uploads.
      if (WeShopEvaluationView.getSelectedPics(this.view).size() > 1)
      {
        WeShopEvaluationView.getSinglePicView(this.view).setVisibility(View.GONE);
        WeShopEvaluationView.getPicGrid(this.view).setVisibility(View.VISIBLE);
        WeShopEvaluationView.setAdapter(this.view, new EvaluationAdapter(this.view, WeShopEvaluationView.getSelectedPics(this.view)));
        WeShopEvaluationView.getPicGrid(this.view).setAdapter(WeShopEvaluationView.getAdapter(this.view));
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)WeShopEvaluationView.getContentLayout(this.view).getLayoutParams();
        // Adding the BELOW rule to the existing params moves the content layout under the grid.
        // The single-picture branch does not remove this rule.
        layoutParams.addRule(RelativeLayout.BELOW, R.id.eval_grid);
        WeShopEvaluationView.getContentLayout(this.view).setLayoutParams(layoutParams);
        // Starts one upload per picture not yet at progress 100, on the shared thread pool. The
        // adapter's last position is not uploaded.
        for (int i = 0; i < WeShopEvaluationView.getAdapter(this.view).getCount() - 1; i++)
        {
          // Entries already at progress 100 are skipped. Each task that does start gets the view
          // and the adapter position i.
          if (WeShopEvaluationView.getAdapter(this.view).getEvaluationAt(i).progress != 100)
          {
            PicUploadTask uploadTask = new PicUploadTask(this.view, i);
            if (Build.VERSION.SDK_INT >= 11)
              uploadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
            else
              uploadTask.execute(new Void[0]);
          }
        }
      }
      else
      {
        WeShopEvaluationView.getSinglePicView(this.view).setVisibility(View.VISIBLE);
        WeShopEvaluationView.getPicGrid(this.view).setVisibility(View.GONE);
      }
    }
  }
}
