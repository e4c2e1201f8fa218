/*
 * Caches the child views of one comment row so CommentAdapter looks them up once per inflated row
 * and reads them from the view tag afterwards.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2407215.component.LayoutImageView;

final class DetailCommentViewHolder
{
  ImageView avatar;
  TextView nameView;
  ImageView badgeView;
  TextView dateView;
  TextView contentView;
  ImageView replyButton;
  TextView deleteButton;
  LayoutImageView imagesView;

  DetailCommentViewHolder(CommentAdapter commentAdapter)
  {
  }
}
