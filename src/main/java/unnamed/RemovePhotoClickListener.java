/*
 * Removes the clicked row's entry from the album list and updates the counters. For an item of
 * kind 1, it first unchecks each selection entry whose id, as a string, equals the item's id, then
 * redraws the grid.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2407215.view.WeShopAlbumView;

final class RemovePhotoClickListener implements View.OnClickListener {
    private AlbumAdapter adapter;
    /**
     * Captured when the row was bound; the list redraw after removal binds rows with fresh
     * positions.
     */
    private int position;

    RemovePhotoClickListener(AlbumAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        if (((AlbumItem) WeShopAlbumView.getItems(this.adapter.albumView).get(this.position)).kind == 1) {
            for (int i = 0; i < WeShopAlbumView.getSelection(this.adapter.albumView).ids.size(); i++) {
                if (String.valueOf(WeShopAlbumView.getSelection(this.adapter.albumView).ids.get(i)).equals(((AlbumItem) WeShopAlbumView.getItems(this.adapter.albumView).get(this.position)).id)) {
                    WeShopAlbumView.getSelection(this.adapter.albumView).checked.set(i, false);
                }
            }
            WeShopAlbumView.getGridAdapter(this.adapter.albumView).notifyDataSetChanged();
        }
        WeShopAlbumView.getItems(this.adapter.albumView).remove(this.position);
        WeShopAlbumView.updateCount(this.adapter.albumView, this.adapter.getCount());
        // The label shows the count after removal over a fixed 9; with 5 counted items left it
        // reads "5/9".
        WeShopAlbumView.getCountLabel(this.adapter.albumView).setText(String.valueOf(this.adapter.getCount()) + "/" + 9);
        WeShopAlbumView.getListAdapter(this.adapter.albumView).notifyDataSetChanged();
    }
}
