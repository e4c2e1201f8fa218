package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2407215.BaseActivity;
import cn.ralrotra.client2407215.view.WeShopOrderDetailPage;

/**
 * Lists order detail rows: product entries use one layout, other entries use a summary layout.
 */
public final class OrderDetailAdapter extends BaseAdapter
{
	BaseActivity activity;
	private LayoutInflater inflater;
	private OrderDetailData data;

	public OrderDetailAdapter(WeShopOrderDetailPage page, BaseActivity activity, OrderDetailData data)
	{
		this.activity = activity;
		this.inflater = ((LayoutInflater)activity.getSystemService("layout_inflater"));
		this.data = data;
	}

	@Override
	public final int getCount()
	{
		// One row per entry, including null entries.
		return this.data.entries.size();
	}

	@Override
	public final Object getItem(int position)
	{
		return this.data.entries.get(position);
	}

	@Override
	public final long getItemId(int position)
	{
		// The row position serves as its id.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		// A null entry returns the recycled view unchanged, which may be null.
		OrderDetailEntry entry = (OrderDetailEntry)this.data.entries.get(position);
		if (entry != null)
		{
			// Entries without a product are drawn from the order's header and footer, not the
			// entry itself.
			if (entry.product != null)
			{
				EntryViewHolder holder;
				// A recycled view is reused only when it carries a holder tag; otherwise a new row
				// is inflated.
				if ((convertView != null) && (convertView.getTag() != null))
				{
					holder = (EntryViewHolder)convertView.getTag();
				}
				else
				{
					holder = new EntryViewHolder(this);
					convertView = this.inflater.inflate(2130903209, null);
					holder.image = ((ImageView)convertView.findViewById(2131362305));
					holder.labelText = ((TextView)convertView.findViewById(2131362507));
					holder.nameText = ((TextView)convertView.findViewById(2131362458));
					holder.descriptionText = ((TextView)convertView.findViewById(2131362521));
					holder.priceText = ((TextView)convertView.findViewById(2131362133));
					holder.countText = ((TextView)convertView.findViewById(2131362459));
					holder.firstActionButton = ((TextView)convertView.findViewById(2131362460));
					holder.secondActionButton = ((TextView)convertView.findViewById(2131362461));
				}
				// Loads the entry image into the row, whether the view is new or recycled.
				this.activity.imageLoader.loadImage(this.activity, ApiClient.getImageUrl(this.activity, entry.imageUrl, 0, 0), holder.image, null, 0, 0, null, 0);
				// Null and empty labels both hide the label view, so no blank label takes up
				// space.
				if ((entry.label != null) && (!entry.label.equals("")))
				{
					holder.labelText.setVisibility(0);
					holder.labelText.setText(entry.label);
				}
				else
				{
					holder.labelText.setVisibility(8);
				}
				holder.nameText.setText(entry.name);
				holder.descriptionText.setText(entry.description);
				holder.priceText.setText(entry.price.toDisplayString());
				// The count follows a string resource, so a count of 3 ends the text with "3".
				holder.countText.setText(this.activity.getString(2131165553) + entry.count);
				// Null actions hide both buttons; a list shows up to two, each only if non-null.
				if (entry.actions != null)
				{
					if ((entry.actions.size() > 0) && (entry.actions.get(0) != null))
					{
						holder.firstActionButton.setVisibility(0);
						holder.firstActionButton.setText(((ActionItem)entry.actions.get(0)).title);
						// Types 244 and 245 get the alternate background and a resource color;
						// every other type uses white text.
						if ((((ActionItem)entry.actions.get(0)).type != 244) && (((ActionItem)entry.actions.get(0)).type != 245))
						{
							holder.firstActionButton.setBackgroundResource(2130837565);
							holder.firstActionButton.setTextColor(-1);
						}
						else
						{
							holder.firstActionButton.setBackgroundResource(2130837549);
							holder.firstActionButton.setTextColor(this.activity.getResources().getColor(2131230817));
						}
						// A fresh listener is attached on each bind so a recycled row never
						// launches a previous entry's action.
						holder.firstActionButton.setOnClickListener(new FirstItemFilterClickListener(this, entry));
					}
					else
					{
						holder.firstActionButton.setVisibility(8);
					}
					// Needs at least two actions before index 1 is read.
					if ((entry.actions.size() > 1) && (entry.actions.get(1) != null))
					{
						holder.secondActionButton.setVisibility(0);
						holder.secondActionButton.setText(((ActionItem)entry.actions.get(1)).title);
						if ((((ActionItem)entry.actions.get(1)).type != 244) && (((ActionItem)entry.actions.get(1)).type != 245))
						{
							holder.secondActionButton.setBackgroundResource(2130837565);
							holder.secondActionButton.setTextColor(-1);
						}
						else
						{
							holder.secondActionButton.setBackgroundResource(2130837549);
							holder.secondActionButton.setTextColor(this.activity.getResources().getColor(2131230817));
						}
						holder.secondActionButton.setOnClickListener(new SecondItemFilterClickListener(this, entry));
					}
					else
					{
						holder.secondActionButton.setVisibility(8);
					}
				}
				else
				{
					holder.firstActionButton.setVisibility(8);
					holder.secondActionButton.setVisibility(8);
				}
				// The whole row opens the entry's detail action.
				convertView.setOnClickListener(new EntryDetailClickListener(this, entry));
			}
			else
			{
				SummaryViewHolder holder;
				if ((convertView != null) && (convertView.getTag() != null))
				{
					holder = (SummaryViewHolder)convertView.getTag();
				}
				else
				{
					holder = new SummaryViewHolder(this);
					convertView = this.inflater.inflate(2130903210, null);
					holder.titleText = ((TextView)convertView.findViewById(2131362522));
					holder.subtitleText = ((TextView)convertView.findViewById(2131362523));
					holder.detailText = ((TextView)convertView.findViewById(2131362524));
					holder.labelText = ((TextView)convertView.findViewById(2131362525));
					holder.valueText = ((TextView)convertView.findViewById(2131362526));
				}
				// Every summary row shows the same order-level header and footer values.
				holder.titleText.setText(this.data.header.title);
				holder.subtitleText.setText(this.data.header.subtitle);
				holder.detailText.setText(this.data.header.detail);
				holder.labelText.setText(this.data.footer.label);
				holder.valueText.setText(this.data.footer.value);
			}
		}
		return convertView;
	}
}
