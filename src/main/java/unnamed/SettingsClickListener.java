/*
 * Settings entry of the options list: it opens LocalSettingsActivity from the adapter's activity
 * with a plain intent that carries no extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2407215.LocalSettingsActivity;

final class SettingsClickListener
  implements View.OnClickListener
{
  private OptionListAdapter activity;

  SettingsClickListener(OptionListAdapter paramOptionListAdapter)
  {
    this.activity = paramOptionListAdapter;
  }
  public final void onClick(View paramView) {
    Intent localIntent = new Intent(this.activity.activity, LocalSettingsActivity.class);
    this.activity.activity.startActivity(localIntent);
  }
}
