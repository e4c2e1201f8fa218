/*
 * Keeps the view's list of checked parameters in step with one multi-choice field. Checking an
 * option appends its value to the field's pair, and unchecking removes it. Matching adds a leading
 * comma to the stored list, so only whole entries match.
 */
package unnamed;

import android.widget.CompoundButton;

import cn.ralrotra.client2407215.view.ActionView;

public final class CheckBoxChangeListener
  implements CompoundButton.OnCheckedChangeListener
{
  private ActionView view;
  private ActionRow item;

  public CheckBoxChangeListener(ActionView view, ActionRow item)
  {
    this.view = view;
    this.item = item;
  }

  @Override
  public final void onCheckedChanged(CompoundButton button, boolean isChecked)
  {
    // Each checkbox carries its FormOption as the tag.
    FormOption option = (FormOption)button.getTag();
    // checked values are kept per field as a comma separated list
    if (isChecked)
    {
      if (hasPair())
      {
        // Each pair keyed by this field's name gets the value appended unless the comma test finds
        // it already there, so checking twice adds nothing.
        for (int i = 0; i < ActionView.getCheckedParams(this.view).size(); i++)
          if ((((ActionParamPair)ActionView.getCheckedParams(this.view).get(i)).key.equals(this.item.name)) && (("," + ((ActionParamPair)ActionView.getCheckedParams(this.view).get(i)).value).indexOf("," + option.value + ",") < 0))
          {
            ActionParamPair pair = (ActionParamPair)ActionView.getCheckedParams(this.view).get(i);
            pair.value = pair.value + option.value + ",";
          }
      }
      else
      {
        // The field's first checked value creates its pair with a trailing comma. For example, "a,"
        // becomes "a,b," after b is checked.
        ActionView.getCheckedParams(this.view).add(new ActionParamPair(this.view, this.item.name, option.value + ","));
      }
    }
    else
    {
      for (int i = 0; i < ActionView.getCheckedParams(this.view).size(); i++)
        if ((((ActionParamPair)ActionView.getCheckedParams(this.view).get(i)).key.equals(this.item.name)) && (("," + ((ActionParamPair)ActionView.getCheckedParams(this.view).get(i)).value).indexOf("," + option.value + ",") >= 0))
        {
          ActionParamPair pair = (ActionParamPair)ActionView.getCheckedParams(this.view).get(i);
          // For example, unchecking a in "a,b," turns ",a,b," into ",b," and then into "b,".
          // Removing the last value leaves the pair in the list with an empty string.
          pair.value = ("," + pair.value).replace("," + option.value + ",", ",").substring(1);
        }
    }
  }

  /**
   * True when any pair already uses this field's name as its key; this decides between appending
   * to a pair and creating one.
   */
  private boolean hasPair()
  {
    for (int i = 0; i < ActionView.getCheckedParams(this.view).size(); i++)
      if (((ActionParamPair)ActionView.getCheckedParams(this.view).get(i)).key.equals(this.item.name))
        return true;
    return false;
  }
}
