/*
 * Saves the shared map view's instance state into the given bundle when the host saves its state;
 * the constructor argument is not kept.
 */
package unnamed;

import android.os.Bundle;

import cn.ralrotra.client2407215.view.CListMapView;

/**
 * <p>地图保存状态回调。</p>
 * 
 */
public final class MapSaveStateCallback implements StateSavableCallback {
    public MapSaveStateCallback(CListMapView mapView) {
    }

    @Override
    public final void onSaveInstanceState2(Bundle outState) {
        CListMapView.getMapView().onSaveInstanceState(outState);
    }
}
