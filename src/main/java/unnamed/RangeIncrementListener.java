/*
 * Increase button for a MyRange quantity field. It adds one only while the value is below both
 * 99999 and the range's maximum, moves the cursor to the end, and reports the value to the
 * increase listener if one is set.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2407215.component.MyRange;

public final class RangeIncrementListener
  implements View.OnClickListener
{
  private MyRange range;

  public RangeIncrementListener(MyRange range)
  {
    this.range = range;
  }

  @Override
  public final void onClick(View clicked)
  {
    try
    {
      // the value is limited to five digits and to the range's maximum
      if ((Integer.parseInt(MyRange.getInput(this.range).getText().toString()) < 99999) && (Integer.parseInt(MyRange.getInput(this.range).getText().toString()) < MyRange.getMax(this.range)))
      {
        MyRange.getInput(this.range).setText("" + (Integer.parseInt(MyRange.getInput(this.range).getText().toString()) + 1));
      }
      // The listener hears the value even when a limit blocked the step; for example, it hears
      // 99999 again when the field already holds 99999.
      MyRange.getInput(this.range).setSelection(MyRange.getInput(this.range).getText().length());
      if (MyRange.getIncreaseListener(this.range) != null)
      {
        MyRange.getIncreaseListener(this.range).onQuantityChanged(Integer.parseInt(MyRange.getInput(this.range).getText().toString()));
      }
    }
    catch (NumberFormatException e)
    {
      // Non-numeric text, such as an empty field, becomes 1, and the listener is not called.
      MyRange.getInput(this.range).setText("1");
      MyRange.getInput(this.range).setSelection(MyRange.getInput(this.range).getText().length());
    }
  }
}
