package unnamed;

import android.view.View;

final class ShareClickListener
  implements View.OnClickListener
{
  private OptionListAdapter activity;

  ShareClickListener(OptionListAdapter paramOptionListAdapter)
  {
    this.activity = paramOptionListAdapter;
  }
  /**
   * The share link puts a string resource between the fixed path and ".aspx". The share text is
   * another string resource.
   */
  public final void onClick(View paramView) {
    String str1 = "http://mobile.example/m/s" + this.activity.activity.getString(2131165718) + ".aspx";

    String str2 = this.activity.activity.getString(2131165709);

    ActionLauncher.share(this.activity.activity, str2, str1);
  }
}
