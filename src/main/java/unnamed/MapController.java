package unnamed;

import cn.ralrotra.client2407215.view.CListGMapView;

/** What a touch and a click on the shop map's view do: each closes the open info window. */
public final class MapController {
	private CListGMapView mapView;

	public MapController(CListGMapView mapView) {
		this.mapView = mapView;
	}

	/** A click on the map, off the markers, closes the window. */
	public void handleClick() {
		mapView.hidePopup();
	}

	/** A touch closes the open window first, so a tapped marker's window is the only one shown. */
	public void handleTouch() {
		mapView.hidePopup();
	}
}
