/*
 * Flips the map view's locating flag, then makes the location client, the compass and the button
 * icon match it, so each tap alternates between the two branches.
 */
package unnamed;

import cn.ralrotra.client2407215.R;
import cn.ralrotra.client2407215.view.CListMapView;

final class LocationToggleRunnable implements Runnable {
    LocationToggleRunnable(LocationToggleListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        //切换标志
        CListMapView.setLocating(listener.mapView, !CListMapView.isLocating(listener.mapView));
        
        // The isStarted check keeps start from being called on a client that is already running,
        // while a new location request is sent every time locating is turned on.
        if (CListMapView.isLocating(listener.mapView)) {
            //启动定位
            //如果定位客户端已启动则忽略
            if (!CListMapView.getLocationClient(listener.mapView).isStarted()) {
                CListMapView.getLocationClient(listener.mapView).start();
            }
            //初始化定位对象
            CListMapView.initLocationData(listener.mapView);
            //发起定位请求
            CListMapView.getLocationClient(listener.mapView).requestLocation();
            //开始显示指南针
            CListMapView.getLocationOverlay(listener.mapView).enableCompass();
            //更改按钮图标
            CListMapView.getLocateButton(listener.mapView).setBackgroundResource(R.drawable.btn_location_pressed);
        } else {
            //关闭定位
            //如果定位客户端已关闭则忽略
            if (CListMapView.getLocationClient(listener.mapView).isStarted()) {
                // This mirrors the start guard; the compass and icon are reset even when the
                // client had already stopped.
                CListMapView.getLocationClient(listener.mapView).stop();
            }
            //关闭指南针
            CListMapView.getLocationOverlay(listener.mapView).disableCompass();
            //更改按钮图标
            CListMapView.getLocateButton(listener.mapView).setBackgroundResource(R.drawable.btn_location);
        }
    }

    private LocationToggleListener listener;
}
