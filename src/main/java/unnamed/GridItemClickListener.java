/*
 * Tap on an image cell: it sets the grid's load state to 1, gives the load task the item's link,
 * marks the grid as loading, shows its dialog and runs its load runnable on a new thread.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2407215.view.CListGridView;

final class GridItemClickListener implements View.OnClickListener {
    GridItemClickListener(GridImageAdapter adapter, ImageItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        CListGridView.setLoadState(adapter.gridView, 1);
        CListGridView.getLoadTask(adapter.gridView).link = item.link;
        CListGridView.setLoading(adapter.gridView, true);
        CListGridView.getLoadingDialog(adapter.gridView).show();
        new Thread(CListGridView.getLoadRunnable(adapter.gridView)).start();
    }

    private GridImageAdapter adapter;
    private ImageItem item;
}
