/*
 * Inflates the option list layout into itself, stores its ListView in the activity's optionList
 * field and gives it a one-pixel divider. It then calls OptionListActivity.initOptions with the
 * activity.
 */
package unnamed;

import android.content.Context;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.ralrotra.client2407215.OptionListActivity;
import cn.ralrotra.client2407215.R;

/**
 * Option list layout
 * 
 */
public final class OptionListLayout extends RelativeLayout {
    public OptionListLayout(OptionListActivity activity, Context context) {
        super(context);
        inflate(context, R.layout.option_list, this);
        activity.optionList = (ListView) findViewById(R.id.lvOption);
        
        activity.optionList.setDividerHeight(1);
        OptionListActivity.initOptions(activity);
    }
}
