package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.ralrotra.client2407215.component.MyRange;

/**
 * Limits the range's input to five digits and the maximum, and reports each parsed value to the
 * change listener.
 */
public final class RangeTextWatcher
  implements TextWatcher
{
  private MyRange range;

  public RangeTextWatcher(MyRange range)
  {
    this.range = range;
  }

  @Override
  public final void afterTextChanged(Editable editable)
  {
    // Empty or non-numeric text is not reported to the change listener.
    try
    {
      if (MyRange.getChangeListener(this.range) != null)
        MyRange.getChangeListener(this.range).onQuantityChanged(Integer.parseInt(MyRange.getInput(this.range).getText().toString()));
    }
    catch (NumberFormatException e)
    {
    }
  }

  @Override
  public final void beforeTextChanged(CharSequence text, int start, int count, int after)
  {
  }

  @Override
  public final void onTextChanged(CharSequence text, int start, int before, int count)
  {
    // at most five digits, never above the range's maximum
    if (text.length() > 5)
      MyRange.getInput(this.range).setText(text.subSequence(0, 5));
    // setText re-enters this watcher with the replacement text, so that text, not this one, is
    // checked against the maximum.
    else if ((text.length() != 0) && (Integer.parseInt(text.toString()) > MyRange.getMax(this.range)))
      MyRange.getInput(this.range).setText("" + MyRange.getMax(this.range));
    // The cursor is kept at the end after any replacement.
    MyRange.getInput(this.range).setSelection(MyRange.getInput(this.range).getText().length());
  }
}
