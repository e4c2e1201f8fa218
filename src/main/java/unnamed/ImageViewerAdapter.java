/*
 * Adapter for a menu bar of action items. Each row is inflated from the menu bar item layout once
 * and is then reused through a ViewHolder kept in the view's tag. The item's uiControl picks the
 * icon, label and click listener: 100 maps to home and 105 to refresh. Both listeners get the
 * adapter itself and read its context and activity fields.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2407215.ImageViewerActivity;
import cn.ralrotra.client2407215.R;

import java.util.ArrayList;

public final class ImageViewerAdapter extends BaseAdapter {
  private LayoutInflater inflater;
  private ArrayList items;
  final ImageViewerActivity activity;
  Context context;

  public ImageViewerAdapter(ImageViewerActivity imageViewerActivity, Context context, ArrayList actionItems)
  {
    this.activity = imageViewerActivity;
    this.context = context;
    this.items = actionItems;
    // The service name "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
    this.inflater = ((LayoutInflater)context.getSystemService("layout_inflater"));
  }

  public final int getCount()
  {
    return this.items.size();
  }
  public final Object getItem(int position) {
    return this.items.get(position);
  }

  public final long getItemId(int position) {
    return position;
  }

  public final View getView(int position, View convertView, ViewGroup parent) {
    ViewHolder holder;
    // A recycled view is reused only when its tag is a ViewHolder; otherwise a fresh row is
    // inflated, so the cast below cannot fail.
    if ((convertView == null) || (convertView.getTag() == null) || (!(convertView.getTag() instanceof ViewHolder))) {
      holder = new ViewHolder(this);
      convertView = this.inflater.inflate(R.layout.menubar_item, null);

      holder.imageView = ((ImageView)convertView.findViewById(R.id.cmenubar_page_item_dropdown_item_img));

      holder.textView = ((TextView)convertView.findViewById(R.id.menubar_item_text));

      convertView.setTag(holder);
    } else {
      holder = (ViewHolder)convertView.getTag();
    }
    ActionItem item = (ActionItem)this.items.get(position);
    // Any other uiControl value leaves the row's icon, text and listener as they already were.
    switch (item.uiControl) {
    case 100:
      holder.imageView.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.menu_home));

      holder.textView.setText(this.activity.getResources().getString(R.string.menu_home));

      convertView.setOnClickListener(new HomeClickListener(this));
      break;
    case 105:
      holder.imageView.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.menu_refresh));

      holder.textView.setText(this.activity.getResources().getString(R.string.menu_refresh));

      convertView.setOnClickListener(new RefreshClickListener(this));
    }

    return convertView;
  }
}
