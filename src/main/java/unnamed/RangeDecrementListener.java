/*
 * Decrease button for a MyRange quantity field. It lowers the value by one but never below 1, then
 * reports the current value to the decrease listener if one is set.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client2407215.component.MyRange;

public final class RangeDecrementListener
  implements View.OnClickListener
{
  private MyRange range;

  public RangeDecrementListener(MyRange range)
  {
    this.range = range;
  }

  @Override
  public final void onClick(View clicked)
  {
    try
    {
      int value = Integer.parseInt(MyRange.getInput(this.range).getText().toString());
      // At 1 or below the text is left alone, but the listener is still called with the value.
      if (value > 1)
      {
        EditText input = MyRange.getInput(this.range);
        value--;
        input.setText("" + value);
        MyRange.getInput(this.range).setSelection(MyRange.getInput(this.range).getText().length());
      }
      if (MyRange.getDecreaseListener(this.range) != null)
      {
        MyRange.getDecreaseListener(this.range).onQuantityChanged(Integer.parseInt(MyRange.getInput(this.range).getText().toString()));
      }
    }
    catch (NumberFormatException e)
    {
      // Text that is not a number, such as an empty field, is reset to 1, and the listener is not
      // called.
      MyRange.getInput(this.range).setText("1");
      MyRange.getInput(this.range).setSelection(MyRange.getInput(this.range).getText().length());
    }
  }
}
