/*
 * Writes the view's form input into a bundle keyed by each field's row name. Text fields store
 * their text and spinners their selected position; other field types are not saved.
 */
package unnamed;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Spinner;

import cn.ralrotra.client2407215.view.ActionView;

import java.util.ArrayList;

public final class FormValuesCollector
  implements StateSavableCallback
{
  private ActionView view;

  public FormValuesCollector(ActionView view)
  {
    this.view = view;
  }

  @Override
  public final void onSaveInstanceState2(Bundle bundle)
  {
    // If two fields share a name, the later one overwrites the earlier entry in the bundle.
    for (FormField field : (ArrayList<FormField>)ActionView.getFormFields(this.view))
    {
      if ((field.view instanceof EditText))
        bundle.putString(field.row.name, ((EditText)field.view).getText().toString());
      else if ((field.view instanceof Spinner))
        bundle.putInt(field.row.name, ((Spinner)field.view).getSelectedItemPosition());
    }
  }
}
