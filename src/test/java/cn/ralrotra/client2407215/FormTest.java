/*
 * Fills in the Feedback form opened from home and checks the screen its Submit opens, which lists
 * the fields it received as label and value pairs. Views are found by walking the content layout
 * depth first, by class and by visible text. Covers the comment counter and length limit,
 * multi-choice checkboxes, a province spinner whose city list loads from the server, a file
 * attached through FileListActivity, and an image popup.
 */
package cn.ralrotra.client2407215;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class FormTest extends AppTestBase {


	/** The views of that class under the view, in order. */
	private static <T extends View> List<T> find(View view, Class<T> type) {
		// Depth-first, parent before children, so the order matches the order the views appear on
		// screen.
		List<T> found = new ArrayList<T>();
		if (type.isInstance(view))
			found.add(type.cast(view));
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				found.addAll(find(((ViewGroup) view).getChildAt(i), type));
		return found;
	}

	private static <T extends TextView> T withText(BaseActivity activity, Class<T> type, String text) {
		// A missing label fails the test with an AssertionError naming the text instead of a later
		// NullPointerException.
		T view = find(activity.contentLayout, type, text);
		if (view == null)
			throw new AssertionError("no " + text);
		return view;
	}

	private static BaseActivity submit(BaseActivity form) throws Exception {
		withText(form, Button.class, "Submit").performClick();
		return openNext(form, BaseActivity.class);
	}

	@Test
	public void formKeepsItsValuesAndOpensTheResult() throws Exception {
		final BaseActivity form = openFromHome("Feedback");
		EditText input = (EditText) form.findViewById(R.id.listitem_comment_input);
		TextView counter = (TextView) form.findViewById(R.id.listitem_comment_counter);
		input.setText("Nice shop");
		// "Nice shop" is 9 characters, so the counter reads 9 of 140.
		assertEquals("9/140", counter.getText().toString());
		StringBuilder longText = new StringBuilder();
		// 150 characters exceed the limit: the field keeps 140 and the counter turns red.
		for (int i = 0; i < 150; i++)
			longText.append('x');
		input.setText(longText);
		assertEquals(140, input.getText().length());
		assertEquals("140/140", counter.getText().toString());
		assertEquals(Color.RED, counter.getCurrentTextColor());
		// Back to short text so the submitted comment is "Nice shop".
		input.setText("Nice shop");

		// "1" must not count as checked once "11" is; the second field keeps its own values
		withText(form, CheckBox.class, "Green").performClick();
		// Red is tapped twice and ends unchecked, so only Green's value is sent for Colours and
		// Large's for Sizes.
		withText(form, CheckBox.class, "Red").performClick();
		withText(form, CheckBox.class, "Large").performClick();
		withText(form, CheckBox.class, "Red").performClick();

		List<Spinner> spinners = find(form.contentLayout, Spinner.class);
		// Choosing province 1 requests its cities with ZID=1, and the city spinner refills from
		// the reply.
		spinners.get(0).setSelection(1);
		final Spinner city = spinners.get(1);
		waitFor("the Jiangsu cities", new Callable<Boolean>() {
			public Boolean call() {
				return city.getAdapter().getItem(0).equals("Nanjing");
			}
		});
		assertTrue(server.requests().toString().contains("/action/Catalog.json?ActionID=2401&ZID=1&CataLogID=city"));
		city.setSelection(1);

		BaseActivity result = submit(form);
		// The result shows labels and values in its own order; multi-choice values end with a
		// comma, as in "11," and "L,".
		assertEquals("[City, sz, Colours, 11,, Comment, Nice shop, Province, js, Sizes, L,]", texts(result.contentLayout).toString());
	}

	@Test
	public void aFileFromThePickerIsSentWithTheForm() throws Exception {
		// "hello world" is 11 bytes, the size the result must report.
		File file = new File(Environment.getExternalStorageDirectory(), "notes.txt");
		FileOutputStream out = new FileOutputStream(file);
		out.write("hello world".getBytes("UTF-8"));
		out.close();
		BaseActivity form = openFromHome("Feedback");
		withText(form, Button.class, "Attach a file").performClick();
		ShadowActivity.IntentForResult request = shadowOf(form).getNextStartedActivityForResult();
		assertEquals(3, request.requestCode);
		shadowOf(form).getNextStartedActivity();
		// The picker is built from the form's request intent, and tapping the file's row finishes
		// it with a result.
		FileListActivity picker = Robolectric.buildActivity(FileListActivity.class, request.intent).setup().get();
		ListView list = picker.listView;
		for (int i = 0; i < list.getChildCount(); i++)
			if (texts(list.getChildAt(i)).contains("notes.txt"))
				list.getChildAt(i).performClick();
		assertTrue(picker.isFinishing());
		// Hands the picker's result back to the form as if the picker had returned.
		shadowOf(form).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
		// The attach button now shows the file name, and a Remove button appears.
		withText(form, Button.class, "notes.txt");
		assertEquals(View.VISIBLE, withText(form, Button.class, "Remove").getVisibility());

		BaseActivity result = submit(form);
		String sent = texts(result.contentLayout).toString();
		assertTrue(sent, sent.contains("File, notes.txt (11 bytes)"));
	}

	@Test
	public void anImageRowOpensItsPopupWhichCloses() throws Exception {
		BaseActivity form = openFromHome("Feedback");
		TextView title = withText(form, TextView.class, "Shop front");
		ViewGroup rows = (ViewGroup) title.getParent();
		// The image row is the sibling right after its title.
		rows.getChildAt(rows.indexOfChild(title) + 1).performClick();
		ImageViewDialogActivity popup = Robolectric.buildActivity(ImageViewDialogActivity.class,
				shadowOf(form).getNextStartedActivity()).setup().get();
		waitFor("the image", new Callable<Boolean>() {
			public Boolean call() {
				// The popup has started loading once the server logs the 400x300 image request.
				return server.requests().toString().contains("/images/400x300/front.png");
			}
		});
		popup.findViewById(R.id.closeButton).performClick();
		assertTrue(popup.isFinishing());
	}
}
