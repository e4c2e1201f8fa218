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

	public OrderDetailAdapter(WeShopOrderDetailPage paramWeShopOrderDetailPage, BaseActivity paramBaseActivity, OrderDetailData paramOrderDetailData)
	{
		this.activity = paramBaseActivity;
		this.inflater = ((LayoutInflater)paramBaseActivity.getSystemService("layout_inflater"));
		this.data = paramOrderDetailData;
	}

	@Override
	public final int getCount()
	{
		// One row per entry, including null entries.
		return this.data.entries.size();
	}

	@Override
	public final Object getItem(int paramInt)
	{
		return this.data.entries.get(paramInt);
	}

	@Override
	public final long getItemId(int paramInt)
	{
		// The row position serves as its id.
		return paramInt;
	}

	@Override
	public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
	{
		// A null entry returns the recycled view unchanged, which may be null.
		OrderDetailEntry localOrderDetailEntry = (OrderDetailEntry)this.data.entries.get(paramInt);
		if (localOrderDetailEntry != null)
		{
			// Entries without a product are drawn from the order's header and footer, not the
			// entry itself.
			if (localOrderDetailEntry.product != null)
			{
				EntryViewHolder localEntryViewHolder;
				// A recycled view is reused only when it carries a holder tag; otherwise a new row
				// is inflated.
				if ((paramView != null) && (paramView.getTag() != null))
				{
					localEntryViewHolder = (EntryViewHolder)paramView.getTag();
				}
				else
				{
					localEntryViewHolder = new EntryViewHolder(this);
					paramView = this.inflater.inflate(2130903209, null);
					localEntryViewHolder.image = ((ImageView)paramView.findViewById(2131362305));
					localEntryViewHolder.labelText = ((TextView)paramView.findViewById(2131362507));
					localEntryViewHolder.nameText = ((TextView)paramView.findViewById(2131362458));
					localEntryViewHolder.descriptionText = ((TextView)paramView.findViewById(2131362521));
					localEntryViewHolder.priceText = ((TextView)paramView.findViewById(2131362133));
					localEntryViewHolder.countText = ((TextView)paramView.findViewById(2131362459));
					localEntryViewHolder.firstActionButton = ((TextView)paramView.findViewById(2131362460));
					localEntryViewHolder.secondActionButton = ((TextView)paramView.findViewById(2131362461));
				}
				// Loads the entry image into the row, whether the view is new or recycled.
				this.activity.imageLoader.loadImage(this.activity, ApiClient.getImageUrl(this.activity, localOrderDetailEntry.imageUrl, 0, 0), localEntryViewHolder.image, null, 0, 0, null, 0);
				// Null and empty labels both hide the label view, so no blank label takes up
				// space.
				if ((localOrderDetailEntry.label != null) && (!localOrderDetailEntry.label.equals("")))
				{
					localEntryViewHolder.labelText.setVisibility(0);
					localEntryViewHolder.labelText.setText(localOrderDetailEntry.label);
				}
				else
				{
					localEntryViewHolder.labelText.setVisibility(8);
				}
				localEntryViewHolder.nameText.setText(localOrderDetailEntry.name);
				localEntryViewHolder.descriptionText.setText(localOrderDetailEntry.description);
				localEntryViewHolder.priceText.setText(localOrderDetailEntry.price.toDisplayString());
				// The count follows a string resource, so a count of 3 ends the text with "3".
				localEntryViewHolder.countText.setText(this.activity.getString(2131165553) + localOrderDetailEntry.count);
				// Null actions hide both buttons; a list shows up to two, each only if non-null.
				if (localOrderDetailEntry.actions != null)
				{
					if ((localOrderDetailEntry.actions.size() > 0) && (localOrderDetailEntry.actions.get(0) != null))
					{
						localEntryViewHolder.firstActionButton.setVisibility(0);
						localEntryViewHolder.firstActionButton.setText(((ActionItem)localOrderDetailEntry.actions.get(0)).title);
						// Types 244 and 245 get the alternate background and a resource color;
						// every other type uses white text.
						if ((((ActionItem)localOrderDetailEntry.actions.get(0)).type != 244) && (((ActionItem)localOrderDetailEntry.actions.get(0)).type != 245))
						{
							localEntryViewHolder.firstActionButton.setBackgroundResource(2130837565);
							localEntryViewHolder.firstActionButton.setTextColor(-1);
						}
						else
						{
							localEntryViewHolder.firstActionButton.setBackgroundResource(2130837549);
							localEntryViewHolder.firstActionButton.setTextColor(this.activity.getResources().getColor(2131230817));
						}
						// A fresh listener is attached on each bind so a recycled row never
						// launches a previous entry's action.
						localEntryViewHolder.firstActionButton.setOnClickListener(new FirstItemFilterClickListener(this, localOrderDetailEntry));
					}
					else
					{
						localEntryViewHolder.firstActionButton.setVisibility(8);
					}
					// Needs at least two actions before index 1 is read.
					if ((localOrderDetailEntry.actions.size() > 1) && (localOrderDetailEntry.actions.get(1) != null))
					{
						localEntryViewHolder.secondActionButton.setVisibility(0);
						localEntryViewHolder.secondActionButton.setText(((ActionItem)localOrderDetailEntry.actions.get(1)).title);
						if ((((ActionItem)localOrderDetailEntry.actions.get(1)).type != 244) && (((ActionItem)localOrderDetailEntry.actions.get(1)).type != 245))
						{
							localEntryViewHolder.secondActionButton.setBackgroundResource(2130837565);
							localEntryViewHolder.secondActionButton.setTextColor(-1);
						}
						else
						{
							localEntryViewHolder.secondActionButton.setBackgroundResource(2130837549);
							localEntryViewHolder.secondActionButton.setTextColor(this.activity.getResources().getColor(2131230817));
						}
						localEntryViewHolder.secondActionButton.setOnClickListener(new SecondItemFilterClickListener(this, localOrderDetailEntry));
					}
					else
					{
						localEntryViewHolder.secondActionButton.setVisibility(8);
					}
				}
				else
				{
					localEntryViewHolder.firstActionButton.setVisibility(8);
					localEntryViewHolder.secondActionButton.setVisibility(8);
				}
				// The whole row opens the entry's detail action.
				paramView.setOnClickListener(new EntryDetailClickListener(this, localOrderDetailEntry));
			}
			else
			{
				SummaryViewHolder localSummaryViewHolder;
				if ((paramView != null) && (paramView.getTag() != null))
				{
					localSummaryViewHolder = (SummaryViewHolder)paramView.getTag();
				}
				else
				{
					localSummaryViewHolder = new SummaryViewHolder(this);
					paramView = this.inflater.inflate(2130903210, null);
					localSummaryViewHolder.titleText = ((TextView)paramView.findViewById(2131362522));
					localSummaryViewHolder.subtitleText = ((TextView)paramView.findViewById(2131362523));
					localSummaryViewHolder.detailText = ((TextView)paramView.findViewById(2131362524));
					localSummaryViewHolder.labelText = ((TextView)paramView.findViewById(2131362525));
					localSummaryViewHolder.valueText = ((TextView)paramView.findViewById(2131362526));
				}
				// Every summary row shows the same order-level header and footer values.
				localSummaryViewHolder.titleText.setText(this.data.header.title);
				localSummaryViewHolder.subtitleText.setText(this.data.header.subtitle);
				localSummaryViewHolder.detailText.setText(this.data.header.detail);
				localSummaryViewHolder.labelText.setText(this.data.footer.label);
				localSummaryViewHolder.valueText.setText(this.data.footer.value);
			}
		}
		return paramView;
	}
}
