/*
 * Starts ShareActivity with extras taken from the detail: the item title, the first image URL, a
 * fixed "description" string and the page's ActionItem.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2407215.ShareActivity;
import cn.ralrotra.client2407215.view.WeShopDetailPageView;

public final class DetailShareActivityClickListener implements View.OnClickListener {
  private WeShopDetailPageView detailView;
  
  public DetailShareActivityClickListener(WeShopDetailPageView detailView) {
    this.detailView = detailView;
  }
  
  @Override
  public final void onClick(View paramView) {
    Intent intent = new Intent(WeShopDetailPageView.getActivity(this.detailView), ShareActivity.class);
    intent.putExtra("Title", WeShopDetailPageView.getDetail(this.detailView).itemInfo.title);
    // The ImageURL extra is left out entirely when the image list is empty.
    if (WeShopDetailPageView.getDetail(this.detailView).itemInfo.images.size() > 0)
      intent.putExtra("ImageURL", (String) WeShopDetailPageView.getDetail(this.detailView).itemInfo.images.get(0));
    intent.putExtra("Description", "description");
    intent.putExtra("ActionItem", WeShopDetailPageView.getActionItem(this.detailView));
    WeShopDetailPageView.getActivity(this.detailView).startActivity(intent);
  }
}
