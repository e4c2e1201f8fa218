/*
 * Adapts a list of ActionItem entries into rows of the owning CListGridView, each row a title plus
 * an optional direction icon. Rows reuse an ItemViewHolder stored in the view's tag. The title at
 * the grid's selected position gets a different color. Tapping a title hands the selection back to
 * the grid through ActionItemClickListener, which refreshes the list so the colors are redrawn.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2407215.R;
import cn.ralrotra.client2407215.view.CListGridView;

import java.util.ArrayList;

/**
 * <p>操作列表适配器。</p>
 * 
 */
public final class ActionListAdapter extends BaseAdapter {
    /**
     * Package-visible so ActionItemClickListener can reach the grid and change its selection.
     */
    final CListGridView gridView;
    
    public ActionListAdapter(CListGridView gridView, ArrayList items) {
        super();
        this.gridView = gridView;
        this.items = items;
        // The inflater comes from the grid's context and is fetched once here rather than once per
        // row.
        inflater = (LayoutInflater)CListGridView.getContext(gridView)
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
        // Row ids are just positions, so they do not follow an item when the list changes.
        return position;
    }
    
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        //取操作项
        ActionItem item = (ActionItem)items.get(position);
        // A null entry leaves convertView untouched and returns it as it is, which may be null.
        if (item != null) {
            ItemViewHolder holder = null;
            
            //重用显示项视图
            if (convertView == null || convertView.getTag() == null) {
                //获得辅助对象
                holder = new ItemViewHolder(this);
                
                //填充列表项布局
                convertView = inflater.inflate(
                    R.layout.layout_navitem_action_text, null);
                // Holder fields are looked up once per inflated layout, and later binds reach them
                // through the tag.
                holder.title = (TextView)convertView.findViewById(R.id.nav_action_title);
                holder.icon = (ImageView)convertView.findViewById(R.id.nav_action_img);
                
                //绑定辅助对象
                convertView.setTag(holder);
            } else {
                //取辅助对象
                holder = (ItemViewHolder)convertView.getTag();
            }
            
            //设定文字颜色
            if (CListGridView.getSelectedPosition(gridView) == position) {
                // Both branches set a color on every bind, because a recycled row may still carry
                // the selected color from another position.
                holder.title.setTextColor(gridView.getResources().getColor(R.color.message_detail_title));
            } else {
                holder.title.setTextColor(gridView.getResources().getColor(R.color.color_default));
            }
            
            //设定图标
            if (item.type == 10) {
                // Icon type 10 shows forward and 11 shows back. Any other value shows none, as a
                // fresh row does.
                holder.icon.setImageResource(R.drawable.home_cmd_forward);
            } else if (item.type == 11) {
                holder.icon.setImageResource(R.drawable.home_cmd_back);
            } else {
                // Clearing the image matters for recycled rows, which would otherwise keep the
                // icon of a previous row.
                holder.icon.setImageDrawable(null);
            }
            
            //设定文字
            holder.title.setText(item.title);
            
            //设定点击监听器
            holder.title.setOnClickListener(new ActionItemClickListener(this, item));
        }
        //返回
        return convertView;
    }
    
    /**
     * A raw list held by reference as passed in, with each entry cast to ActionItem when it is
     * bound.
     */
    private ArrayList items;
    private LayoutInflater inflater;
}
