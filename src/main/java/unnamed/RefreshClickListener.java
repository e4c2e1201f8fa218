/*
 * Refresh entry of the image viewer menu: each click runs a new CheckTask with the activity and
 * its current check data.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2407215.ImageViewerActivity;

final class RefreshClickListener
  implements View.OnClickListener
{
  private ImageViewerAdapter adapter;

  RefreshClickListener(ImageViewerAdapter paramImageViewerAdapter)
  {
    this.adapter = paramImageViewerAdapter;
  }
  public final void onClick(View paramView) {
    new CheckTask(this.adapter.activity, ImageViewerActivity.getCheckData(this.adapter.activity)).execute();
  }
}
