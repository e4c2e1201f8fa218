/*
 * Adapts the image items of a CListGridView into square MyGridImageView cells sized by the grid's
 * image size. Each picture is loaded through the activity's image loader. Tapping a cell hands the
 * item's link to the grid's load task through GridItemClickListener. The item list is taken from
 * the grid once, in the constructor, and held by reference, so changes the grid makes to that list
 * appear on the next refresh.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.ralrotra.client2407215.BaseActivity;
import cn.ralrotra.client2407215.component.MyGridImageView;
import cn.ralrotra.client2407215.view.CListGridView;

import java.util.ArrayList;

/**
 * <p>图片适配器。</p>
 * 
 */
public final class GridImageAdapter extends BaseAdapter {
    final CListGridView gridView;
    
    public GridImageAdapter(CListGridView gridView, BaseActivity activity) {
        super();
        this.gridView = gridView;
        items = CListGridView.getItems(gridView);
        this.activity = activity;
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
        //重用显示项视图
        MyGridImageView view = null;
        
        // A fresh cell is built only for a non-null item; a null item with no view to recycle gets
        // null back.
        if (convertView == null) {
            //如果是空项，到此为止
            if ((ImageItem)items.get(position) == null) {
                return view;
            }
            
            //否则，变成图片视图
            view = new MyGridImageView(activity, true);
            //设定布局
            view.setLayoutParams(new AbsListView.LayoutParams(
                CListGridView.getImageSize(gridView),
                CListGridView.getImageSize(gridView)));
            // With CENTER scaling and fixed bounds, the image is not scaled and sits in the middle
            // of the square cell.
            view.setAdjustViewBounds(false);
            view.setScaleType(ImageView.ScaleType.CENTER);
        } else {
            view = (MyGridImageView)convertView;
        }
        //取图片项
        ImageItem item = (ImageItem)items.get(position);
        // A recycled view for a null item is returned as it is.
        if (item == null) {
            return view;
        }
        
        //显示图片
        activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(
            activity, item.imageUrl, CListGridView.getImageSize(gridView), 0),
            view, activity.imageOptions, CListGridView.getImageSize(gridView),
                0, null, 0);
        
        //设定点击监听器
        view.setClickable(true);
        // A new listener is attached on every bind, so a recycled cell always opens its current
        // item.
        view.setOnClickListener(new GridItemClickListener(this, item));
        
        //返回
        return view;
    }
    
    /**
     * Package-visible, and it is the same list object the grid returned in the constructor.
     */
    ArrayList items;
    private BaseActivity activity;
}
