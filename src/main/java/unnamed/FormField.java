package unnamed;

import android.view.View;

import java.util.ArrayList;

/**
 * A form row's input view, with the options it shows.
 */
public class FormField {
	public ActionRow row;
	public View view;
	public ArrayList options;

	public FormField(ActionRow row, View view) {
		this.row = row;
		this.view = view;
		this.options = row.options;
	}
}
