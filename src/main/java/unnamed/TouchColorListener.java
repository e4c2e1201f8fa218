/*
 * Touch listener that gives press feedback by swapping a view's background color. It returns
 * false, so the touch is not consumed and the view's own touch handling still runs. The grid item
 * argument is not stored.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2407215.R;
import cn.ralrotra.client2407215.component.MyGridImageTextItem;

public final class TouchColorListener
  implements View.OnTouchListener
{
  public TouchColorListener(MyGridImageTextItem item)
  {
  }

  @Override
  public final boolean onTouch(View view, MotionEvent event)
  {
    // 0 = down; 1 = up, 4 = outside, 3 = cancel
    if (event.getAction() == 0)
      view.setBackgroundColor(view.getResources().getColor(R.color.city_row_pressed));
    else if ((event.getAction() == 1) || (event.getAction() == 4) || (event.getAction() == 3))
      view.setBackgroundColor(view.getResources().getColor(R.color.city_row_bg));
    return false;
  }
}
