/*
 * Opens the album screen when an item of a detail page's album list is clicked. It passes the
 * whole picture list of the page's detail, not just the clicked picture, and reads the page's
 * activity through a static accessor.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client2407215.AlbumActivity;
import cn.ralrotra.client2407215.view.WeShopDetailPageView;

public final class DetailAlbumItemListener
  implements AdapterView.OnItemClickListener
{
  private WeShopDetailPageView view;

  public DetailAlbumItemListener(WeShopDetailPageView paramWeShopDetailPageView)
  {
    this.view = paramWeShopDetailPageView;
  }

  @Override
  public final void onItemClick(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    Intent intent = new Intent(WeShopDetailPageView.getActivity(this.view), AlbumActivity.class);
    intent.putExtra("isExtends", true);
    // The picture list is copied into a String array for the intent extra. The clicked position
    // and id are not used, so every click sends the same list.
    intent.putExtra("piclist", (String[])WeShopDetailPageView.getDetail(this.view).album.pictures.toArray(new String[0]));
    WeShopDetailPageView.getActivity(this.view).startActivity(intent);
  }
}
