/*
 * Passes a saved-state Bundle to onRestoreInstanceState of the map view returned by
 * CListMapView.getInstance().
 */
package unnamed;

import android.os.Bundle;

import cn.ralrotra.client2407215.view.CListMapView;

public class CListMapRestoreHelper {
    public CListMapRestoreHelper(CListMapView listMapView) {
    }

    public void restoreState(Bundle savedInstanceState) {
        CListMapView.getInstance().onRestoreInstanceState(savedInstanceState);
    }
}
