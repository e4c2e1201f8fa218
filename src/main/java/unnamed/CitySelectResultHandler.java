/*
 * Handles the result of a deeper city screen opened with request code 60234. Result 10000, a final
 * pick, is copied to this screen's activity with the same intent, and then that activity finishes.
 * A final pick at the deepest level therefore passes up through every open selection screen.
 * Result 10001 only closes this screen. Any other code or result is ignored.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client2407215.view.WeShopSelectCityView;

/**
 * 类功能描述：选择城市回调函数<br>
 */
public final class CitySelectResultHandler implements ActivityResultListener
{
    private WeShopSelectCityView cityView;
    
    /**
     * 构造器。
     */
    public CitySelectResultHandler(WeShopSelectCityView cityView)
    {
        this.cityView = cityView;
    }
    
    /**
     * 重写父类方法：<br>
     * 
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if (requestCode == 60234 && resultCode == 10000)
        {
            WeShopSelectCityView.getActivity(cityView).setResult(10000, data);
            WeShopSelectCityView.getActivity(cityView).finish();
        }
        else if (requestCode == 60234 && resultCode == 10001)
        {
            WeShopSelectCityView.getActivity(cityView).finish();
        }
    }
    
}
