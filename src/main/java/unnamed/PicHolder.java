package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/** The views of one picture cell of the evaluation grid. */
final class PicHolder {
	ImageView thumb;
	TextView percentText;
	View overlay;
	ImageView removeButton;

	PicHolder(EvaluationAdapter adapter) {
	}
}
