package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.ralrotra.client2407215.view.WeShopSelectCityView;

/**
 * Handles a tap on a city row. Rows below the level index are header rows, e.g. at level 2 the
 * headers are rows 0 and 1.
 */
final class CityItemClickListener implements View.OnClickListener
{
    
    final CityListAdapter adapter;
    
    final int position;
    
    CityItemClickListener(CityListAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }
    
    @Override
    public final void onClick(View arg0)
    {
        WeShopSelectCityView.getLoadingDialog(adapter.cityView).show();
        if (position >= WeShopSelectCityView.getLevel(adapter.cityView))
        {
            // Below level 2 a task posted to the UI thread fetches the children. At level 2 the pick
            // is final and the whole chain is returned with result 10000.
            if (WeShopSelectCityView.getLevel(adapter.cityView) < 2)
            {
                // 加载下级地址
                ActionLauncher.handler.post(new CityLoadTask(this));
            }
            else
            {
                // Appends the pick to the shared preCities list before that list is bundled.
                WeShopSelectCityView.getPreCities(adapter.cityView).add(adapter.cities.get(position));
                Intent city = new Intent();
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("preCity",
                        WeShopSelectCityView.getPreCities(adapter.cityView));
                city.putExtras(bundle);
                WeShopSelectCityView.getActivity(adapter.cityView).setResult(10000, city);
                WeShopSelectCityView.getActivity(adapter.cityView).finish();
            }
        }
        else if (position == 1)
        {
            // 点击返回
            WeShopSelectCityView.getActivity(adapter.cityView).finish();
        }
        else if (position == 0)
        {
            // Only level 2 sets result 10001, which CitySelectResultHandler answers by finishing
            // without a result.
            if (WeShopSelectCityView.getLevel(adapter.cityView) == 2)
            {
                WeShopSelectCityView.getActivity(adapter.cityView).setResult(10001);
            }
            WeShopSelectCityView.getActivity(adapter.cityView).finish();
        }
        // This also runs at once on the posted branch, and CityLoadTask dismisses the dialog again
        // when it ends.
        WeShopSelectCityView.getLoadingDialog(adapter.cityView).dismiss();
    }
}
