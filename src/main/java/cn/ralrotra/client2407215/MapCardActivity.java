/*
 * Shows a card for one MapItem taken from the "mapitem" extra. onCreate adds a MapCardView that
 * receives the activity. The static setters store views in private fields, and initCard posts
 * MapCardUpdateRunnable on the main-thread handler. The static getters expose the item, its
 * coordinates and the stored views to code holding the activity.
 */
package cn.ralrotra.client2407215;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.MapCardUpdateRunnable;
import unnamed.MapCardView;
import unnamed.MapItem;

/**
 * A shop's card ("mapitem"): its static map, name, address, hours and phone, and a button that
 * dials the phone.
 */
public class MapCardActivity extends BaseActivity {
	private MapItem card;
	private ImageView portrait;
	private TextView name;
	private TextView company;
	private TextView jobTitle;
	private TextView cellphone;
	private RelativeLayout layoutMain;
	private Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getExtras() must be non-null and hold a MapItem under "mapitem".
		card = (MapItem) getIntent().getExtras().getSerializable("mapitem");
		// -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
		contentLayout.addView(new MapCardView(this, this), new RelativeLayout.LayoutParams(-1, -2));
	}

	/** The card's views are all set: fill them. */
	public static void initCard(MapCardActivity a) {
		// The handler was created with the activity on the main thread, so the fill runs there
		// after the current message, not inside this call.
		a.handler.post(new MapCardUpdateRunnable(a));
	}

	public static void setPortrait(MapCardActivity a, ImageView view) {
		a.portrait = view;
	}

	public static void setName(MapCardActivity a, TextView view) {
		a.name = view;
	}

	public static void setCompany(MapCardActivity a, TextView view) {
		a.company = view;
	}

	public static void setJobTitle(MapCardActivity a, TextView view) {
		a.jobTitle = view;
	}

	public static void setCellphone(MapCardActivity a, TextView view) {
		a.cellphone = view;
	}

	public static void setLayoutMain(MapCardActivity a, RelativeLayout view) {
		a.layoutMain = view;
	}

	public static MapItem getCard(MapCardActivity a) {
		return a.card;
	}

	/** The card's point in microdegrees, 0 when unknown. */
	public static int getLatitude(MapCardActivity a) {
		// Degrees times 1E6, truncated toward zero: "31.5" gives 31500000. An empty string gives
		// 0, and a non-numeric one throws NumberFormatException; any value within ±180 degrees
		// fits in an int.
		return a.card.latitude.length() == 0 ? 0 : (int) (Double.parseDouble(a.card.latitude) * 1E6);
	}

	public static int getLongitude(MapCardActivity a) {
		// Same conversion for the longitude string.
		return a.card.longitude.length() == 0 ? 0 : (int) (Double.parseDouble(a.card.longitude) * 1E6);
	}

	/** The static map's view. */
	public static ImageView getCardType(MapCardActivity a) {
		return a.portrait;
	}

	public static TextView getTitleView(MapCardActivity a) {
		return a.name;
	}

	public static TextView getAddressView(MapCardActivity a) {
		return a.company;
	}

	public static TextView getHoursView(MapCardActivity a) {
		return a.jobTitle;
	}

	public static TextView getPhoneView(MapCardActivity a) {
		return a.cellphone;
	}

	public static View getDialButton(MapCardActivity a) {
		return a.layoutMain;
	}
}
