/*
 * Sets up the map of a CListMapView. It centers the map on the first shop at a fixed zoom and adds
 * a marker overlay for the shops. It also adds a hidden popup view, which ShopItemizedOverlay
 * later positions and shows when a marker is tapped. Both getMapView forms are called here: one
 * taking the view, and a static one with no argument.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import cn.ralrotra.client2407215.R;
import cn.ralrotra.client2407215.view.CListMapView;

import com.baidu.mapapi.map.MapView;
import com.baidu.platform.comapi.basestruct.GeoPoint;

public final class MapInitRunnable implements Runnable {
    public MapInitRunnable(CListMapView mapView) {
        this.mapView = mapView;
    }

    @Override
    public final void run() {
        // Coordinates arrive as decimal-degree strings and are scaled by 1E6 to integer
        // microdegrees; for example, "31.2" becomes 31200000. The first shop must exist and have
        // parseable coordinates, or this throws.
        GeoPoint center = new GeoPoint(
            (int)(Double.parseDouble(
                ((ShopItem)CListMapView.getData(mapView).shopItems.get(0)).info.location.latitude)
                * 1E6),
            (int)(Double.parseDouble(
                ((ShopItem)CListMapView.getData(mapView).shopItems.get(0)).info.location.longitude)
                * 1E6));
        CListMapView.getMapView(mapView).setZoom(14);
        CListMapView.getMapView(mapView).setCenter(center);
        CListMapView.getMapView(mapView).enableClick(true);
        CListMapView.getMapView().setBuiltInZoomControls(true);
        
        Drawable marker = mapView.getResources().getDrawable(R.drawable.shop_marker);
        // Setting the bounds to the intrinsic size makes the marker draw at its natural size.
        marker.setBounds(0, 0, marker.getIntrinsicWidth(),
            marker.getIntrinsicHeight());
        CListMapView.setOverlay(mapView,
            new ShopItemizedOverlay(mapView, marker, CListMapView.getData(mapView).shopItems, CListMapView.getMapView()));
        
        CListMapView.getMapView().getOverlays().add(CListMapView.getOverlay(mapView));
        
        CListMapView.getOverlay(mapView).addItem(CListMapView.getOverlayItems(mapView));
        
        CListMapView.getMapView().refresh();
        
        CListMapView.setPopupView(CListMapView.getActivity(mapView).getLayoutInflater().inflate(
            R.layout.map_pop, null));
        //左上对齐
        CListMapView.getMapView().addView(CListMapView.getPopupView(), new MapView.LayoutParams(
            MapView.LayoutParams.WRAP_CONTENT, MapView.LayoutParams.WRAP_CONTENT, null,
                51));
        CListMapView.getPopupView().setVisibility(View.GONE);
    }

    private CListMapView mapView;
}
