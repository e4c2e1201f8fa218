package unnamed;

import android.view.View;

final class ShareClickListener
  implements View.OnClickListener
{
  private OptionListAdapter adapter;

  ShareClickListener(OptionListAdapter adapter)
  {
    this.adapter = adapter;
  }
  /**
   * The share link puts a string resource between the fixed path and ".aspx". The share text is
   * another string resource.
   */
  public final void onClick(View paramView) {
    String url = "http://mobile.example/m/s" + this.adapter.activity.getString(2131165718) + ".aspx";

    String text = this.adapter.activity.getString(2131165709);

    ActionLauncher.share(this.adapter.activity, text, url);
  }
}
