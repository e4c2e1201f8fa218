/*
 * Click handler for an adapter item that launches the bound action through ActionLauncher; type
 * 260 instead goes through launchWithFlag with a flag taken from the app config.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2407215.main;

final class ActionClickListener
  implements View.OnClickListener
{
  private ItemAdapter owner;
  private ActionItem action;

  ActionClickListener(ItemAdapter owner, ActionItem action)
  {
    this.owner = owner;
    this.action = action;
  }

  @Override
  public final void onClick(View clicked)
  {
    if ((this.action.type != 250) && (this.action.type != 260))
    {
      ActionLauncher.launch(this.owner.context, this.action, null);
    }
    else if (this.action.type == 260)
    {
      // Type 260 does nothing when DensityUtil.isNetworkAvailable returns false.
      if (DensityUtil.isNetworkAvailable(this.owner.context))
      {
        // The flag is "1" when the activity's config has enabled set, otherwise "0". Type 250
        // falls through to the same plain launch as any other type.
        if (main.getConfig(this.owner.activity).enabled)
          ActionLauncher.launchWithFlag(this.owner.activity, this.action, "1", null, null);
        else
          ActionLauncher.launchWithFlag(this.owner.activity, this.action, "0", null, null);
      }
    }
    else
    {
      ActionLauncher.launch(this.owner.context, this.action, null);
    }
  }
}
