/*
 * Gives each city list row pressed feedback. On touch-down the row gets the pressed color. On any
 * action other than down or move, such as up or cancel, it gets a resting color picked by the
 * screen's level and the row's position. Move events leave the color as it is.
 */
package unnamed;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2407215.R;
import cn.ralrotra.client2407215.view.WeShopSelectCityView;

/**
 * 类功能描述：控件触摸事件监听器<br>
 */
final class CityItemTouchListener implements View.OnTouchListener
{
    private CityListAdapter adapter;
    
    private int position;
    
    CityItemTouchListener(CityListAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }
    
    /**
     * The resting colors here mirror the choice in CityListAdapter.getView, except that ordinary
     * rows become Color.WHITE rather than the city_row_bg resource.
     */
    @Override
    public final boolean onTouch(View v, MotionEvent ev)
    {
        // 设置省、市、县及顶栏的背景色
        if (ev.getAction() == MotionEvent.ACTION_DOWN)
        {
            v.setBackgroundColor(v.getResources().getColor(R.color.city_row_pressed));
        }
        else if (ev.getAction() == MotionEvent.ACTION_MOVE)
        {
        }
        else
        {
            // 恢复背景色
            switch (WeShopSelectCityView.getLevel(adapter.cityView))
            {
                // At level 1 only position 0 takes the header color; at level 2 positions 0 and 1
                // are both header rows. Any other level paints every row white.
                case 1:
                    if (position == 0)
                    {
                        v.setBackgroundColor(Color.parseColor(WeShopSelectCityView.getActivity(adapter.cityView)
                                .getString(R.color.city_header_bg)));
                    }
                    else
                    {
                        v.setBackgroundColor(Color.WHITE);
                    }
                    break;
                case 2:
                    if (position == 0)
                    {
                        v.setBackgroundColor(Color.parseColor(WeShopSelectCityView.getActivity(adapter.cityView)
                                .getString(R.color.city_header_bg)));
                    }
                    else if (position == 1)
                    {
                        // If the header color string starts with "#ff", the replace turns that
                        // alpha prefix into "#7f", so position 1 shows the header color
                        // translucent; any other string passes through unchanged.
                        v.setBackgroundColor(Color.parseColor(WeShopSelectCityView.getActivity(adapter.cityView)
                                .getString(R.color.city_header_bg).replace("#ff", "#7f")));
                    }
                    else
                    {
                        v.setBackgroundColor(Color.WHITE);
                    }
                    break;
                
                default:
                    v.setBackgroundColor(Color.WHITE);
                    break;
            }
        }
        
        // Returning false leaves the event unconsumed, so the row's own handling goes on and the
        // click listener set in getView still gets the tap.
        return false;
    }
}
