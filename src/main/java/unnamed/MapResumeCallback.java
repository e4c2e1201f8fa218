/*
 * Resume hook that forwards onResume to the shared map view; the CListMapView passed in is not
 * kept.
 */
package unnamed;

import cn.ralrotra.client2407215.view.CListMapView;

/**
 * <p>地图恢复回调。</p>
 * 
 */
public final class MapResumeCallback implements ModuleCallback {
    public MapResumeCallback(CListMapView mapView) {
    }

    @Override
    public final void onResume() {
        CListMapView.getMapView().onResume();
    }
}
