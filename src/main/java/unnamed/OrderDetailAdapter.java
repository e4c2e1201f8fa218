/*
 * Draws each entry of OrderDetailData in one of two layouts. An entry with a product gets a
 * product row showing image, label, name, description, price, count and up to two action buttons.
 * An entry without a product gets a summary row filled from the data's header and footer.
 * Listeners are set again on every bind: the buttons get the first- and second-item filter
 * listeners, and the product row gets EntryDetailClickListener.
 */
package unnamed;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2407215.BaseActivity;
import cn.ralrotra.client2407215.R;
import cn.ralrotra.client2407215.view.WeShopOrderDetailPage;

public final class OrderDetailAdapter extends BaseAdapter
{
	/**
	 * The hosting activity; the click listeners use it to launch actions and to read its action
	 * parameter for FilterType.
	 */
	BaseActivity activity;
	private LayoutInflater inflater;
	private OrderDetailData data;

	public OrderDetailAdapter(WeShopOrderDetailPage page, BaseActivity activity, OrderDetailData data)
	{
		this.activity = activity;
		// "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE, so this is the
		// activity's system inflater, used for both row layouts.
		this.inflater = ((LayoutInflater)activity.getSystemService("layout_inflater"));
		this.data = data;
	}

	@Override
	public final int getCount()
	{
		// Every element of the entries list counts as a row, including null elements and
		// product-less summary entries.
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
		// The id is simply the position.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		// A null entry skips all binding and returns convertView exactly as it was passed in,
		// which may itself be null.
		OrderDetailEntry entry = (OrderDetailEntry)this.data.entries.get(position);
		if (entry != null)
		{
			if (entry.product != null)
			{
				EntryViewHolder holder;
				// A passed-in view is reused only when it carries a tag, which is cast to this
				// kind of holder. Otherwise the layout is inflated and each child view is looked
				// up once into a new holder.
				if ((convertView != null) && (convertView.getTag() != null))
				{
					holder = (EntryViewHolder)convertView.getTag();
				}
				else
				{
					holder = new EntryViewHolder(this);
					convertView = this.inflater.inflate(R.layout.order_detail_entry, null);
					holder.image = ((ImageView)convertView.findViewById(R.id.item_thumb));
					holder.labelText = ((TextView)convertView.findViewById(R.id.order_entry_label));
					holder.nameText = ((TextView)convertView.findViewById(R.id.order_entry_name));
					holder.descriptionText = ((TextView)convertView.findViewById(R.id.order_entry_description));
					holder.priceText = ((TextView)convertView.findViewById(R.id.item_price));
					holder.countText = ((TextView)convertView.findViewById(R.id.order_entry_count));
					holder.firstActionButton = ((TextView)convertView.findViewById(R.id.order_entry_action1));
					holder.secondActionButton = ((TextView)convertView.findViewById(R.id.order_entry_action2));
				}
				this.activity.imageLoader.loadImage(this.activity, ApiClient.getImageUrl(this.activity, entry.imageUrl, 0, 0), holder.image, null, 0, 0, null, 0);
				// A null or empty label is hidden with GONE so it takes no space; any other label
				// is shown with its text.
				if ((entry.label != null) && (!entry.label.equals("")))
				{
					holder.labelText.setVisibility(View.VISIBLE);
					holder.labelText.setText(entry.label);
				}
				else
				{
					holder.labelText.setVisibility(View.GONE);
				}
				holder.nameText.setText(entry.name);
				holder.descriptionText.setText(entry.description);
				holder.priceText.setText(entry.price.toDisplayString());
				// The count text is the order_count_prefix string followed directly by the number;
				// for example, prefix P and count 3 give "P3".
				holder.countText.setText(this.activity.getString(R.string.order_count_prefix) + entry.count);
				if (entry.actions != null)
				{
					// The first button is shown only when element 0 exists and is non-null. Types
					// 244 and 245 get the alternate background with the char_count text colour;
					// every other type gets the standard background with white text.
					if ((entry.actions.size() > 0) && (entry.actions.get(0) != null))
					{
						holder.firstActionButton.setVisibility(View.VISIBLE);
						holder.firstActionButton.setText(((ActionItem)entry.actions.get(0)).title);
						if ((((ActionItem)entry.actions.get(0)).type != 244) && (((ActionItem)entry.actions.get(0)).type != 245))
						{
							holder.firstActionButton.setBackgroundResource(R.drawable.order_action_bg);
							holder.firstActionButton.setTextColor(Color.WHITE);
						}
						else
						{
							holder.firstActionButton.setBackgroundResource(R.drawable.order_action_alt_bg);
							holder.firstActionButton.setTextColor(this.activity.getResources().getColor(R.color.char_count));
						}
						holder.firstActionButton.setOnClickListener(new FirstItemFilterClickListener(this, entry));
					}
					else
					{
						holder.firstActionButton.setVisibility(View.GONE);
					}
					// The same rule applies to the second button using element 1, and each button
					// is hidden independently, so a list of one action shows only the first
					// button.
					if ((entry.actions.size() > 1) && (entry.actions.get(1) != null))
					{
						holder.secondActionButton.setVisibility(View.VISIBLE);
						holder.secondActionButton.setText(((ActionItem)entry.actions.get(1)).title);
						if ((((ActionItem)entry.actions.get(1)).type != 244) && (((ActionItem)entry.actions.get(1)).type != 245))
						{
							holder.secondActionButton.setBackgroundResource(R.drawable.order_action_bg);
							holder.secondActionButton.setTextColor(Color.WHITE);
						}
						else
						{
							holder.secondActionButton.setBackgroundResource(R.drawable.order_action_alt_bg);
							holder.secondActionButton.setTextColor(this.activity.getResources().getColor(R.color.char_count));
						}
						holder.secondActionButton.setOnClickListener(new SecondItemFilterClickListener(this, entry));
					}
					else
					{
						holder.secondActionButton.setVisibility(View.GONE);
					}
				}
				else
				{
					// A null action list hides both buttons.
					holder.firstActionButton.setVisibility(View.GONE);
					holder.secondActionButton.setVisibility(View.GONE);
				}
				// The listener is set on every bind, so a reused view always launches the current
				// entry's detail action.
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
					convertView = this.inflater.inflate(R.layout.order_detail_summary, null);
					holder.titleText = ((TextView)convertView.findViewById(R.id.order_summary_title));
					holder.subtitleText = ((TextView)convertView.findViewById(R.id.order_summary_subtitle));
					holder.detailText = ((TextView)convertView.findViewById(R.id.order_summary_detail));
					holder.labelText = ((TextView)convertView.findViewById(R.id.order_summary_label));
					holder.valueText = ((TextView)convertView.findViewById(R.id.order_summary_value));
				}
				// Summary rows ignore the entry's own fields and always show the data's header and
				// footer, so every product-less entry renders the same text.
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
