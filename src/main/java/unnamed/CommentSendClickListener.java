package unnamed;

import android.content.Context;
import android.view.View;

import cn.ralrotra.client2407215.view.WeShopDetailPageView;

/**
 * Shows the progress dialog and posts the comment on a worker thread. With no network nothing
 * happens.
 */
public final class CommentSendClickListener implements View.OnClickListener {
  final WeShopDetailPageView pageView;
  
  public CommentSendClickListener(WeShopDetailPageView view) {
    pageView = view;
  }
  
  @Override
  public final void onClick(View paramView) {
    if (DensityUtil.isNetworkAvailable((Context) WeShopDetailPageView.getActivity(pageView))) {
      WeShopDetailPageView.getProgressDialog(pageView).show();
      new Thread(new CommentPostTask(this)).start();
    }
  } 

}
