/*
 * Adapts a list of CartGroup entries to rows that show each entry's name. It tints the leading
 * rows by the screen's level and attaches a fresh touch listener and click listener to every bound
 * row. CityLoadTask places the chain of earlier picks in front of the fetched children. At level N
 * the first N rows are therefore the earlier picks, and CityItemClickListener treats only
 * positions at or above the level as choices. Each listener keeps a reference to this adapter, and
 * through it reaches cityView and cities.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.ralrotra.client2407215.R;
import cn.ralrotra.client2407215.view.WeShopSelectCityView;

import java.util.ArrayList;

/**
 * 类功能描述：省市区列表视图容器<br>
 */
public final class CityListAdapter extends BaseAdapter
{
    /**
     * Screen that owns this list; the listeners read its level, chain of earlier picks, loading
     * dialog and activity through the static accessors.
     */
    final WeShopSelectCityView cityView;
    
    /**
     * The constructor replaces this initial empty list with the caller's list; the listeners read
     * that same list by position.
     */
    public ArrayList cities = new ArrayList();
    
    private LayoutInflater inflater;
    
    /**
     * The adapter keeps the caller's list object itself, so changes the caller makes to it show
     * after notifyDataSetChanged.
     */
    public CityListAdapter(WeShopSelectCityView cityView, Context context, ArrayList cities)
    {
        super();
        this.cityView = cityView;
        this.cities = cities;
        this.inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    
    /**
     * 重写父类方法：<br>
     * 
     */
    @Override
    public final int getCount()
    {
        return cities.size();
    }
    
    /**
     * 重写父类方法：<br>
     * 
     */
    @Override
    public final Object getItem(int position)
    {
        return cities.get(position);
    }
    
    /**
     * 重写父类方法：<br>
     * 
     */
    @Override
    public final long getItemId(int id)
    {
        return id;
    }
    
    /**
     * 重写父类方法：<br>
     * 
     */
    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        // Every entry is cast to CartGroup, so the list must hold only that type. A null entry
        // skips all binding and returns convertView as given, which may itself be null.
        CartGroup city = (CartGroup) cities.get(position);
        if (city != null)
        {
            CityViewHolder holder = null;
            // A recycled view is reused only when its tag is a CityViewHolder. Otherwise a new row
            // is inflated and its name view is cached in a new holder.
            if (convertView == null || convertView.getTag() == null
                    || !(convertView.getTag() instanceof CityViewHolder))
            {
                holder = new CityViewHolder(this, (byte) 0);
                convertView = inflater.inflate(R.layout.city_item, null);
                holder.nameText = (TextView)convertView.findViewById(R.id.city_name);
                convertView.setTag(holder);
            }
            else
            {
                holder = (CityViewHolder)convertView.getTag();
            }
            // An empty name leaves the text untouched, so a recycled row keeps whatever name it
            // showed before.
            if (!city.name.equals(""))
            {
                holder.nameText.setText(city.name);
            }
            // New listeners are made on each bind so that they carry this row's current position,
            // not the one a recycled view held earlier.
            convertView.setOnTouchListener(new CityItemTouchListener(this, position));
            // 设置省、市、县及顶栏的背景色
            switch (WeShopSelectCityView.getLevel(cityView))
            {
                case 1:
                    if (position == 0)
                    {
                        convertView.setBackgroundResource(R.color.city_header_bg);
                    }
                    else
                    {
                        convertView.setBackgroundResource(R.color.city_row_bg);
                    }
                    break;
                // At level 2, position 1 gets the header color made translucent by the same "#ff"
                // to "#7f" replace that CityItemTouchListener uses.
                case 2:
                    if (position == 0)
                    {
                        convertView.setBackgroundResource(R.color.city_header_bg);
                    }
                    else if (position == 1)
                    {
                        convertView.setBackgroundColor(Color.parseColor(WeShopSelectCityView.getActivity(cityView)
                                .getString(R.color.city_header_bg).replace("#ff", "#7f")));
                    }
                    else
                    {
                        convertView.setBackgroundResource(R.color.city_row_bg);
                    }
                    break;
                
                default:
                    convertView.setBackgroundResource(R.color.city_row_bg);
                    break;
            }
            convertView.setOnClickListener(new CityItemClickListener(this, position));
        }
        return convertView;
    }
}
