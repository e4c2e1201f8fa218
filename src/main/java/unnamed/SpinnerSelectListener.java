/*
 * Reloads one catalog spinner's options when another spinner's selection changes. It builds a
 * Catalog request URL from the owner's action item and the selected option, fetches it with
 * HttpClient, and refills the first field's options and adapter. Failed statuses and exceptions
 * become toasts posted to the owner's handler.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import cn.ralrotra.client2407215.R;
import cn.ralrotra.client2407215.BaseActivity;
import cn.ralrotra.client2407215.view.ActionView;

import java.util.ArrayList;

public final class SpinnerSelectListener
  implements AdapterView.OnItemSelectedListener
{
  final ActionView owner;
  private FormField firstField;
  private FormField secondField;

  public SpinnerSelectListener(ActionView owner, FormField firstField, FormField secondField)
  {
    this.owner = owner;
    this.firstField = firstField;
    this.secondField = secondField;
  }

  @Override
  public final void onItemSelected(AdapterView parent, View selected, int position, long id)
  {
    // reloads the options of the dependent catalog field for the selected value
    try
    {
      BaseActivity activity = ActionView.getActivity(this.owner);
      int zid = ActionView.getActionItem(this.owner).zid;
      int actionId = ActionView.getActionItem(this.owner).actionId;
      String catalogId = this.firstField.row.catalogId;
      // The selected position indexes the second field's options, so that list must stay in step
      // with its spinner's adapter.
      String cataValue = ((FormOption)this.secondField.options.get(position)).value;
      String sourceId = ActionView.getActionItem(this.owner).sourceId;
      String actionParam = ActionView.getActionItem(this.owner).actionParam;
      ActionItem actionItem = ActionView.getActionItem(this.owner);
      // For example, actionId 5, zid 2 and catalogId c give
      // "/action/Catalog.<ext>?ActionID=5&ZID=2&CataLogID=c" plus the common params. SourceID and
      // CataValue follow only when they are not null, and actionParam is appended last.
      String url = ApiUrls.getBaseUrl(activity, "") + "/action/Catalog." + ApiUrls.extension + "?ActionID=" + actionId + "&ZID=" + zid + "&CataLogID=" + catalogId + ApiUrls.getCommonParams(activity);
      if (sourceId != null)
        url = url + "&SourceID=" + sourceId;
      if (cataValue != null)
        url = url + "&CataValue=" + cataValue;
      String fullUrl = actionParam != null ? url + actionParam : url;
      CatalogOptionsResult response = new CatalogOptionsResult(HttpClient.request(activity, fullUrl, 0, true, false));
      if (!response.status.success)
      {
        String message = response.status.message;
        this.owner.handler.post(new ToastMessageTask(this, message));
      }
      else if ((this.firstField.view instanceof Spinner))
      {
        // Only a Spinner first field is refilled; for any other view, a successful response
        // changes nothing.
        Spinner spinner = (Spinner)this.firstField.view;
        int size = response.items.size();
        ArrayList options = this.firstField.options;
        // The list is cleared and refilled in place, so the options stay aligned by index with the
        // new adapter's labels.
        options.clear();
        ArrayList labels = new ArrayList();
        for (int i = 0; i < size; i++)
        {
          options.add(response.items.get(i));
          labels.add(((FormOption)response.items.get(i)).text);
        }
        ArrayAdapter adapter = new ArrayAdapter(ActionView.getActivity(this.owner), R.layout.spinner_item, (String[])labels.toArray(new String[0]));
        adapter.setDropDownViewResource(R.layout.spinner_item);
        spinner.setAdapter(adapter);
      }
    }
    catch (Exception e)
    {
      // Any exception, including one from the request, becomes a toast of its message posted
      // through the owner's handler.
      this.owner.handler.post(new ErrorToastTask(this, e));
    }
  }

  @Override
  public final void onNothingSelected(AdapterView parent)
  {
  }
}
