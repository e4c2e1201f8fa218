/*
 * Holds the child views of one friend-dynamic row that has an image block; it matches the text
 * holder except that a LayoutImageView takes the place of the extra TextView.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2407215.component.LayoutImageView;
import cn.ralrotra.client2407215.component.RoundImageView;
import cn.ralrotra.client2407215.view.WeShopFriendDynamicView;

public final class FriendDynamicMediaHolder
{
  TextView timeView;
  TextView contentView;
  TextView praiseView;
  RoundImageView avatar;
  TextView nameView;
  LinearLayout actionLayout;
  LinearLayout picturesLayout;
  ImageView badgeView;
  LayoutImageView imagesView;

  FriendDynamicMediaHolder(WeShopFriendDynamicView paramFriendDynamicView)
  {
  }
}
