/*
 * Loads the child entries of a tapped city, then either opens a deeper selection screen or shows a
 * dialog. CityItemClickListener posts it as a Runnable, and it reads the tapped entry through that
 * listener's adapter and position. On success it opens a deeper screen with request code 60234,
 * passing level + 1 and the chain of picks. CitySelectResultHandler waits for that request code.
 * The loading dialog is dismissed on every path, the exception path included.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import cn.ralrotra.client2407215.BaseActivity;
import cn.ralrotra.client2407215.R;
import cn.ralrotra.client2407215.view.WeShopSelectCityView;

import java.util.ArrayList;

/**
 * 类功能描述：加载城市信息线程<br>
 */
final class CityLoadTask implements Runnable
{
    private CityItemClickListener clickListener;
    
    CityLoadTask(CityItemClickListener clickListener)
    {
        this.clickListener = clickListener;
    }
    
    @Override
    public final void run()
    {
        try
        {
            // The fetch runs on whichever thread runs this task, and it takes the code of the
            // entry at the tapped position.
            CityListResponse response = ApiClient
                    .fetchCityList(
                            WeShopSelectCityView.getActivity(clickListener.adapter.cityView),
                            ((CartGroup)clickListener.adapter.cities
                                    .get(clickListener.position)).code);
            // A failed status shows the server's message in a dialog with a close button; the
            // screen stays as it is.
            if (!response.status.success)
            {
                new AlertDialog.Builder(
                        WeShopSelectCityView.getActivity(clickListener.adapter.cityView))
                        .setIcon(R.drawable.dialog_icon)
                        .setTitle(R.string.AppName)
                        .setMessage(response.status.message)
                        .setNeutralButton(R.string.common_dialog_close, new CityErrorDialogListener(this))
                        .show();
            }
            else if(response.hasCities)
            {
                // The tapped entry is added to the chain only for as long as the next screen's
                // data is being built; see the removal below.
                WeShopSelectCityView.getPreCities(clickListener.adapter.cityView).add(
                        clickListener.adapter.cities.get(clickListener.position));
                Intent intent = new Intent(
                        WeShopSelectCityView.getActivity(clickListener.adapter.cityView),
                        BaseActivity.class);
                Bundle bundle = new Bundle();
                // The chain of earlier picks is put in front of the fetched children. For example,
                // with chain [A], tapping B and fetching [C, D] gives [A, B, C, D], so the deeper
                // screen's first rows are A and B.
                response.cities.addAll(0,
                        WeShopSelectCityView.getPreCities(clickListener.adapter.cityView));
                bundle.putSerializable("cityListInfo", response);
                bundle.putInt("level", WeShopSelectCityView.getLevel(clickListener.adapter.cityView) + 1);
                // A clone goes into the bundle, so the removal below does not change what the next
                // screen gets.
                bundle.putParcelableArrayList("preCity",
                        (ArrayList)WeShopSelectCityView.getPreCities(clickListener.adapter.cityView).clone());
                // Taking the last pick off again leaves this screen's chain as it was ([A] in the
                // example). If the user comes back here, picking another row does not pile up
                // entries.
                WeShopSelectCityView.getPreCities(clickListener.adapter.cityView).remove(
                        WeShopSelectCityView.getPreCities(clickListener.adapter.cityView).size() - 1);
                intent.putExtras(bundle);
                ActionItem ai = new ActionItem();
                ai.type = 200005;
                intent.putExtra("ActionItem",ai);
                
                // Request code 60234 must match the one checked in CitySelectResultHandler for
                // results to pass back up.
                WeShopSelectCityView.getActivity(clickListener.adapter.cityView).startActivityForResult(intent,
                        60234);
            }
            else
            {
                // A success response with no children gets a dialog saying there is no lower
                // level.
                new AlertDialog.Builder(WeShopSelectCityView.getActivity(clickListener.adapter.cityView))
                .setIcon(R.drawable.dialog_icon)
                .setTitle(R.string.AppName)
                .setMessage(R.string.city_no_lower)
                .setNeutralButton(R.string.common_dialog_close, new CityLevelDialogListener(this))
                .show();
            }
            WeShopSelectCityView.getLoadingDialog(clickListener.adapter.cityView).dismiss();
        }
        catch (Exception e)
        {
            // Any exception, a failed fetch or a bad cast of the tapped entry included, only
            // closes the dialog and logs the stack trace.
            WeShopSelectCityView.getLoadingDialog(clickListener.adapter.cityView).dismiss();
            e.printStackTrace();
        }
    }
}
