/*
 * Keeps a comment box's character counter in step with its text and limits that text to 140
 * characters.
 */
package unnamed;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import cn.ralrotra.client2407215.R;
import cn.ralrotra.client2407215.view.ActionView;

public final class CharCountTextWatcher implements TextWatcher {
	private ActionView view;
	private TextInputItemView holder;

	public CharCountTextWatcher(ActionView view, TextInputItemView holder) {
		this.view = view;
		this.holder = holder;
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {
		// The counter shows the current length followed by the suffix string; for example, 12
		// characters display as 12 plus the suffix.
		holder.counter.setText(holder.input.getText().length()
				+ view.getResources().getString(R.string.char_count_suffix));
		// Text over 140 characters is cut back to its first 140. setText re-enters this watcher,
		// which rewrites the counter for the trimmed length; the red color is set after that
		// re-entry, so red is what remains.
		if (holder.input.getText().length() > 140) {
			holder.input.setText(holder.input.getText().subSequence(0, 140));
			holder.counter.setTextColor(Color.RED);
		} else {
			holder.counter.setTextColor(view.getResources().getColor(
					R.color.char_count));
		}
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public final void afterTextChanged(Editable s) {
		if (holder.input.getText().length() > 140) {
			holder.input.getText().subSequence(0, 140);
		}
	}
}
