/*
 * Dialog button that opens ManageAccountActivity with the extra isExtends set to true; the dialog
 * and the button index passed to onClick are not used.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client2407215.ManageAccountActivity;

final class ManageAccountClickListener
  implements DialogInterface.OnClickListener
{
  private ManageAccountOptionListener task;

  ManageAccountClickListener(ManageAccountOptionListener task)
  {
    this.task = task;
  }
  public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
    Intent intent = new Intent(this.task.adapter.activity, ManageAccountActivity.class);
    intent.putExtra("isExtends", true);
    this.task.adapter.activity.startActivity(intent);
  }
}
