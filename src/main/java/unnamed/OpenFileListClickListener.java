/*
 * Opens FileListActivity with isExtends set to true. It is started from the view's activity with
 * request code 3, so the chosen file comes back through that activity's result handling.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2407215.FileListActivity;
import cn.ralrotra.client2407215.view.ActionView;

public final class OpenFileListClickListener
  implements View.OnClickListener
{
  private ActionView view;

  public OpenFileListClickListener(ActionView view)
  {
    this.view = view;
  }

  @Override
  public final void onClick(View clicked)
  {
    Intent intent = new Intent(clicked.getContext(), FileListActivity.class);
    intent.putExtra("isExtends", true);
    ActionView.getActivity(this.view).startActivityForResult(intent, 3);
  }
}
