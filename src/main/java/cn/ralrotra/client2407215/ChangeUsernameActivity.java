/*
 * Replaces the BaseActivity content with a ChangeUsernameView and exposes, through a static
 * getter, a Handler bound to the thread that created the activity.
 */
package cn.ralrotra.client2407215;

import android.os.Bundle;
import android.os.Handler;

import unnamed.ChangeUsernameView;

public class ChangeUsernameActivity extends BaseActivity{
	
	private Handler handler = new Handler();

	@Override  
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		contentLayout.removeAllViews();
		contentLayout.addView(new ChangeUsernameView(this,this));
	}

	public static Handler getHandler(ChangeUsernameActivity activity) {
		return activity.handler;
	}
	
}
