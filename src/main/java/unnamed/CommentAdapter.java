/*
 * Binds comment rows on the detail page. Each CommentItem in the list fills a recycled row through
 * a DetailCommentViewHolder. Avatar, name, badge, date, content, images and the delete button are
 * each shown or hidden by whether the item has a value for them. Every bind attaches new listeners
 * carrying the item and its position, which lead to reply, delete and user-profile handling. The
 * list is the same object the delete flow later removes items from.
 */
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

public final class CommentAdapter extends BaseAdapter {
    final WeShopDetailPageView pageView;
    /**
     * Stored by reference from the constructor; FadeOutAnimationListener removes deleted items
     * from this same list, so getCount follows those removals once the adapter is notified.
     */
    ArrayList<CommentItem> items;
    private LayoutInflater inflater;
    /**
     * Avatar edge in pixels, converted once from 40 dp; the same value is the width and height
     * requested from ApiClient.getImageUrl and the target size given to the loader.
     */
    private int avatarSize;

    public CommentAdapter(WeShopDetailPageView detailPageView, ArrayList<CommentItem> commentItems)
    {
        this.pageView = detailPageView;
        this.inflater = LayoutInflater.from(WeShopDetailPageView.getActivity(this.pageView));
        this.items = commentItems;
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
        // Ids are plain positions, so after a removal every later row's id drops by one.
        return i;
    }

    @Override
    public final View getView(int i, View convertView, ViewGroup parent)
    {
        CommentItem item = (CommentItem)this.items.get(i);
        // A null item skips all binding and returns the passed view as it is.
        if (item != null) {
            DetailCommentViewHolder holder;
            // A new row is inflated with a null parent, and its children are looked up once and
            // cached in a holder kept as the view tag; a recycled row takes the holder from its
            // tag, so findViewById runs only on inflation.
            if (convertView == null)
            {
                convertView = this.inflater.inflate(R.layout.detail_comment_item, null);
                holder = new DetailCommentViewHolder(this);
                holder.avatar = ((ImageView)convertView.findViewById(R.id.item_image));
                holder.nameView = ((TextView)convertView.findViewById(R.id.menubar_item_text));
                holder.badgeView = ((ImageView)convertView.findViewById(R.id.comment_badge));
                holder.dateView = ((TextView)convertView.findViewById(R.id.comment_date));
                holder.contentView = ((TextView)convertView.findViewById(R.id.comment_content));
                holder.replyButton = ((ImageView)convertView.findViewById(R.id.comment_reply));
                holder.deleteButton = ((TextView)convertView.findViewById(R.id.comment_delete));
                holder.imagesView = ((LayoutImageView)convertView.findViewById(R.id.comment_images));
                convertView.setTag(holder);
            }
            else
            {
                holder = (DetailCommentViewHolder)convertView.getTag();
            }
            // Every section sets visibility in both branches because rows are recycled: without
            // the else, a row last used for an item with images would keep showing them.
            if ((item.images != null) && (item.images.size() > 0))
            {
                holder.imagesView.setVisibility(View.VISIBLE);
                holder.imagesView.setImageResource(WeShopDetailPageView.getActivity(this.pageView), item.images);
            }
            else
            {
                holder.imagesView.setVisibility(View.GONE);
            }
            // An empty avatar URL hides the avatar; a non-empty one is first turned into a URL
            // sized to avatarSize, then handed to the activity's image loader with the cached
            // ImageView.
            if (!item.avatarUrl.equals(""))
            {
                holder.avatar.setVisibility(View.VISIBLE);
                WeShopDetailPageView.getActivity(this.pageView).imageLoader
                        .loadImage(WeShopDetailPageView.getActivity(this.pageView),
                                ApiClient.getImageUrl(WeShopDetailPageView.getActivity(this.pageView), item.avatarUrl, this.avatarSize, this.avatarSize),
                                holder.avatar, WeShopDetailPageView.getActivity(this.pageView).imageOptions,
                                this.avatarSize, this.avatarSize, null, 0);
            }
            else
            {
                holder.avatar.setVisibility(View.GONE);
            }
            if (!item.userName.equals("")) {
                holder.nameView.setVisibility(View.VISIBLE);
                holder.nameView.setText(item.userName);
            } else {
                holder.nameView.setVisibility(View.GONE);
            }
            // Badge type 0 hides the badge, 1 shows the shop drawable, and any other value falls
            // through to the user drawable, so 2 and 5 look the same.
            if (item.badgeType != 0)
            {
                holder.badgeView.setVisibility(View.VISIBLE);
                if (item.badgeType == 1)
                {
                    holder.badgeView.setImageResource(R.drawable.badge_shop);
                }
                else
                {
                    holder.badgeView.setImageResource(R.drawable.badge_user);
                }
            }
            else
            {
                holder.badgeView.setVisibility(View.GONE);
            }
            if (!item.timeText.equals(""))
            {
                holder.dateView.setVisibility(View.VISIBLE);
                holder.dateView.setText(item.timeText);
            }
            else
            {
                holder.dateView.setVisibility(View.GONE);
            }
            if (!item.content.equals(""))
            {
                holder.contentView.setVisibility(View.VISIBLE);
                holder.contentView.setText(item.content);
            }
            else
            {
                holder.contentView.setVisibility(View.GONE);
            }
            // Only the delete button's visibility depends on deletable; its listener below is
            // attached either way.
            if (item.deletable)
                holder.deleteButton.setVisibility(View.VISIBLE);
            else {
                holder.deleteButton.setVisibility(View.GONE);
            }
            // New listeners on each bind capture the current item and position; keeping the old
            // ones would make a recycled row act on the comment it showed before. The position is
            // later used to find the row on screen and to read reply ids.
            holder.deleteButton.setOnClickListener(new DetailCommentDeleteClickListener(this, item, i));
            holder.replyButton.setOnClickListener(new ReplyClickListener(this, item, i));
            holder.avatar.setOnClickListener(new UserProfileClickListener(this, item));
        }
        return convertView;
    }
}
