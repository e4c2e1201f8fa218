/*
 * Posted by FavToggleTask after a successful add, so it runs on the handler's thread. It shows the
 * favorites strip, marks the item favorited, puts the returned favItem at the front of the
 * favorite list and rebinds the image list to a new DetailImageAdapter.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2407215.R;
import cn.ralrotra.client2407215.view.WeShopDetailPageView;

final class FavAddSuccessRunnable implements Runnable {
  private FavResult result;

  private FavToggleTask parent;
  
  FavAddSuccessRunnable(FavToggleTask nearShopDetailFavClickListener$FavTask, FavResult favResult2) {
    this.parent = nearShopDetailFavClickListener$FavTask;
    this.result = favResult2;
  }

  @Override
  public final void run() {
    // Both views are made visible because FavRemoveSuccessRunnable hides them when the list
    // empties.
    WeShopDetailPageView.getFavEmpty(this.parent.listener.detailView).setVisibility(View.VISIBLE);
    WeShopDetailPageView.getImageList(this.parent.listener.detailView).setVisibility(View.VISIBLE);
    WeShopDetailPageView.resetFavState(this.parent.listener.detailView);
    WeShopDetailPageView.getFavIcon(this.parent.listener.detailView).setImageResource(R.drawable.fav_on);
    WeShopDetailPageView.getDetail(this.parent.listener.detailView).itemInfo.favorited = true;
    WeShopDetailPageView.getDetail(this.parent.listener.detailView).itemInfo.favoriteItems.add(0, result.favItem);

    // FavToggleTask has already incremented favoriteCount, so a count going from 6 to 7 shows the
    // more button.
    if (WeShopDetailPageView.getDetail(this.parent.listener.detailView).itemInfo.favoriteCount > 6) {
      WeShopDetailPageView.getMoreFavButton(this.parent.listener.detailView).setVisibility(View.VISIBLE);
    } else {
      WeShopDetailPageView.getMoreFavButton(this.parent.listener.detailView).setVisibility(View.GONE);
    }
    // Keeps at most six shown entries. One item is added at a time, so a seven-entry list drops
    // its last entry and becomes six.
    if (WeShopDetailPageView.getDetail(this.parent.listener.detailView).itemInfo.favoriteItems.size() > 6) {
      WeShopDetailPageView.getDetail(this.parent.listener.detailView).itemInfo.favoriteItems.remove(-1 + WeShopDetailPageView.getDetail(this.parent.listener.detailView).itemInfo.favoriteItems.size());
    }
    WeShopDetailPageView.setImageAdapter(this.parent.listener.detailView, new DetailImageAdapter(this.parent.listener.detailView, WeShopDetailPageView.getDetail(this.parent.listener.detailView).itemInfo.favoriteItems));
    WeShopDetailPageView.getImageList(this.parent.listener.detailView).setAdapter(WeShopDetailPageView.getImageAdapter(this.parent.listener.detailView));
  }
}
