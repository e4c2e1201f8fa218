package unnamed;

import android.widget.TextView;

/** The views of an order detail's summary row. */
final class SummaryViewHolder {
	TextView titleText, subtitleText, detailText, labelText, valueText;

	SummaryViewHolder(OrderDetailAdapter adapter) {
	}
}
