/*
 * List adapter for the main activity's menu of ActionItems. getView reuses a tagged ItemViewHolder
 * or inflates a new row. It rewrites the icon url to a size that matches screen density, then sets
 * the title, the icon and click handling. Click handling depends on MyApplication.channel. When it
 * is not 26, the last row becomes a fixed "more" entry that opens the option list. When it is 26,
 * every row loads its icon, may show a cart badge and uses an ActionClickListener.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2407215.MyApplication;
import cn.ralrotra.client2407215.R;
import cn.ralrotra.client2407215.main;

import java.util.ArrayList;

public final class ItemAdapter extends BaseAdapter
{
	final main activity;
	Context context;
	private ArrayList items;
	
	public ItemAdapter(main activity, Context context, ArrayList items)
	{
		super();
		this.activity = activity;
		this.context = context;
		this.items = items;
		inflater = (LayoutInflater)context.getSystemService("layout_inflater");
	}
	
	@Override
	public final int getCount()
	{
		return items.size();
	}
	
	@Override
	public final Object getItem(int index)
	{
		return items.get(index);
	}
	
	@Override
	public final long getItemId(int index)
	{
		return index;
	}
	
	private LayoutInflater inflater;
	
	@Override
	public final View getView(final int index, View convertView, ViewGroup parent)
	{
		final ActionItem item = (ActionItem)items.get(index);
		ItemViewHolder holder;
		
		// A recycled row is reused only if its tag is an ItemViewHolder; otherwise a new row is
		// inflated and tagged.
		if (convertView != null && convertView.getTag() != null && (convertView.getTag() instanceof ItemViewHolder))
			holder = (ItemViewHolder)convertView.getTag();
		else
		{
			holder = new ItemViewHolder(this);
			convertView = inflater.inflate(R.layout.home_item, null);
			convertView.findViewById(R.id.itemarea);
			holder.icon = (ImageView)convertView.findViewById(R.id.listitemicon);
			holder.title = (TextView)convertView.findViewById(R.id.listitemtitle);
			holder.badge = (TextView)convertView.findViewById(R.id.badge);
			convertView.setTag(holder);
		}
		// pick the icon size that matches the screen density
		DisplayMetrics outMetrics = new DisplayMetrics();
		WindowManager wm = activity.getWindowManager();
		wm.getDefaultDisplay().getMetrics(outMetrics);
		String iconUrl = item.iconUrl;
		// Density is compared exactly: 0.75, 1.0, 1.5 and 2.0 map to 48, 64, 96 and 128 px icons.
		// Any other density, such as 3.0, falls back to 64x64. Only a literal "32x32" in the url
		// is replaced.
		if (outMetrics.density == 0.75)
			iconUrl = iconUrl.replace("32x32", "48x48");
		else if (outMetrics.density == 1.0)
			iconUrl = iconUrl.replace("32x32", "64x64");
		else if (outMetrics.density == 1.5)
			iconUrl = iconUrl.replace("32x32", "96x96");
		else if (outMetrics.density == 2.0)
			iconUrl = iconUrl.replace("32x32", "128x128");
		else
			iconUrl = iconUrl.replace("32x32", "64x64");
		holder.title.setText(item.title);
		if (MyApplication.channel != 26)
		{
			// The last item's own data is not shown; its slot is taken by the "more" entry with a
			// fixed icon and text.
			if (index != items.size() - 1)
			{
				activity.imageLoader.loadImage(context, ApiClient.getImageUrl(context, iconUrl, 0, 0), holder.icon, null, 0, 0, null, 0);
				convertView.setOnClickListener(new ItemOpenClickListener(this, item));
			}
			else
			{
				holder.icon.setImageResource(R.drawable.menu_more);
				holder.title.setText(activity.getResources().getString(R.string.menu_more));
				convertView.setOnClickListener(new OptionListClickListener(this));
			}
		}
		else
		{
			activity.imageLoader.loadImage(context, ApiClient.getImageUrl(context, iconUrl, 0, 0), holder.icon, null, 0, 0, null, 0);
			// The else branch hides the badge explicitly because a recycled row may still show a
			// badge from earlier.
			if (main.isShowBadge(activity) && item.type == 250 && MyApplication.shopCartCount > 0)
			{
				holder.badge.setVisibility(View.VISIBLE);
				holder.badge.setText(MyApplication.shopCartCount + "");
			}
			else
				holder.badge.setVisibility(View.GONE);
			convertView.setOnClickListener(new ActionClickListener(this, item));
		}
		return convertView;
	}
}
