/*
 * Animates MyScrollViewTo back toward offset 0. Each message moves the offset by the step, scrolls
 * the target there and posts the next message 5 ms later. The loop stops once the offset is 0 or
 * scrolling is turned off.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.ralrotra.client2407215.component.MyScrollViewTo;

public final class ScrollViewHandler extends Handler
{
  private MyScrollViewTo scrollView;

  public ScrollViewHandler(MyScrollViewTo scrollView)
  {
    super();
    this.scrollView = scrollView;
  }

  @Override
  public final void handleMessage(Message message)
  {
    if ((MyScrollViewTo.getOffset(this.scrollView) != 0) && (MyScrollViewTo.isScrolling(this.scrollView)))
    {
      // For example, offset -30 with step 7 goes to -23, -16, -9 and -2, then would reach 5 and is
      // clamped to 0. The message after that ends the loop.
      MyScrollViewTo.addOffset(this.scrollView, MyScrollViewTo.getStep(this.scrollView));
      // stop at zero instead of overshooting past it
      if (((MyScrollViewTo.getStep(this.scrollView) < 0) && (MyScrollViewTo.getOffset(this.scrollView) < 0)) || ((MyScrollViewTo.getStep(this.scrollView) > 0) && (MyScrollViewTo.getOffset(this.scrollView) > 0)))
        MyScrollViewTo.setOffset(this.scrollView, 0);
      MyScrollViewTo.getTarget(this.scrollView).scrollTo(0, MyScrollViewTo.getOffset(this.scrollView));
      sendEmptyMessageDelayed(0, 5L);
    }
  }
}
