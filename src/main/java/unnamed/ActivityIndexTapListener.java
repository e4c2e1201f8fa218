/*
 * Click listener that selects the tab at a fixed index in the given BaseActivity, calling
 * selectTab with true, just like ActivityIndexClickListener.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2407215.BaseActivity;

public final class ActivityIndexTapListener implements View.OnClickListener {
    private BaseActivity activity;
    private int index;

    public ActivityIndexTapListener(BaseActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        this.activity.selectTab(this.index, true);
    }
}
