/*
 * Click handler for one action row: it marks its item as the selected item of the adapter's grid
 * view, then asks that view to redraw the list.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2407215.view.CListGridView;

final class ActionItemClickListener implements View.OnClickListener {
    ActionItemClickListener(ActionListAdapter adapter, ActionItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        CListGridView.setSelectedItem(adapter.gridView, item);
        // Refresh runs after the selection change so that getView recolors the titles against the
        // new selected position.
        CListGridView.refreshList(adapter.gridView);
    }

    private ActionListAdapter adapter;
    private ActionItem item;
}
