/*
 * Clears the picked image: forgets its URI on the view, empties the preview and hides the remove
 * button (visibility 8 is GONE).
 */
package unnamed;

import android.net.Uri;
import android.view.View;

import cn.ralrotra.client2407215.view.ActionView;

public final class ClearImageClickListener
  implements View.OnClickListener
{
  private ActionView view;

  public ClearImageClickListener(ActionView view)
  {
    this.view = view;
  }

  @Override
  public final void onClick(View clicked)
  {
    ActionView.setImageUri(this.view, (Uri)null);
    ActionView.getImageHolder(this.view).imageView.setImageBitmap(null);
    ActionView.getImageHolder(this.view).removeButton.setVisibility(8);
  }
}
