/*
 * Pay entry of the options list: it builds an enabled ActionItem with fixed id, type, source and
 * zid values and a title from a string resource, then launches it through ActionLauncher with no
 * handler.
 */
package unnamed;

import android.view.View;

final class PayClickListener
  implements View.OnClickListener
{
  private OptionListAdapter activity;

  PayClickListener(OptionListAdapter paramOptionListAdapter)
  {
    this.activity = paramOptionListAdapter;
  }
  public final void onClick(View paramView) {
    ActionItem localActionItem = new ActionItem();

    localActionItem.actionId = 700;

    localActionItem.title = this.activity.activity.getString(2131165242);

    localActionItem.zid = 0;

    localActionItem.type = 3;

    localActionItem.sourceId = "3";

    localActionItem.enabled = true;

    ActionLauncher.launch(this.activity.activity, localActionItem, null);
  }
}
