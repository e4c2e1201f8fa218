/*
 * Fills rows for a list of ImageItem entries. Each row shows the item's picture and the title of
 * its first action, and it is clickable only when the item has actions. Rows are reused through
 * convertView, and their child views are looked up on every call.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2407215.BaseActivity;
import cn.ralrotra.client2407215.R;
import cn.ralrotra.client2407215.view.CListFullView;

import java.util.ArrayList;

/**
 * Rows of pictures, each with the title of its first action; a tap runs that action.
 */
public class ImageItemAdapter extends BaseListAdapter {
	/**
	 * The same object that is passed to the base class, kept typed as BaseActivity for imageLoader
	 * and imageOptions.
	 */
	BaseActivity context;
	CListFullView listView;

	public ImageItemAdapter(CListFullView listView, BaseActivity activity, ScrollStateListener scrollListener, ArrayList items) {
		super(activity, scrollListener, items);
		this.listView = listView;
		context = activity;
	}

	@Override
	protected View getItemView(int position, View convertView, ViewGroup parent) {
		if (convertView == null)
			convertView = LayoutInflater.from(context).inflate(R.layout.image_item_row, null);
		ImageItem item = (ImageItem) items.get(position);
		ImageView image = (ImageView) convertView.findViewById(R.id.image_item_image);
		// Cleared before loading, so a reused row does not briefly show the previous picture.
		image.setImageDrawable(null);
		context.imageLoader.loadImage(context, item.imageUrl, image, context.imageOptions, 0, 0, null, 0);
		TextView title = (TextView) convertView.findViewById(R.id.image_item_title);
		title.setText(item.actions.size() > 0 ? ((ActionItem) item.actions.get(0)).title : "");
		// With no actions, the row gets an empty title and a null listener. This also removes any
		// listener a reused row had.
		convertView.setOnClickListener(item.actions.size() > 0 ? new ItemRemoveClickListener(this, item) : null);
		return convertView;
	}
}
