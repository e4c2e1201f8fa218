/*
 * A click on the map's locate button posts a LocationToggleRunnable to the map view's handler, so
 * the toggle runs on that handler's thread.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2407215.view.CListMapView;

/**
 * <p>定位按钮监听器。</p>
 * 
 */
public final class LocationToggleListener implements View.OnClickListener {
    public LocationToggleListener(CListMapView mapView) {
        this.mapView = mapView;
    }

    @Override
    public final void onClick(View v) {
        CListMapView.getHandler(mapView).post(new LocationToggleRunnable(this));
    }

    final CListMapView mapView;
}
