/*
 * Inflates the map card layout into itself and passes each child view it finds to the activity
 * through MapCardActivity's static setters, then calls initCard. Because initCard runs last, every
 * view is already stored in the activity when it executes. The activity receives the views, while
 * the separate Context is used to build and inflate the view.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2407215.MapCardActivity;
import cn.ralrotra.client2407215.R;

/**
 * 名片卡消息视图
 * 
 */
public final class MapCardView extends LinearLayout {
    public MapCardView(final MapCardActivity context, Context ctx) {
        super(ctx);
        // Using this as the root attaches the inflated views under this LinearLayout, so the
        // findViewById calls below search them.
        inflate(ctx, R.layout.layout_mapcard, this);
        MapCardActivity.setPortrait(context, (ImageView) findViewById(R.id.user_portrait));
        MapCardActivity.setName(context, (TextView) findViewById(R.id.user_name));
        MapCardActivity.setCompany(context, (TextView) findViewById(R.id.user_company));
        MapCardActivity.setJobTitle(context, (TextView) findViewById(R.id.user_jobtitle));
        MapCardActivity.setCellphone(context, (TextView) findViewById(R.id.user_cellphone));
        MapCardActivity.setLayoutMain(context, (RelativeLayout) findViewById(R.id.layout_main));
        MapCardActivity.initCard(context);
    }
}
