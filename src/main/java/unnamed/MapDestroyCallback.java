/*
 * Teardown for a CListMapView: it stops the location client when one exists, then destroys the map
 * view returned by the static, no-argument getMapView.
 */
package unnamed;

import cn.ralrotra.client2407215.view.CListMapView;

/**
 * <p>地图清理回调。</p>
 * 
 */
public final class MapDestroyCallback implements CancelListener {
    public MapDestroyCallback(CListMapView mapView) {
        this.mapView = mapView;
    }

    @Override
    public final void onDestroy() {
        if (CListMapView.getLocationClient(mapView) != null) {
            //关闭定位管理器
            CListMapView.getLocationClient(mapView).stop();
        }
        //销毁地图
        CListMapView.getMapView().destroy();
    }

    private CListMapView mapView;
}
