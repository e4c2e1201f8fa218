package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2407215.R;
import cn.ralrotra.client2407215.component.LayoutImageView;
import cn.ralrotra.client2407215.view.WeShopDetailPageView;

import java.util.ArrayList;

/**
 * Adapter for the comment list. The items list is the same one FadeOutAnimationListener removes
 * deleted comments from.
 */
public final class CommentAdapter extends BaseAdapter {
    final WeShopDetailPageView pageView;
    ArrayList<CommentItem> items;
    private LayoutInflater inflater;
    private int avatarSize;

    public CommentAdapter(WeShopDetailPageView detailPageView, ArrayList<CommentItem> paramArrayOfCommentItem)
    {
        this.pageView = detailPageView;
        this.inflater = LayoutInflater.from(WeShopDetailPageView.getActivity(this.pageView));
        this.items = paramArrayOfCommentItem;
        // The avatar edge is 40dp converted to pixels once. It is used for both the requested
        // image size and the displayed size.
        this.avatarSize = DensityUtil.dipToPx(WeShopDetailPageView.getActivity(this.pageView), 40.0F);
    }

    @Override
    public final int getCount()
    {
        return this.items.size();
    }

    @Override
    public final Object getItem(int i) {
        return this.items.get(i);
    }

    @Override
    public final long getItemId(int i) {
        // Ids are plain positions, so they shift whenever an earlier comment is removed.
        return i;
    }

    @Override
    public final View getView(int i, View paramView, ViewGroup paramViewGroup)
    {
        CommentItem localCommentItem = (CommentItem)this.items.get(i);
        // A null entry skips all binding and returns the supplied row as it is.
        if (localCommentItem != null) {
            DetailCommentViewHolder localCommentViewHolder2;
            // Views are looked up once per inflated row and cached in its tag. Recycled rows reuse
            // that holder.
            if (paramView == null)
            {
                paramView = this.inflater.inflate(R.layout.detail_comment_item, null);
                localCommentViewHolder2 = new DetailCommentViewHolder(this);
                localCommentViewHolder2.avatar = ((ImageView)paramView.findViewById(R.id.item_image));
                localCommentViewHolder2.nameView = ((TextView)paramView.findViewById(R.id.menubar_item_text));
                localCommentViewHolder2.badgeView = ((ImageView)paramView.findViewById(R.id.comment_badge));
                localCommentViewHolder2.dateView = ((TextView)paramView.findViewById(R.id.comment_date));
                localCommentViewHolder2.contentView = ((TextView)paramView.findViewById(R.id.comment_content));
                localCommentViewHolder2.replyButton = ((ImageView)paramView.findViewById(R.id.comment_reply));
                localCommentViewHolder2.deleteButton = ((TextView)paramView.findViewById(R.id.comment_delete));
                localCommentViewHolder2.imagesView = ((LayoutImageView)paramView.findViewById(R.id.comment_images));
                paramView.setTag(localCommentViewHolder2);
            }
            else
            {
                localCommentViewHolder2 = (DetailCommentViewHolder)paramView.getTag();
            }
            // Each field sets visibility in both branches because rows are recycled. A view hidden
            // for one comment must be shown again for the next.
            if ((localCommentItem.images != null) && (localCommentItem.images.size() > 0))
            {
                localCommentViewHolder2.imagesView.setVisibility(View.VISIBLE);
                localCommentViewHolder2.imagesView.setImageResource(WeShopDetailPageView.getActivity(this.pageView), localCommentItem.images);
            }
            else
            {
                localCommentViewHolder2.imagesView.setVisibility(View.GONE);
            }
            // These text fields are checked with equals on the field itself, so they must be
            // non-null. An empty string hides the matching view.
            if (!localCommentItem.avatarUrl.equals(""))
            {
                localCommentViewHolder2.avatar.setVisibility(View.VISIBLE);
                WeShopDetailPageView.getActivity(this.pageView).imageLoader
                        .loadImage(WeShopDetailPageView.getActivity(this.pageView),
                                ApiClient.getImageUrl(WeShopDetailPageView.getActivity(this.pageView), localCommentItem.avatarUrl, this.avatarSize, this.avatarSize),
                                localCommentViewHolder2.avatar, WeShopDetailPageView.getActivity(this.pageView).imageOptions,
                                this.avatarSize, this.avatarSize, null, 0);
            }
            else
            {
                localCommentViewHolder2.avatar.setVisibility(View.GONE);
            }
            if (!localCommentItem.userName.equals("")) {
                localCommentViewHolder2.nameView.setVisibility(View.VISIBLE);
                localCommentViewHolder2.nameView.setText(localCommentItem.userName);
            } else {
                localCommentViewHolder2.nameView.setVisibility(View.GONE);
            }
            // badgeType 0 hides the badge, 1 selects one drawable, and any other value selects the
            // other.
            if (localCommentItem.badgeType != 0)
            {
                localCommentViewHolder2.badgeView.setVisibility(View.VISIBLE);
                if (localCommentItem.badgeType == 1)
                {
                    localCommentViewHolder2.badgeView.setImageResource(R.drawable.badge_shop);
                }
                else
                {
                    localCommentViewHolder2.badgeView.setImageResource(R.drawable.badge_user);
                }
            }
            else
            {
                localCommentViewHolder2.badgeView.setVisibility(View.GONE);
            }
            if (!localCommentItem.timeText.equals(""))
            {
                localCommentViewHolder2.dateView.setVisibility(View.VISIBLE);
                localCommentViewHolder2.dateView.setText(localCommentItem.timeText);
            }
            else
            {
                localCommentViewHolder2.dateView.setVisibility(View.GONE);
            }
            if (!localCommentItem.content.equals(""))
            {
                localCommentViewHolder2.contentView.setVisibility(View.VISIBLE);
                localCommentViewHolder2.contentView.setText(localCommentItem.content);
            }
            else
            {
                localCommentViewHolder2.contentView.setVisibility(View.GONE);
            }
            // The delete button shows only for deletable comments. Its listener is still attached
            // either way.
            if (localCommentItem.deletable)
                localCommentViewHolder2.deleteButton.setVisibility(View.VISIBLE);
            else {
                localCommentViewHolder2.deleteButton.setVisibility(View.GONE);
            }
            // Listeners are recreated on every bind, so they capture this row's current item and
            // position rather than the previous occupant's.
            localCommentViewHolder2.deleteButton.setOnClickListener(new DetailCommentDeleteClickListener(this, localCommentItem, i));
            localCommentViewHolder2.replyButton.setOnClickListener(new ReplyClickListener(this, localCommentItem, i));
            localCommentViewHolder2.avatar.setOnClickListener(new UserProfileClickListener(this, localCommentItem));
        }
        return paramView;
    }
}
