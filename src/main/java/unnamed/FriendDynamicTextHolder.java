/*
 * Holds the child views of one friend-dynamic row without an image block; compared with the media
 * holder it has an extra TextView instead of the LayoutImageView.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2407215.component.RoundImageView;
import cn.ralrotra.client2407215.view.WeShopFriendDynamicView;

public final class FriendDynamicTextHolder
{
  TextView timeView;
  TextView contentView;
  TextView praiseView;
  RoundImageView avatar;
  TextView nameView;
  LinearLayout actionLayout;
  LinearLayout picturesLayout;
  ImageView badgeView;
  TextView extraView;

  FriendDynamicTextHolder(WeShopFriendDynamicView paramFriendDynamicView)
  {
  }
}
