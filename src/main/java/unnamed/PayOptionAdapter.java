/*
 * Adapts the activity's payOptions list to list rows. Each row inflates paylistitem, shows the
 * option's label and an icon chosen by pay type, and gets a PayOptionClickListener bound to its
 * position. Because items refers to the same list as activity.payOptions, changes to that list are
 * seen by getCount and getItem.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2407215.R;
import cn.ralrotra.client2407215.WeShopPayActivity;

import java.util.ArrayList;

public final class PayOptionAdapter extends BaseAdapter {

    /**
     * The elements must be PayOption, because getView and the click listener cast them.
     */
    ArrayList items;
    final WeShopPayActivity activity;
    /**
     * Used for the inflater here; the click listener passes it on to PayOrderTask.
     */
    Context context;
    private LayoutInflater inflater;

    public PayOptionAdapter(final WeShopPayActivity activity1, final Context c) {
        super();
        activity = activity1;
        items = activity.payOptions;
        context = c;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(final int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(final int position) {
        return position;
    }

    @Override
    public final View getView(final int position, final View contentview,
            final ViewGroup parent) {
        // Each call inflates a fresh row instead of reusing contentview, so no per-row state
        // carries over.
        final View view = inflater.inflate(R.layout.paylistitem, null);
        final ImageView imgLogo = (ImageView) view.findViewById(R.id.weshop_pay_logo);
        final TextView tv = (TextView) view.findViewById(R.id.weshop_pay_info);
        // The icon is looked up by resource name. Type 3 uses paylogo_1, type 4 uses paylogo_2 and
        // type 5 uses paylogo_5; any other type uses paylogo_ plus the type, so type 2 also gives
        // paylogo_2. A name with no resource yields id 0 from getIdentifier.
        if(((PayOption) items.get(position)).payType == 3){
        	imgLogo.setImageResource(activity.getResources().getIdentifier("paylogo_1", "drawable", activity.getPackageName()));
        }else if(((PayOption) items.get(position)).payType == 4){
        	imgLogo.setImageResource(activity.getResources().getIdentifier("paylogo_2", "drawable", activity.getPackageName()));
        }else if(((PayOption) items.get(position)).payType == 5){
        	imgLogo.setImageResource(activity.getResources().getIdentifier("paylogo_5", "drawable", activity.getPackageName()));
        }else{
        	imgLogo.setImageResource(activity.getResources().getIdentifier("paylogo_"+((PayOption) items.get(position)).payType, "drawable", activity.getPackageName()));
        }
        tv.setText(((PayOption) items.get(position)).label);
        // The listener keeps only the position and reads the item at that index when clicked.
        view.setOnClickListener(new PayOptionClickListener(this, position));

        return view;
    }


}
