/*
 * Builds the album screen: inflates the album layout into itself, reads the "piclist" string array
 * from the activity's intent, and stores the paths, gallery, title view and adapter on the
 * activity through its static setters. The title starts at "1/N", and AlbumSelectListener updates
 * it as the gallery selection changes.
 */
package unnamed;

import android.content.Context;
import android.widget.Gallery;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2407215.AlbumActivity;
import cn.ralrotra.client2407215.R;

import java.util.ArrayList;

public final class AlbumLayout extends RelativeLayout {
	final AlbumActivity activity;

	public AlbumLayout(AlbumActivity activity, Context context) {
		super(context);
		this.activity = activity;

		inflate(context, R.layout.album, this);
		// The paths must be stored before the title and adapter lines below read them, and the
		// extra must be present because its length is read.
		AlbumActivity.setPhotoPaths(activity, activity.getIntent()
				.getStringArrayExtra("piclist"));

		AlbumActivity.setGallery(activity, (Gallery) findViewById(R.id.gallery));
		AlbumActivity.setTitleView(activity,
				(TextView) findViewById(R.id.titletext));

		AlbumActivity.getTitleView(activity).setText(
				(new StringBuilder()).append("1/").append(
						AlbumActivity.getPhotoPaths(activity).length)
						.toString());

		AlbumActivity.setAdapter(activity, new AlbumImageAdapter(activity,
				activity, AlbumActivity.getPhotoPaths(activity)));

		// A spacing of -1 makes adjacent gallery items overlap by one pixel.
		AlbumActivity.getGallery(activity).setSpacing(-1);
		AlbumActivity.getGallery(activity).setAdapter(
				AlbumActivity.getAdapter(activity));
		AlbumActivity.getGallery(activity).setOnItemSelectedListener(
				new AlbumSelectListener(this, activity));

		activity.initTitleBar((String) null, (ArrayList) null);
	}
}
