/*
 * Adapts PaylistActivity's payOptions list to list rows. Each row inflates paylistitem, shows the
 * PaylistOption label and an icon named paylogo_ plus the pay type, and attaches a
 * PaylistClickListener for its position.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2407215.PaylistActivity;
import cn.ralrotra.client2407215.R;

import java.util.ArrayList;

public final class PaylistAdapter extends BaseAdapter {

    /**
     * The elements must be PaylistOption; they are cast here and in the click listener.
     */
    ArrayList items;
    final PaylistActivity activity;
    Context context;
    private LayoutInflater inflater;

    public PaylistAdapter(final PaylistActivity activity1, final Context c) {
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
        // Each call inflates a fresh row instead of reusing contentview.
        final View view = inflater.inflate(R.layout.paylistitem, null);
        final TextView tv = (TextView) view.findViewById(R.id.weshop_pay_info);
        final ImageView imgLogo = (ImageView) view.findViewById(R.id.weshop_pay_logo);
        // The icon name comes straight from the pay type, for example type 2 gives paylogo_2, with
        // none of the remapping PayOptionAdapter does; a missing name yields id 0.
        imgLogo.setImageResource(activity.getResources().getIdentifier("paylogo_"+((PaylistOption) items.get(position)).payType, "drawable", activity.getPackageName()));                      

        tv.setText(((PaylistOption) items.get(position)).label);
        view.setOnClickListener(new PaylistClickListener(this, position));

        return view;
    }


}
