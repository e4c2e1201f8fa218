/*
 * Holds references to the views of one comment row: avatar, name, level icon, time, content, reply
 * icon and text, delete text, approve layout and picture view. The fields are package-private, so
 * code in this package sets and reads them directly.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2407215.component.LayoutImageView;
import cn.ralrotra.client2407215.view.WeShopCommentListView;

public final class CommentViewHolder
{
    ImageView avatarImage;
    TextView nameText;
    ImageView levelImage;
    TextView timeText;
    TextView contentText;
    ImageView replyImage;
    TextView deleteText;
    LinearLayout approveLayout;
    TextView replyText;
    LayoutImageView pictureView;
    
    CommentViewHolder(WeShopCommentListView paramWeShopCommentListView)
    {
    }
}
