/* Stand-in for Google Maps' com.google.android.gms.maps.MapView: a plain view that holds its GoogleMap and hands it taps. It draws no map. */
package com.google.android.gms.maps;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
	private final GoogleMap map = new GoogleMap(this);

	public MapView(Context context) {
		super(context);
		setClickable(true);
	}

	public final GoogleMap getMap() {
		return map;
	}

	public boolean onTouchEvent(MotionEvent event) {
		// A marker takes its tap: the view then gets no click.
		if (event.getAction() == MotionEvent.ACTION_UP && map.tap(event.getX(), event.getY()))
			event.setAction(MotionEvent.ACTION_CANCEL);
		return super.onTouchEvent(event);
	}
}
