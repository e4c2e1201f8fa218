/*
 * Receives location fixes for a CListMapView and copies latitude, longitude, radius and direction
 * into the view's shared location data. It then feeds that data to the location overlay, refreshes
 * the map and animates the map to the new position. POI callbacks are ignored.
 */
package unnamed;

import cn.ralrotra.client2407215.view.CListMapView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.platform.comapi.basestruct.GeoPoint;

/**
 * <p>地理位置监听器。</p>
 * 
 */
public final class MapLocationListener implements BDLocationListener {
    public MapLocationListener(CListMapView mapView) {
        this.mapView = mapView;
    }

    @Override
    public final void onReceivePoi(BDLocation location) {
    }

    @Override
    public final void onReceiveLocation(BDLocation location) {
        // Null fixes are dropped and the overlay keeps its previous data. The animation hands the
        // view's handler a message with code 1.
        if (location != null) {
            //获得位置信息
            CListMapView.getLocationData(mapView).latitude = location.getLatitude();
            CListMapView.getLocationData(mapView).longitude = location.getLongitude();
            CListMapView.getLocationData(mapView).accuracy = location.getRadius();
            CListMapView.getLocationData(mapView).direction = location.getDerect();
            
            //更新图层数据
            CListMapView.getLocationOverlay(mapView).setData(CListMapView.getLocationData(mapView));
            //更新视图
            CListMapView.getMapView().refresh();
            //移动到地图中心
            CListMapView.getMapView(mapView).animateTo(
                new GeoPoint(
                    (int)(CListMapView.getLocationData(mapView).latitude * 1E6),
                    (int)(CListMapView.getLocationData(mapView).longitude * 1E6)),
                CListMapView.getHandler(mapView).obtainMessage(1));
        }
    }

    private CListMapView mapView;
}
