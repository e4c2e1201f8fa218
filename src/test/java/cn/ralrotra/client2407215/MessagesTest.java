/*
 * Tests the conversation list and the chat screen as two logged-in users. openConversations stores
 * a login string, then opens Messages from home, and openChat taps a row, catches the chat intent
 * started for a result and builds the chat from it. The chat's result is then fed back to the list
 * by hand. Waits go through waitLong, which gives a slow server more chances. list serves both
 * screens, because it falls back from message_list to history_list.
 */
package cn.ralrotra.client2407215;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import cn.ralrotra.client2407215.view.BaseMenuBar;

import unnamed.ActionItem;
import unnamed.ActionLauncher;

public class MessagesTest extends AppTestBase {

	/** Home as the user with that login, then its "Messages" row. */
	private static BaseActivity openConversations(String loginStr, int rows) throws Exception {
		// commit writes the preference right away, so the screens opened next already see this
		// login.
		RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).edit().putString("loginstr", loginStr).commit();
		main home = startHome();
		homeRow(home, "Messages").performClick();
		BaseActivity screen = startNext(home, BaseActivity.class);
		waitForRows(list(screen), rows);
		return screen;
	}

	private static ListView list(BaseActivity screen) {
		View list = screen.findViewById(R.id.message_list);
		return (ListView) (list != null ? list : screen.findViewById(R.id.history_list));
	}

	/** The shared wait, three times over: the stand-in's answers and images come slowly on a busy machine. */
	private static void waitLong(String what, Callable<Boolean> condition) throws Exception {
		// The first two failures are swallowed, so up to three waits run, and only the third's
		// AssertionError reaches the test.
		for (int i = 0; i < 2; i++)
			try {
				waitFor(what, condition);
				return;
			} catch (AssertionError slow) {
			}
		waitFor(what, condition);
	}

	private static void waitForRows(final ListView list, final int count) throws Exception {
		waitLong(count + " rows", new Callable<Boolean>() {
			public Boolean call() {
				return list.getAdapter() != null && list.getAdapter().getCount() == count;
			}
		});
	}

	/** Taps the conversation's row and opens the chat that it starts for a result. */
	private static BaseActivity openChat(final BaseActivity conversations, int row) throws Exception {
		// getChildAt reads a laid-out row, so the list must already be on screen.
		list(conversations).getChildAt(row).performClick();
		waitLong("the chat", new Callable<Boolean>() {
			public Boolean call() {
				return peekForResult(conversations) != null;
			}
		});
		// The intent is taken off the queue and used to build the chat as a separate activity.
		Intent intent = shadowOf(conversations).getNextStartedActivityForResult().intent;
		BaseActivity chat = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
		// A chat opens with 11 messages.
		waitForRows(list(chat), 11);
		return chat;
	}

	private static View row(ListView list, int position) {
		return list.getAdapter().getView(position, null, list);
	}

	@Test
	public void conversationsLoadTheNextPageAndShowUnreadCounts() throws Exception {
		BaseActivity screen = openConversations("L-alice", 20);
		ListView list = list(screen);
		assertEquals("bob", ((TextView) row(list, 0).findViewById(R.id.message_name)).getText().toString());
		assertEquals("2", ((TextView) row(list, 0).findViewById(R.id.message_badge)).getText().toString());
		// A conversation's badge is hidden, but keeps its space, when it has no count to show.
		assertEquals(View.INVISIBLE, row(list, 1).findViewById(R.id.message_badge).getVisibility());
		assertEquals("12-10 16:02", ((TextView) row(list, 0).findViewById(R.id.message_time)).getText().toString());

		// Reaching the last of 20 rows requests page 2 with a page size of 20, which adds 2 rows.
		list.setSelection(19);
		waitForRows(list, 22);
		assertEquals("wendy", ((TextView) row(list, 21).findViewById(R.id.message_name)).getText().toString());
		assertTrue(server.requests().toString().contains("WsMessageLastList.json?PageSize=20&PageIndex=2"));
		// Page 2 held only 2 rows, so reaching its end must not request page 3.
		list.setSelection(21);
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(server.requests().toString().contains("PageIndex=3"));
	}

	@Test
	public void aChatThatTheServerRefusesShowsItsMessage() throws Exception {
		ActionItem unknown = new ActionItem();
		unknown.type = 240;
		unknown.actionParam = "&ToUID=999&ItemId=0";
		// Type 240 with ToUID=999 starts a chat with a user the server does not know, and its
		// answer appears in a dialog.
		ActionLauncher.launch(openConversations("L-alice", 20), unknown, null);
		assertEquals("No such user", shadowOf(dialog()).getMessage().toString());
	}

	@Test
	public void aChatLoadsOlderMessagesShowsItsProductAndReloadsTheConversations() throws Exception {
		BaseActivity conversations = openConversations("L-alice", 20);
		BaseActivity chat = openChat(conversations, 0);
		assertEquals("bob", chat.titleText.getText().toString());
		ListView list = list(chat);
		// The newest message is the last row, at index 10.
		View newest = row(list, 10);
		assertEquals("A small one would do.", ((TextView) newest.findViewById(R.id.msg_content)).getText().toString());
		assertEquals("2026-12-10 16:02", ((TextView) newest.findViewById(R.id.msg_time_txt)).getText().toString());
		// The row before it hides its time, while the newest one shows the full time.
		assertEquals(View.GONE, row(list, 9).findViewById(R.id.msg_time_txt).getVisibility());

		// Tapping the first row loads one older message, for 12 rows.
		row(list, 0).performClick();
		waitForRows(list, 12);
		View oldest = row(list, 0);
		assertEquals("Hello Alice, is the green tea still in stock?", ((TextView) oldest.findViewById(R.id.msg_content)).getText().toString());
		// Only the oldest message has a product picture; the next row hides its image view.
		assertEquals(View.GONE, row(list, 1).findViewById(R.id.msg_image).getVisibility());
		oldest.findViewById(R.id.msg_image).performClick();
		// Tapping the picture opens a preview panel with the product's title and price, and the
		// close button hides it again.
		assertEquals(View.VISIBLE, chat.findViewById(R.id.preview_panel).getVisibility());
		assertEquals("Green tea", ((TextView) chat.findViewById(R.id.preview_title)).getText().toString());
		assertEquals("\u00a512.50", ((TextView) chat.findViewById(R.id.preview_price)).getText().toString());
		chat.findViewById(R.id.preview_close).performClick();
		assertEquals(View.GONE, chat.findViewById(R.id.preview_panel).getVisibility());

		// Tapping the avatar opens the sender's profile, and the test checks the type and
		// parameter of its ActionItem.
		oldest.findViewById(R.id.msg_avatar).performClick();
		ActionItem profile = (ActionItem) shadowOf(chat).getNextStartedActivity().getSerializableExtra("ActionItem");
		assertEquals(200009, profile.type);
		assertEquals("&hpUid=3", profile.actionParam);

		// the menu's "Close" row marks the chat as changed; the conversations load again, now read
		BaseMenuBar.getCloseListener((BaseMenuBar) ((ViewGroup) chat.findViewById(R.id.menubarholder)).getChildAt(0)).onClose();
		// Closing sets the chat's result code to 60235.
		assertEquals(60235, shadowOf(chat).getResultCode());
		// Robolectric does not deliver this result by itself, so it is handed to the conversations
		// screen here.
		shadowOf(conversations).receiveResult(chat.getIntent(), 60235, null);
		final ListView rows = list(conversations);
		waitLong("the reload", new Callable<Boolean>() {
			public Boolean call() {
				// The reload must bring back 20 rows, and the first one no longer shows its badge.
				return rows.getAdapter().getCount() == 20 && row(rows, 0).findViewById(R.id.message_badge).getVisibility() == View.INVISIBLE;
			}
		});
	}

	@Test
	public void aSentMessageShowsInTheChatAndInTheOtherUsersConversations() throws Exception {
		BaseActivity chat = openChat(openConversations("L-alice", 20), 0);
		final ListView list = list(chat);
		EditText input = (EditText) chat.findViewById(R.id.send_input);
		// Text made only of spaces is not sent, so the server gets no WsMessageSend request.
		input.setText("  ");
		chat.findViewById(R.id.send_button).performClick();
		assertFalse(server.requests().toString().contains("WsMessageSend"));

		input.setText("See you soon");
		chat.findViewById(R.id.send_button).performClick();
		waitLong("the sent message", new Callable<Boolean>() {
			public Boolean call() {
				View last = row(list, list.getAdapter().getCount() - 1);
				// The row count stays at 11 while the last row becomes the sent text.
				return list.getAdapter().getCount() == 11
						&& "See you soon".equals(((TextView) last.findViewById(R.id.msg_content)).getText().toString());
			}
		});
		// The input is cleared after a successful send.
		assertEquals("", input.getText().toString());

		// bob logs in on his phone
		final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((EditText) login.findViewById(R.id.login_username)).setText("bob");
		((EditText) login.findViewById(R.id.login_password)).setText("secret2");
		login.findViewById(R.id.loginbutton).performClick();
		waitLong("login", new Callable<Boolean>() {
			public Boolean call() {
				return login.isFinishing();
			}
		});
		// bob's new login string is read back from the preferences that his login just wrote.
		String bob = RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).getString("loginstr", "");
		// Logged in as bob, one conversation shows: alice's, with one unread message, the one just
		// sent.
		ListView conversations = list(openConversations(bob, 1));
		View alice = row(conversations, 0);
		assertEquals("alice", ((TextView) alice.findViewById(R.id.message_name)).getText().toString());
		assertEquals("1", ((TextView) alice.findViewById(R.id.message_badge)).getText().toString());
		assertEquals("See you soon", ((TextView) alice.findViewById(R.id.message_content)).getText().toString());
	}
}
