package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A choice of a form's check box or spinner row: the value it submits and the text it shows.
 */
public class FormOption implements Serializable {
	public String value;
	public String text;

	public FormOption(JSONObject json) {
		value = json.optString("Value");
		text = json.optString("Text");
	}
}
