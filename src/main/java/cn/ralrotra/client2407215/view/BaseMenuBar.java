/*
 * A hidden panel holding a list of menu items, which toggle() slides down into view or back up out
 * of it over 250 ms. toggle() reads the shown and animating flags but changes neither of them.
 * They are set through setShown and setAnimating, and setShown also switches the visibility, so
 * flag and visibility agree after it runs. The image loader and close listener are only held here
 * and handed out through the static accessors.
 */
package cn.ralrotra.client2407215.view;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.ListView;

import unnamed.AsyncImageLoader;
import unnamed.MenuBarHideAnimationListener;
import unnamed.MenuBarShowAnimationListener;
import unnamed.MenuItemAdapter;
import unnamed.MessageHistoryCloseCallback;

import java.util.ArrayList;

/**
 * The drop-down menu of a host screen's title bar. It slides in and out on toggle().
 */
public class BaseMenuBar extends LinearLayout {
	private AsyncImageLoader imageLoader;
	private MessageHistoryCloseCallback closeListener;
	private boolean shown;
	private boolean animating;

	public BaseMenuBar(Activity activity, ArrayList items, String sourceTag, AsyncImageLoader imageLoader) {
		super(activity);
		this.imageLoader = imageLoader;
		setBackgroundColor(0xee263238);
		ListView list = new ListView(activity);
		// The adapter is given the bar itself as well as the items and the source tag.
		list.setAdapter(new MenuItemAdapter(this, activity, items, sourceTag));
		addView(list, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		// Starts hidden; toggle() makes it visible before sliding it in.
		setVisibility(View.GONE);
	}

	public static AsyncImageLoader getImageLoader(BaseMenuBar menuBar) {
		return menuBar.imageLoader;
	}

	public static MessageHistoryCloseCallback getCloseListener(BaseMenuBar menuBar) {
		return menuBar.closeListener;
	}

	public static void setCloseListener(BaseMenuBar menuBar, MessageHistoryCloseCallback listener) {
		menuBar.closeListener = listener;
	}

	public static void setShown(BaseMenuBar menuBar, boolean shown) {
		menuBar.shown = shown;
		// GONE rather than INVISIBLE, so the hidden bar takes no room in the layout.
		menuBar.setVisibility(shown ? View.VISIBLE : View.GONE);
	}

	public static void setAnimating(BaseMenuBar menuBar, boolean animating) {
		menuBar.animating = animating;
	}

	/** Slides the menu open or shut; a toggle during a slide is ignored. */
	public void toggle() {
		// Nothing in this class sets animating to true, so this guard holds only while it has been
		// set through setAnimating.
		if (animating)
			return;
		Animation animation;
		if (shown) {
			// Y moves from 0 to -1 times the bar's own height, so a 300 px bar ends 300 px above
			// its place, out of sight.
			animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
					Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
			animation.setAnimationListener(new MenuBarHideAnimationListener(this));
		} else {
			// A GONE view draws nothing, so the bar must be made visible before the slide in from
			// -1 height to 0 starts.
			setVisibility(View.VISIBLE);
			animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
					Animation.RELATIVE_TO_SELF, -1, Animation.RELATIVE_TO_SELF, 0);
			animation.setAnimationListener(new MenuBarShowAnimationListener(this));
		}
		animation.setDuration(250);
		startAnimation(animation);
	}
}
