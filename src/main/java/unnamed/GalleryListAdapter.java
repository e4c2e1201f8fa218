/*
 * Builds the rows of a list-selection popup from a list of ActionItem objects, with one title and
 * one icon per row. The row at the gallery view's selected index gets a different title colour.
 * Tapping a row's title passes its action to GalleryListItemClickListener, which selects the
 * action and reloads the gallery. The galleryView field is package-private so that this listener
 * can reach it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2407215.R;
import cn.ralrotra.client2407215.view.CListGalleryView;

import java.util.ArrayList;

/**
 * 列表选择弹窗适配器
 */
public final class GalleryListAdapter extends BaseAdapter {
    /** 列表頁面類 */
    final CListGalleryView galleryView;

    /** 列表信息 */
    private ArrayList items;

    /** 布局填充器 */
    private LayoutInflater inflater;

    /**
     * 构造函数
     * @param activity 列表頁面類
     * @param actions 列表信息
     */
    public GalleryListAdapter(CListGalleryView activity, ArrayList actions) {
        this.galleryView = activity;
        // The list is kept as given, so the row count follows changes that the caller makes to it.
        this.items = actions;
        // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE, so this is the same
        // lookup that the banner adapter makes.
        this.inflater = (LayoutInflater)CListGalleryView.getActivity(galleryView).getSystemService("layout_inflater");
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ItemViewHolder holder = null;
        ActionItem thumbItem = (ActionItem)items.get(position);
        // A null entry skips binding, so convertView is returned unchanged, and that is null when
        // no view is recycled.
        if (thumbItem != null) {
            // Any tagged recycled view is cast to ItemViewHolder.
            if (view == null || view.getTag() == null) {
                holder = new ItemViewHolder(this);
                view = inflater.inflate(R.layout.layout_navitem_action_text, null);
                holder.title = (TextView)view.findViewById(R.id.nav_action_title);
                holder.icon = (ImageView)view.findViewById(R.id.nav_action_img);
                view.setTag(holder);
            } else {
                holder = (ItemViewHolder)view.getTag();
            }
            // 当前选中项使用不同的文字颜色
            if (CListGalleryView.getSelectedIndex(galleryView) == position) {
                holder.title.setTextColor(galleryView.getResources().getColor(R.color.message_detail_title));
            } else {
                holder.title.setTextColor(galleryView.getResources().getColor(R.color.color_default));
            }
            // Only types 10 and 11 have an icon; other types clear the one a recycled view shows.
            if (thumbItem.type == 10) {
                holder.icon.setImageResource(R.drawable.home_cmd_forward);
            } else if (thumbItem.type == 11) {
                holder.icon.setImageResource(R.drawable.home_cmd_back);
            } else {
                holder.icon.setImageDrawable(null);
            }
            holder.title.setText(thumbItem.title);
            // A new listener is attached on every bind and replaces the one a recycled view held,
            // so each tap carries the item this row shows now.
            holder.title.setOnClickListener(new GalleryListItemClickListener(this, thumbItem));
        }
        return view;
    }
}
