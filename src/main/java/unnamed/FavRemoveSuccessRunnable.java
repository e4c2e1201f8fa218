/*
 * Posted by FavToggleTask after a successful removal. It marks the item not favorited, switches
 * the icon to fav_off and removes the matching entry from the favorite list. It then rebinds the
 * image list, or hides the strip when no entries remain.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2407215.R;
import cn.ralrotra.client2407215.view.WeShopDetailPageView;

final class FavRemoveSuccessRunnable implements Runnable {
  private FavResult result;

  private FavToggleTask parent;
  
  FavRemoveSuccessRunnable(FavToggleTask nearShopDetailFavClickListener$FavTask, FavResult favResult2) {
    this.parent = nearShopDetailFavClickListener$FavTask;
    this.result = favResult2;
  }
  
  @Override
  public final void run() {
    WeShopDetailPageView.resetFavState(this.parent.listener.detailView);
    WeShopDetailPageView.getFavIcon(this.parent.listener.detailView).setImageResource(R.drawable.fav_off);
    WeShopDetailPageView.getDetail(this.parent.listener.detailView).itemInfo.favorited = false;
    // Scans from the end and stops at the first entry whose itemId equals the returned favItem's.
    // Only one entry is removed, and with no match the list is unchanged.
    for (int i = -1 + WeShopDetailPageView.getDetail(this.parent.listener.detailView).itemInfo.favoriteItems.size(); i >= 0; i--) {
      if (WeShopDetailPageView.getDetail(this.parent.listener.detailView).itemInfo.favoriteItems.get(i).itemId == this.result.favItem.itemId) {
        WeShopDetailPageView.getDetail(this.parent.listener.detailView).itemInfo.favoriteItems.remove(i);
        break;
      }
    }
    if (WeShopDetailPageView.getDetail(this.parent.listener.detailView).itemInfo.favoriteItems.size() > 0) {
      // FavToggleTask has already decremented favoriteCount, so a count of 7 after removal still
      // shows the more button.
      if (WeShopDetailPageView.getDetail(this.parent.listener.detailView).itemInfo.favoriteCount > 6) {
        WeShopDetailPageView.getMoreFavButton(this.parent.listener.detailView).setVisibility(View.VISIBLE);
      } else {
        WeShopDetailPageView.getMoreFavButton(this.parent.listener.detailView).setVisibility(View.GONE);
      }
      WeShopDetailPageView.setImageAdapter(this.parent.listener.detailView, new DetailImageAdapter(this.parent.listener.detailView, WeShopDetailPageView.getDetail(this.parent.listener.detailView).itemInfo.favoriteItems));
      WeShopDetailPageView.getImageList(this.parent.listener.detailView).setAdapter(WeShopDetailPageView.getImageAdapter(this.parent.listener.detailView));
    } else {
      // INVISIBLE keeps the list's space while favEmpty is removed from layout;
      // FavAddSuccessRunnable makes both visible again.
      WeShopDetailPageView.getImageList(this.parent.listener.detailView).setVisibility(View.INVISIBLE);
      WeShopDetailPageView.getFavEmpty(this.parent.listener.detailView).setVisibility(View.GONE);
    }
  }
}
