/*
 * Handles a tap on one thumbnail of DetailImageAdapter. It builds an action item of type 200009
 * that carries the item's uid and hands it to ActionLauncher with the page's activity.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2407215.view.WeShopDetailPageView;

final class DetailImageClickListener
  implements View.OnClickListener
{
  private FavItem item;
  private DetailImageAdapter adapter;

  DetailImageClickListener(DetailImageAdapter paramDetailImageAdapter, FavItem paramFavItem)
  {
    this.adapter = paramDetailImageAdapter;
    this.item = paramFavItem;
  }

  @Override
  public final void onClick(View paramView)
  {
    ActionItem actionItem = new ActionItem();
    actionItem.type = 200009;
    // The uid is appended as it is, without URL encoding.
    actionItem.actionParam = ("&hpUid=" + this.item.uid);
    ActionLauncher.launch(WeShopDetailPageView.getActivity(this.adapter.pageView), actionItem, null);
  }
}
