/*
 * Menu action that returns to the main activity. CLEAR_TOP together with SINGLE_TOP closes the
 * activities above an existing main instance and reuses that instance instead of creating a new
 * one.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2407215.main;

final class HomeClickListener
  implements View.OnClickListener
{
  private ImageViewerAdapter adapter;

  HomeClickListener(ImageViewerAdapter paramImageViewerAdapter)
  {
    this.adapter = paramImageViewerAdapter;
  }
  public final void onClick(View paramView) {
    Intent intent = new Intent(this.adapter.context, main.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    this.adapter.context.startActivity(intent);
  }
}
