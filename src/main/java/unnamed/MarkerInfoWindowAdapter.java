/*
 * Gives Google Maps a custom info window for markers. The window is one view, inflated once from
 * the map view's layout inflater and reused for every marker, with its name field set to the
 * marker's title in white.
 */
package unnamed;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import cn.ralrotra.client2407215.R;
import cn.ralrotra.client2407215.view.CListGMapView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

/**
 * Info window that shows the marker title in white.
 */
public final class MarkerInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {

    private final View mWindow;
    public MarkerInfoWindowAdapter(CListGMapView mapView) {
        mWindow = mapView.getLayoutInflater().inflate(R.layout.gmap_info_window, null);
    }


    @Override
    public final View getInfoWindow(Marker marker) {
		String title = marker.getTitle();
    	TextView titleUi = ((TextView) mWindow.findViewById(R.id.item_name));
		// A null title clears the field, so the shared view does not keep the previous marker's
		// text.
		if (title != null) {
		    // Spannable string allows us to edit the formatting of the text.
		    SpannableString titleText = new SpannableString(title);
		    titleText.setSpan(new ForegroundColorSpan(Color.WHITE), 0, titleText.length(), 0);
		    titleUi.setText(titleText);
		} else {
		    titleUi.setText("");
		}
        return mWindow;
    }

    @Override
    public final View getInfoContents(Marker marker) {
        // Maps calls this only when getInfoWindow returns null, and the view above is never null.
        return null;
    }
}
