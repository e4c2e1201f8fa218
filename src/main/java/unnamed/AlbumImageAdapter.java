/*
 * Gallery adapter that turns an array of image paths into views: each non-empty path gets an
 * inflated picviewer layout whose image view is sized to the activity's image dimensions and
 * filled through the activity's image loader. Views are recycled through their tag, which holds
 * the inner ImageView.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.ralrotra.client2407215.AlbumActivity;
import cn.ralrotra.client2407215.R;

public final class AlbumImageAdapter extends BaseAdapter {

    private Context context;
    /**
     * One entry per gallery position; getCount returns its length, so the array must not be null.
     */
    private String[] paths;
    private LayoutInflater inflater;
    
    private AlbumActivity activity;
    /**
     * Shared scratch reference reassigned on every getView call; it only holds the view being
     * bound at that moment.
     */
    private ImageView 	imageView;

    public AlbumImageAdapter(AlbumActivity activity, Context context, String[] paths) {
    	this.activity = activity;
        this.context = context;
        this.paths = paths;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final int getCount() {
        return paths.length;
    }

    @Override
    public final Object getItem(int position) {
        return paths;
    }
 
    @Override
    public final long getItemId(int position) {
        return 0;
    }
 
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        String path = paths[position];
        // For an empty path nothing is loaded, and a new empty view is returned.
        if (!path.equals("")) {
            // A recycled view is reused only if it carries the tagged ImageView; views made by the
            // empty-path branch have no tag and get replaced.
            if (convertView != null && convertView.getTag() != null) {
                imageView = (ImageView) convertView.getTag();
            } else {
                convertView = inflater.inflate(R.layout.picviewer, null);
                imageView = (ImageView) convertView.findViewById(R.id.img);
                convertView.setTag(imageView);
            }
            
            // The layout params and the image URL use the same width and height, so the loaded
            // image matches the view's size.
            imageView.getLayoutParams().width=activity.imageWidth;
            imageView.getLayoutParams().height=activity.imageHeight;
            
            activity.imageLoader.loadImage(context,
                    ApiClient.getImageUrl(context, path, activity.imageWidth, activity.imageHeight),
                    imageView, activity.imageOptions, activity.imageWidth, activity.imageHeight, null, 0);
        } else {
            convertView = inflater.inflate(R.layout.picviewer, null);
        }

        return convertView;
    }
}
