/*
 * Forwards a pause call to the map view instance returned by CListMapView.getInstance().
 */
package unnamed;

import cn.ralrotra.client2407215.view.CListMapView;

public class CListMapPauseHelper {
    public CListMapPauseHelper(CListMapView listMapView) {
    }

    public void pauseMap() {
        CListMapView.getInstance().onPause();
    }
}
