package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2407215.ImageViewerActivity;

import java.util.ArrayList;

/**
 * Adapter for the image viewer's action items. Each row's icon, label and click action come from
 * the item's uiControl.
 */
public final class ImageViewerAdapter extends BaseAdapter {
  private LayoutInflater inflater;
  private ArrayList items;
  final ImageViewerActivity activity;
  Context context;

  public ImageViewerAdapter(ImageViewerActivity paramImageViewerActivity, Context paramContext, ArrayList paramArrayList)
  {
    this.activity = paramImageViewerActivity;
    this.context = paramContext;
    this.items = paramArrayList;
    this.inflater = ((LayoutInflater)paramContext.getSystemService("layout_inflater"));
  }

  public final int getCount()
  {
    return this.items.size();
  }
  public final Object getItem(int paramInt) {
    return this.items.get(paramInt);
  }

  /**
   * The row position doubles as its id.
   */
  public final long getItemId(int paramInt) {
    return paramInt;
  }

  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
    ViewHolder localViewHolder;
    // A recycled view is reused only when its tag is a ViewHolder. Any other view is replaced by a
    // freshly inflated one.
    if ((paramView == null) || (paramView.getTag() == null) || (!(paramView.getTag() instanceof ViewHolder))) {
      localViewHolder = new ViewHolder(this);
      paramView = this.inflater.inflate(2130903111, null);

      localViewHolder.imageView = ((ImageView)paramView.findViewById(2131362091));

      localViewHolder.textView = ((TextView)paramView.findViewById(2131361826));

      paramView.setTag(localViewHolder);
    } else {
      localViewHolder = (ViewHolder)paramView.getTag();
    }
    ActionItem localActionItem = (ActionItem)this.items.get(paramInt);
    // Only 100 and 105 are bound here. Any other value leaves a recycled row with its previous
    // image, text and listener.
    switch (localActionItem.uiControl) {
    case 100:
      localViewHolder.imageView.setBackgroundDrawable(this.activity.getResources().getDrawable(2130837617));

      localViewHolder.textView.setText(this.activity.getResources().getString(2131165266));

      paramView.setOnClickListener(new HomeClickListener(this));
      break;
    case 105:
      localViewHolder.imageView.setBackgroundDrawable(this.activity.getResources().getDrawable(2130837625));

      localViewHolder.textView.setText(this.activity.getResources().getString(2131165342));

      paramView.setOnClickListener(new RefreshClickListener(this));
    }

    return paramView;
  }
}
