package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2407215.main;

/**
 * Returns to main from the adapter's context.
 */
final class HomeClickListener
  implements View.OnClickListener
{
  private ImageViewerAdapter adapter;

  HomeClickListener(ImageViewerAdapter paramImageViewerAdapter)
  {
    this.adapter = paramImageViewerAdapter;
  }
  public final void onClick(View paramView) {
    Intent localIntent = new Intent(this.adapter.context, main.class);
    // Clear-top plus single-top brings an existing main instance forward instead of stacking a new
    // one.
    localIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    localIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    this.adapter.context.startActivity(localIntent);
  }
}
