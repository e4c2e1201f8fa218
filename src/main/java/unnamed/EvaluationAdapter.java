/*
 * Backs the evaluation page's picture grid with a list of AlbumItem entries that the page also
 * owns. getView builds one of two cells. A kind-3 entry gets an add cell whose button opens the
 * picture picker. Any other entry gets a picture cell that shows upload progress as a percent
 * label plus an overlay, and a remove button when showRetry is set. PicUploadTask and
 * ResetUploadRunnable change progress and showRetry on the entries and call notifyDataSetChanged,
 * which redraws the cells through this method.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2407215.R;
import cn.ralrotra.client2407215.view.WeShopEvaluationView;

import java.util.ArrayList;

public final class EvaluationAdapter extends BaseAdapter {
   final WeShopEvaluationView owner;
   private LayoutInflater inflater;
   /**
    * The initial empty list is always replaced by the list passed to the constructor.
    */
   private ArrayList items = new ArrayList();

   public EvaluationAdapter(WeShopEvaluationView owner, ArrayList items) {
      this.owner = owner;
      // The list is held by reference, so additions the owner makes to it appear after the next
      // notifyDataSetChanged.
      this.items = items;
      this.inflater = LayoutInflater.from(WeShopEvaluationView.getActivity(owner));
   }

   @Override
   public final int getCount() {
      return this.items.size();
   }

   public final ArrayList getItems() {
      return this.items;
   }

   public final AlbumItem getEvaluationAt(int position) {
      return (AlbumItem)this.items.get(position);
   }

   @Override
   public final Object getItem(int position) {
      return this.getEvaluationAt(position);
   }

   @Override
   public final long getItemId(int position) {
      // Ids are plain positions, so they are not stable when entries are inserted or removed.
      return (long)position;
   }

   @Override
   public final View getView(int position, View convertView, ViewGroup parent) {
      AlbumItem item = (AlbumItem)this.items.get(position);
      // A null entry gets no binding and returns whatever convertView was passed in.
      if(item != null) {
         if(item.kind == 3) {
            // cell that opens the picture picker
            convertView = this.inflater.inflate(R.layout.evaluation_add_item, null);
            // The add cell is inflated fresh every time and carries no tag. If it is later
            // recycled, the tag check below therefore builds a new picture cell instead of reusing
            // it.
            ImageView addButton = (ImageView)convertView.findViewById(R.id.eval_add_button);
            addButton.setImageResource(R.drawable.add_picture);
            addButton.setOnClickListener(new EvaluationAddClickListener(this));
         } else {
            PicHolder holder;
            // A view is reused only when its tag is a PicHolder; a view from the add cell, with a
            // null tag, fails this test.
            if(convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof PicHolder)) {
               holder = new PicHolder(this);
               convertView = this.inflater.inflate(R.layout.evaluation_pic_item, null);
               holder.thumb = (ImageView)convertView.findViewById(R.id.item_image);
               holder.percentText = (TextView)convertView.findViewById(R.id.eval_percent);
               holder.overlay = convertView.findViewById(R.id.eval_overlay);
               holder.removeButton = (ImageView)convertView.findViewById(R.id.eval_retry);
               convertView.setTag(holder);
            } else {
               holder = (PicHolder)convertView.getTag();
            }

            // Only kind-1 entries load a thumbnail from their path through the activity's image
            // loader.
            if(item.kind == 1) {
               WeShopEvaluationView.getActivity(this.owner).imageLoader.display(WeShopEvaluationView.getActivity(this.owner), "" + item.path, holder.thumb, null, 0, 0, null, 5);
            }

            // Any progress other than 100 shows the percent label and the overlay.
            if(item.progress != 100) {
               holder.percentText.setVisibility(View.VISIBLE);
               holder.overlay.setVisibility(View.VISIBLE);
               holder.percentText.setText(item.progress + "%");

               // For a 200-pixel thumbnail at 30% progress, the overlay height is 200 * 70 / 100 =
               // 140 pixels, using integer division.
               try {
                  // the overlay covers the part of the thumbnail that is not uploaded yet
                  holder.overlay.getLayoutParams().height = holder.thumb.getLayoutParams().height * (100 - item.progress) / 100;
               } catch (Exception e) {
                  e.printStackTrace();
               }
            } else {
               holder.percentText.setVisibility(View.GONE);
               holder.overlay.setVisibility(View.GONE);
            }

            // The remove button's listener captures the current position, so it is rebound on
            // every call rather than kept from a recycled view.
            if(item.showRetry != 0) {
               holder.removeButton.setVisibility(View.VISIBLE);
               holder.removeButton.setOnClickListener(new PicRemoveClickListener(this, position));
            } else {
               holder.removeButton.setVisibility(View.GONE);
            }
         }
      }

      // The returned view is the freshly inflated one or the reused convertView.
      return convertView;
   }
}
