/*
 * Defers the my-location toggle to the map view's handler by posting a MyLocationRunnable instead
 * of running it inside the click.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import cn.ralrotra.client2407215.view.CListGMapView;

public final class MyLocationClickListener implements OnClickListener {
	final CListGMapView view;

	public MyLocationClickListener(CListGMapView c) {
		view = c;
	}

	@Override
	public final void onClick(View v) {
		view.handler.post(new MyLocationRunnable(this));
	}
}
