/*
 * Home button of a list screen: it returns from the list view's activity to the main activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2407215.main;
import cn.ralrotra.client2407215.view.CListView;

/**
 * <p>首页按钮监听器。</p>
 * 
 */
public final class HomeButtonListener implements View.OnClickListener {
    public HomeButtonListener(CListView listView) {
        this.listView = listView;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(
            CListView.getActivity(listView), main.class);
        // CLEAR_TOP together with SINGLE_TOP removes the activities above an existing main screen
        // and reuses that instance instead of creating a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); 
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        CListView.getActivity(listView).startActivity(intent);
    }

    private CListView listView;
}
