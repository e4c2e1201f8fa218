/*
 * An adapter that shows a list of FavItem entries as square thumbnails on a detail page. Each
 * thumbnail's image is loaded from the item's image URL through the activity's image loader. A
 * DetailImageClickListener is attached to each thumbnail, which launches an action for that item's
 * uid when tapped.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.ralrotra.client2407215.view.WeShopDetailPageView;

import java.util.ArrayList;

public final class DetailImageAdapter extends BaseAdapter
{
  final WeShopDetailPageView pageView;
  private ArrayList items;

  public DetailImageAdapter(WeShopDetailPageView paramWeShopDetailPageView, ArrayList paramArrayList)
  {
    this.pageView = paramWeShopDetailPageView;
    this.items = paramArrayList;
  }

  @Override
  public final int getCount()
  {
    return this.items.size();
  }

  @Override
  public final Object getItem(int position)
  {
    return this.items.get(position);
  }

  @Override
  public final long getItemId(int position)
  {
    return position;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    // The list must hold FavItem entries, or this cast throws ClassCastException.
    FavItem item = (FavItem)this.items.get(position);
    // For a null entry the recycled view is returned unchanged, which is null when the list has
    // nothing to recycle.
    if (item != null)
    {
      // A new ImageView is built on every call, so recycled views are never reused for non-null
      // items.
      ImageView imageView = new ImageView(WeShopDetailPageView.getActivity(this.pageView));
      // Each side is one eighth of the activity's screen width, so a 1080-pixel-wide screen gives
      // 135 by 135. The same size is passed to the image loader.
      imageView.setLayoutParams(new AbsListView.LayoutParams(WeShopDetailPageView.getActivity(this.pageView).screenWidth / 8, WeShopDetailPageView.getActivity(this.pageView).screenWidth / 8));
      WeShopDetailPageView.getActivity(this.pageView).imageLoader.loadImage(WeShopDetailPageView.getActivity(this.pageView), item.imageUrl, imageView, null, WeShopDetailPageView.getActivity(this.pageView).screenWidth / 8, WeShopDetailPageView.getActivity(this.pageView).screenWidth / 8, null, 0);
      imageView.setOnClickListener(new DetailImageClickListener(this, item));
      convertView = imageView;
    }
    return convertView;
  }
}
