/*
 * Focus listener that swaps a view's background between two color resources, re-read on every
 * change. The grid item argument is not kept, so the listener works for any view it is attached
 * to.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2407215.R;
import cn.ralrotra.client2407215.component.MyGridImageTextItem;

public final class FocusColorListener implements View.OnFocusChangeListener
{
  public FocusColorListener(MyGridImageTextItem item)
  {
  }

  @Override
  public final void onFocusChange(View view, boolean hasFocus)
  {
    // highlighted background while focused, normal background otherwise
    if (hasFocus)
      view.setBackgroundColor(view.getResources().getColor(R.color.city_row_pressed));
    else
      view.setBackgroundColor(view.getResources().getColor(R.color.city_row_bg));
  }
}
