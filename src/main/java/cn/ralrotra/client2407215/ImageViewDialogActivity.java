/*
 * Shows one image, identified by the SourceID extra and bounded to four fifths of the screen in
 * each dimension, with a placeholder while AsyncImageLoader fetches it. The close button and image
 * clicks go to their own listeners, and any touch that reaches the activity itself finishes it.
 * Analytics sessions follow the same ndsta switch as the other screens.
 */
package cn.ralrotra.client2407215;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.nd.analytics.NdAnalytics;

import unnamed.ApiClient;
import unnamed.AsyncImageLoader;
import unnamed.CloseClickListener;
import unnamed.DensityUtil;
import unnamed.ImageViewDialogClickListener;

public class ImageViewDialogActivity extends Activity{
	
	private String sourceId;
	private ImageView imageView;
	private ImageButton closeButton;
	private AsyncImageLoader imageLoader;
	private Bitmap placeholderBitmap;
	private int maxWidth;
	private int maxHeight;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.instance.addActivity(this);
		
		if (getString(R.string.ndsta).equals("2")) {ApiClient.initSession(this);}
		
		setContentView(R.layout.imageview);
		
		imageLoader = new AsyncImageLoader(this);
		// Placeholder bitmap shown in the image view until the loader delivers the real image.
		placeholderBitmap = DensityUtil.prepareBitmap(DensityUtil.drawableToBitmap(getResources().getDrawable(R.drawable.imageloading1)));

		sourceId = this.getIntent().getStringExtra("SourceID");
		imageView = (ImageView)findViewById(R.id.imageView);
		closeButton = (ImageButton)findViewById(R.id.closeButton);
		// Multiplying before dividing keeps precision; a 1080x1920 display gives bounds of 864 by
		// 1536.
		maxWidth = getWindowManager().getDefaultDisplay().getWidth()*4/5;
		maxHeight = getWindowManager().getDefaultDisplay().getHeight()*4/5;
		// The same bounds are used both to build the image URL and to limit the loaded bitmap.
		imageLoader.loadImage(this, ApiClient.getImageUrl(this, sourceId, maxWidth, maxHeight), imageView, placeholderBitmap, maxWidth, maxHeight, null, 0);
		
    	closeButton.setOnClickListener(new CloseClickListener(this));
    	imageView.setOnClickListener(new ImageViewDialogClickListener(this));
	}
	
	public static String getSourceId(ImageViewDialogActivity imageViewActivity) {
		return imageViewActivity.sourceId;
	}
	
    @Override
    protected void onResume() {
        super.onResume();
		//启动session服务
	    if(getString(R.string.ndsta).equals("1")){NdAnalytics.onStartSession(this);}
	    else if(getString(R.string.ndsta).equals("2")){ApiClient.startSession(this);}
    }
      
	@Override
	protected void onPause() {
	   super.onPause();
		//关闭session服务
	    if(getString(R.string.ndsta).equals("1")){NdAnalytics.onStopSession(this);}
	    else if(getString(R.string.ndsta).equals("2")){ApiClient.stopSession(this);}
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// onTouchEvent only receives touches that no child view consumed, so a tap outside the
		// image and the button closes the activity.
		finish();
		return super.onTouchEvent(event);
	}
}
