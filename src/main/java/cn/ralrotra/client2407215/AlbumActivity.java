/*
 * Hosts a photo gallery screen inside the BaseActivity content area, sizing images to the full
 * screen width and half the screen height. The static getter and setter pairs let AlbumLayout, the
 * touch listener and other helpers read and replace the private paths, views, adapter and last
 * touch position. Those collaborators therefore share state through this instance. Any exception
 * during setup finishes the activity.
 */
package cn.ralrotra.client2407215;

import android.os.Bundle;
import android.widget.Gallery;
import android.widget.TextView;

import unnamed.AlbumImageAdapter;
import unnamed.AlarmTouchListener;
import unnamed.AlbumLayout;

public class AlbumActivity extends BaseActivity{
	
	private String[] photoPaths;
	
	private TextView titleView;
	private Gallery gallery;
	private AlbumImageAdapter adapter;
	/**
	 * touchX and touchY hold the last touch position, written and read only through the static
	 * accessors below.
	 */
	private float touchX;
	private float touchY;
	public int imageWidth;
	public int imageHeight;
	
	public static float getTouchX(AlbumActivity activity) {
		return activity.touchX;
	}
	
	public static float setTouchX(AlbumActivity activity, float touchX) {
		activity.touchX = touchX;
		return touchX;
	}
	
	public static AlbumImageAdapter setAdapter(AlbumActivity activity, AlbumImageAdapter adapter) {
		activity.adapter = adapter;
		return adapter;
	}
	
	public static Gallery setGallery(AlbumActivity activity, Gallery gallery) {
		activity.gallery = gallery;
		return gallery;
	}
	
	public static TextView setTitleView(AlbumActivity activity, TextView titleView) {
		activity.titleView = titleView;
		return titleView;
	}
	
	public static String[] setPhotoPaths(AlbumActivity activity, String[] photoPaths) {
		activity.photoPaths = photoPaths;
		return photoPaths;
	}
	
	public static float getTouchY(AlbumActivity activity) {
		return activity.touchY;
	}
	
	public static float setTouchY(AlbumActivity activity, float touchY) {
		activity.touchY = touchY;
		return touchY;
	}
	
	public static String[] getPhotoPaths(AlbumActivity activity) {
		return activity.photoPaths;
	}
	
	public static TextView getTitleView(AlbumActivity activity) {
		return activity.titleView;
	}
	
	public static Gallery getGallery(AlbumActivity activity) {
		return activity.gallery;
	}
	
	public static AlbumImageAdapter getAdapter(AlbumActivity activity) {
		return activity.adapter;
	}
	
	@Override  
	protected void onCreate(Bundle savedInstanceState) {
		try{
		super.onCreate(savedInstanceState);
		// screenWidth is set by BaseActivity, so super.onCreate must run first; for example, a
		// 1080x1920 screen gives 1080 by 960 images.
		imageWidth = screenWidth;
		imageHeight = getResources().getDisplayMetrics().heightPixels / 2;
		// Clearing the content layout first leaves AlbumLayout as its only child.
		contentLayout.removeAllViews();
		contentLayout.addView(new AlbumLayout(this,this));

		// Set Ondispatch
		contentLayout.setOndispatchTouchEvent(new AlarmTouchListener(this));
	 }catch(Exception ex){
		 finish();
	 }
	}

}
