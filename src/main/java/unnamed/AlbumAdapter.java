/*
 * Adapts the album view's shared item list into thumbnail rows. The list lives in WeShopAlbumView
 * and is read through its static accessors on every call, so this adapter keeps no copy. Each row
 * shows a loaded image for items of kind 1 and gets a RemovePhotoClickListener bound to its
 * position. That listener edits the same list and asks the list adapter to redraw.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.ralrotra.client2407215.R;
import cn.ralrotra.client2407215.view.WeShopAlbumView;

public final class AlbumAdapter extends BaseAdapter {
    final WeShopAlbumView albumView;

    public AlbumAdapter(WeShopAlbumView weShopAlbumView) {
        this.albumView = weShopAlbumView;
    }

    @Override
    public final Object getItem(int position) {
        return (AlbumItem) WeShopAlbumView.getItems(this.albumView).get(position);
    }

    @Override
    public final int getCount() {
        // The last list entry is left out of the count, so a list of 4 entries gives 3 rows.
        return WeShopAlbumView.getItems(this.albumView).size() - 1;
    }

    @Override
    public final long getItemId(int position) {
        return (long) position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View sourceView = convertView;
        AlbumItem item = (AlbumItem) WeShopAlbumView.getItems(this.albumView).get(position);
        if (item != null) {
            ImageView thumbView = null;
            // The row's ImageView is cached as its tag, so a recycled row without a tag is
            // inflated again.
            if (sourceView == null || sourceView.getTag() == null) {
                sourceView = LayoutInflater.from(WeShopAlbumView.getHostActivity(this.albumView)).inflate(R.layout.album_selected_item, (ViewGroup) null);
                thumbView = (ImageView) sourceView.findViewById(R.id.item_image);
                sourceView.setTag(thumbView);
            } else if (sourceView.getTag() != null) {
                thumbView = (ImageView) sourceView.getTag();
            }
            if (item.kind == 1) {
                WeShopAlbumView.getHostActivity(this.albumView).imageLoader.display(WeShopAlbumView.getHostActivity(this.albumView), String.valueOf(item.id), thumbView, null, 0, 0, null, 5);
            }
            sourceView.setOnClickListener(new RemovePhotoClickListener(this, position));
        }
        return sourceView;
    }
}
