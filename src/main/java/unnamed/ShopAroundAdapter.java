/*
 * Lists CartGroup names, one shop_category_item row per group, for the around view. A view is
 * recycled only when its tag is a ShopAroundHolder; otherwise a new row is inflated and tagged.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.ralrotra.client2407215.R;
import cn.ralrotra.client2407215.BaseActivity;
import cn.ralrotra.client2407215.view.WeShopAroundView;

import java.util.ArrayList;

public final class ShopAroundAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private WeShopAroundView aroundView;
    private ArrayList<CartGroup> groups = new ArrayList<CartGroup>();

    public ShopAroundAdapter(WeShopAroundView view, BaseActivity activity, ArrayList<CartGroup> arraylist) {
        aroundView = view;
        groups = arraylist;
        // "layout_inflater" is the system service name that Context.LAYOUT_INFLATER_SERVICE holds.
        inflater = (LayoutInflater)activity.getSystemService("layout_inflater");
    }

    @Override
    public final int getCount() {
        return groups.size();
    }

    @Override
    public final Object getItem(int i) {
        return groups.get(i);
    }

    @Override
    public final long getItemId(int i) {
        return (long)i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewgroup) {
        ShopAroundHolder viewholder;
        if (view == null || view.getTag() == null || !(view.getTag() instanceof ShopAroundHolder)) {
            view = inflater.inflate(R.layout.shop_category_item, null);
            viewholder = new ShopAroundHolder(aroundView);
            viewholder.label = (TextView)view.findViewById(R.id.category_name);
            view.setTag(viewholder);
        } else {
            viewholder = (ShopAroundHolder)view.getTag();
        }
        CartGroup cartgroup = groups.get(i);
        // A null group leaves the label as it was, so a recycled row keeps its earlier text.
        if (cartgroup != null) {
            viewholder.label.setText(cartgroup.name);
        }
        return view;
    }
}
