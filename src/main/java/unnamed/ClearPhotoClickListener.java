/*
 * Discards the chosen photo by clearing its URI, then shows the pick control again (0 is VISIBLE)
 * and hides the preview (8 is GONE).
 */
package unnamed;

import android.net.Uri;
import android.view.View;

import cn.ralrotra.client2407215.view.ActionView;

public final class ClearPhotoClickListener
  implements View.OnClickListener
{
  private ActionView view;

  public ClearPhotoClickListener(ActionView view)
  {
    this.view = view;
  }

  @Override
  public final void onClick(View clicked)
  {
    ActionView.setPhotoUri(this.view, (Uri)null);
    ActionView.getPhotoPickView(this.view).setVisibility(0);
    ActionView.getPhotoPreview(this.view).setVisibility(8);
  }
}
