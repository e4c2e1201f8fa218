/*
 * Replaces the BaseActivity content with a ChangePasswordView and exposes, through a static
 * getter, a Handler bound to the thread that created the activity.
 */
package cn.ralrotra.client2407215;

import android.os.Bundle;
import android.os.Handler;

import unnamed.ChangePasswordView;

public class ChangePasswordActivity extends BaseActivity{
	
	private Handler handler = new Handler();

	@Override  
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		contentLayout.removeAllViews();
		contentLayout.addView(new ChangePasswordView(this,this));
	}

	public static Handler getHandler(ChangePasswordActivity activity) {
		return activity.handler;
	}
	
}
