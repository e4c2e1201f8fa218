/*
 * Opens ImageViewDialogActivity for the clicked row and passes the row's source id as the SourceID
 * extra. The view's activity starts it as a plain activity, with no result expected.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2407215.ImageViewDialogActivity;
import cn.ralrotra.client2407215.view.ActionView;

public final class ImageViewClickListener
  implements View.OnClickListener
{
  private ActionView view;
  private ActionRow item;

  public ImageViewClickListener(ActionView view, ActionRow item)
  {
    this.view = view;
    this.item = item;
  }

  @Override
  public final void onClick(View clicked)
  {
    Intent intent = new Intent(ActionView.getActivity(this.view), ImageViewDialogActivity.class);
    intent.putExtra("SourceID", this.item.sourceId);
    ActionView.getActivity(this.view).startActivity(intent);
  }
}
