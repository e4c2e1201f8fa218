/*
 * Share entry of the options list: it builds a share page address from a fixed prefix and the
 * share_id string, then passes it with the share_text string to ActionLauncher.share.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2407215.R;

final class ShareClickListener
  implements View.OnClickListener
{
  private OptionListAdapter adapter;

  ShareClickListener(OptionListAdapter adapter)
  {
    this.adapter = adapter;
  }
  public final void onClick(View paramView) {
    String url = "http://mobile.example/m/s" + this.adapter.activity.getString(R.string.share_id) + ".aspx";

    String text = this.adapter.activity.getString(R.string.share_text);

    ActionLauncher.share(this.adapter.activity, text, url);
  }
}
