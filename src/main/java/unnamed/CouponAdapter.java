/*
 * Supplies coupon list rows from CartOption entries and picks one of three row layouts per entry.
 * Type 2 with detailId 0 uses the simple layout, and types 1 and 3 with detailId 0 use the
 * standard layout with price and validity. Any of these types with a non-zero detailId uses the
 * detail layout, whose two action views get CouponAcceptClickListener and
 * CouponRejectClickListener. Each layout has its own holder class kept in the row's tag, and a
 * recycled row is reused only when its tag is the matching holder type. For any other type the
 * recycled view is returned as passed in.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2407215.MyCouponActivity;
import cn.ralrotra.client2407215.R;

import java.util.ArrayList;

public final class CouponAdapter extends BaseAdapter {

    /**
     * Held by reference; getView casts every element to CartOption, so the list must contain only
     * CartOption objects.
     */
    private ArrayList coupons;
    private LayoutInflater inflater;
    /**
     * Source of drawables and most strings; the format strings are read through the activity field
     * instead.
     */
    private Context context;
    
    public CouponAdapter(MyCouponActivity activity, Context context, ArrayList coupons)
    {
    	this.activity = activity;
        this.coupons = coupons;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public final int getCount() {
        return this.coupons.size();
    }

    public final Object getItem(int position)
    {
        return this.coupons.get(position);
    }

    /**
     * Ids are plain positions, so a row's id changes if entries are inserted or removed before it.
     */
    public final long getItemId(int position)
    {
        return position;
    }

    /**
     * Dispatches first on coupon.type, then on detailId. For example, type 3 with detailId 0
     * inflates my_coupon_item with the jianmian icon, while type 3 with detailId 5 inflates
     * my_coupon_item_detail.
     */
    public final View getView(int position, View view, ViewGroup viewgroup)
    {
        CartOption coupon = (CartOption)this.coupons.get(position);
        
    	switch (coupon.type)
        {
        case 2:
        	if(coupon.detailId == 0){
                CouponSimpleViewHolder viewHolder = null;
            	// The instanceof test matters because three layouts share one recycler and
            	// getViewTypeCount is not overridden; a recycled row may carry another holder, and
            	// casting it would throw ClassCastException.
            	if (view == null
            			|| view.getTag() == null
            			|| !(view.getTag() instanceof CouponSimpleViewHolder)) {
            		
            		viewHolder = new CouponSimpleViewHolder(activity);
            		
            		// Inflated with a null root, so the row is not attached to the list here; the
            		// ListView attaches it after getView returns.
            		view = inflater.inflate(R.layout.my_coupon_item_simple, null);

            		viewHolder.icon = (ImageView) view
            				.findViewById(R.id.myCouponItemIcon);
            		viewHolder.title = (TextView) view
            				.findViewById(R.id.myCouponItemTitle);
            		viewHolder.status = (TextView) view
            				.findViewById(R.id.myCouponItemValid);
            		view.setTag(viewHolder);
            	} else {
            		viewHolder = (CouponSimpleViewHolder) view.getTag();
            	}
            	viewHolder.title.setText(coupon.title);
            	viewHolder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.coupon_icon_transformation));
            	// Both dates have hyphens turned into dots and are joined by one hyphen after the
            	// label; startDate and endDate must be non-null whenever hasValidPeriod is true.
            	if (coupon.hasValidPeriod)
                {
                	viewHolder.status.setText(context.getResources().getString(R.string.my_coupon_item_valid) + 
                			coupon.startDate.replace("-", ".") + "-" + coupon.endDate.replace("-", "."));
                } else {
                	viewHolder.status.setText(context.getResources().getString(R.string.my_coupon_item_valid) + 
                			context.getResources().getString(R.string.my_coupon_item_nolimit));
                }
            }else{
                CouponDetailViewHolder viewHolder = null;
            	if (view == null
            			|| view.getTag() == null
            			|| !(view.getTag() instanceof CouponDetailViewHolder)) {
            		
            		viewHolder = new CouponDetailViewHolder(activity);
            		
            		view = inflater.inflate(R.layout.my_coupon_item_detail, null);

                    viewHolder.icon = (ImageView) view.findViewById(R.id.myCouponItemIcon);
                    viewHolder.title = (TextView) view.findViewById(R.id.myCouponItemTitle);
                    viewHolder.info = (TextView) view.findViewById(R.id.myCouponItemInfo);
                    viewHolder.amount = (TextView) view.findViewById(R.id.myCouponItemPrice);
                    viewHolder.detail = (TextView) view.findViewById(R.id.myCouponItemDetailDetail);
                    viewHolder.actionOne = (TextView) view.findViewById(R.id.myCouponItemDetailActionOne);
                    viewHolder.actionTwo = (TextView) view.findViewById(R.id.myCouponItemDetailActionTwo);
                    viewHolder.note = (TextView) view.findViewById(R.id.myCouponItemDetailNote);
                    
            		view.setTag(viewHolder);
            	} else {
            		viewHolder = (CouponDetailViewHolder) view.getTag();
            	}
            	
            	// The note is hidden on each bind so a detail row recycled from a type 1 or 3
            	// entry does not keep showing that entry's price note.
            	viewHolder.note.setVisibility(8);
            	viewHolder.info.setVisibility(8);
            	viewHolder.title.setText(coupon.title);
            	
            	viewHolder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.coupon_icon_transformation));
            	// When state is null the label is left untouched, so a recycled row keeps the text
            	// it had before.
            	if (coupon.state != null)
                    viewHolder.info.setText(coupon.state.getLabel());
            	// The format string receives amount first and quantity second.
            	viewHolder.amount.setText(String.format(this.activity.getResources().getString(R.string.my_coupon_item_detail_amount), coupon.amount, coupon.quantity));
            	// A null or empty detail both clear the text, so no stale detail from a recycled
            	// row remains.
            	if (coupon.detail == null || coupon.detail.equals(""))
                {
            		viewHolder.detail.setText("");
            	} else {
            		viewHolder.detail.setText(coupon.detail);
            	}
            	// Fresh listeners are attached on every bind so a recycled row acts on the coupon
            	// it now shows, not the one it was built for.
            	viewHolder.actionOne.setOnClickListener(new CouponAcceptClickListener(this, coupon));
            	viewHolder.actionTwo.setOnClickListener(new CouponRejectClickListener(this, coupon));
            }
            return view;
        // Types 1 and 3 share this branch and differ only in the icon chosen below.
        case 1:
        case 3:
        	if(coupon.detailId == 0){
                CouponViewHolder viewHolder = null;
            	if (view == null
            			|| view.getTag() == null
            			|| !(view.getTag() instanceof CouponViewHolder)) {
            		
            		viewHolder = new CouponViewHolder(activity);
            		
            		view = inflater.inflate(R.layout.my_coupon_item, null);

            		viewHolder.icon = (ImageView) view
            				.findViewById(R.id.myCouponItemIcon);
            		viewHolder.title = (TextView) view
            				.findViewById(R.id.myCouponItemTitle);
            		viewHolder.status = (TextView) view
            				.findViewById(R.id.myCouponItemInfo);
            		viewHolder.price = (TextView) view
            				.findViewById(R.id.myCouponItemPrice);
            		viewHolder.date = (TextView) view
            				.findViewById(R.id.myCouponItemValid);
            		view.setTag(viewHolder);
            	} else {
            		viewHolder = (CouponViewHolder) view.getTag();
            	}
            	viewHolder.title.setText(coupon.title);
            	if (coupon.state != null) {
                    viewHolder.status.setText(coupon.state.getLabel());
                }
            	// The price line is shown only when price is set and is hidden otherwise, so a
            	// recycled row cannot show a stale price.
            	if (coupon.price != null) {
                    viewHolder.price.setVisibility(0);
                    viewHolder.price.setText(String.format(this.activity.getResources().getString(R.string.my_coupon_item_price),coupon.price.value));
                } else {
                    viewHolder.price.setVisibility(8);
                }
                if (coupon.hasValidPeriod)
                {
                	viewHolder.date.setText(context.getResources().getString(R.string.my_coupon_item_valid) + 
                			coupon.startDate.replace("-", ".") + "-" + coupon.endDate.replace("-", "."));
                } else {
                	viewHolder.date.setText(context.getResources().getString(R.string.my_coupon_item_valid) + 
                			context.getResources().getString(R.string.my_coupon_item_nolimit));
                }
                // Only types 1 and 3 reach this code, so one of the two icons is always set.
                if (coupon.type == 1) {
                	viewHolder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_coupon_xiuchang));
				}else if(coupon.type == 3){
					viewHolder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_coupon_jianmian));
				}
            }else{
                CouponDetailViewHolder viewHolder = null;
            	if (view == null
            			|| view.getTag() == null
            			|| !(view.getTag() instanceof CouponDetailViewHolder)) {
            		
            		viewHolder = new CouponDetailViewHolder(activity);
            		
            		view = inflater.inflate(R.layout.my_coupon_item_detail, null);

                    viewHolder.icon = (ImageView) view.findViewById(R.id.myCouponItemIcon);
                    viewHolder.title = (TextView) view.findViewById(R.id.myCouponItemTitle);
                    viewHolder.info = (TextView) view.findViewById(R.id.myCouponItemInfo);
                    viewHolder.amount = (TextView) view.findViewById(R.id.myCouponItemPrice);
                    viewHolder.detail = (TextView) view.findViewById(R.id.myCouponItemDetailDetail);
                    viewHolder.actionOne = (TextView) view.findViewById(R.id.myCouponItemDetailActionOne);
                    viewHolder.actionTwo = (TextView) view.findViewById(R.id.myCouponItemDetailActionTwo);
                    viewHolder.note = (TextView) view.findViewById(R.id.myCouponItemDetailNote);
            		view.setTag(viewHolder);
            	} else {
            		viewHolder = (CouponDetailViewHolder) view.getTag();
            	}
            	viewHolder.title.setText(coupon.title);
            	
            	if (coupon.type == 1) {
            		viewHolder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_coupon_xiuchang));
				}else if(coupon.type == 3){
					viewHolder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_coupon_jianmian));
				}
            	if (coupon.state != null)
                    viewHolder.info.setText(coupon.state.getLabel());
            	
            	viewHolder.amount.setText(String.format(this.activity.getResources().getString(R.string.my_coupon_item_detail_amount), coupon.amount, coupon.quantity));
            	if (coupon.detail == null || coupon.detail.equals(""))
                {
            		viewHolder.detail.setText("");
            	} else {
            		viewHolder.detail.setText(coupon.detail);
            	}
            	// In the detail layout the price goes into the note line, because the amount line
            	// already holds amount and quantity.
            	if (coupon.price != null) {
            		viewHolder.note.setVisibility(0);
                    viewHolder.note.setText(String.format(this.activity.getResources().getString(R.string.my_coupon_item_price),coupon.price.value));
                } else {
                	viewHolder.note.setVisibility(8);
                }
            	viewHolder.actionOne.setOnClickListener(new CouponAcceptClickListener(this, coupon));
            	viewHolder.actionTwo.setOnClickListener(new CouponRejectClickListener(this, coupon));
            }

		 // Leaves the switch for the shared return below; the type 2 case returns from inside its
		 // own branch.
		 break;
        }
        return view;
    }
    
    /**
     * Handed to every holder constructor and read for the format strings; the click listeners
     * reach it through this adapter.
     */
    final MyCouponActivity activity;
}
