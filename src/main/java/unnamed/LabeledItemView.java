/*
 * Inflates the menu_item layout into this LinearLayout and exposes its divider view and text label
 * as public fields for callers to set.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2407215.BaseActivity;
import cn.ralrotra.client2407215.R;

public final class LabeledItemView extends LinearLayout {
    public View divider;
    public TextView label;

    public LabeledItemView(BaseActivity activity, Context context) {
        super(context);
        inflate(context, R.layout.menu_item, this);
        this.divider = findViewById(R.id.topicdivider);
        this.label = (TextView) findViewById(R.id.textbutton);
    }
}
