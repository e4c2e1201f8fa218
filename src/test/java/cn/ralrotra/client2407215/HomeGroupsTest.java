/*
 * Checks home's group list, the message bridge its WebView exposes, and the tab bar of a screen
 * opened from a group. A group row starts its first item, adding the whole group as InnerItem only
 * when it holds more than one item, and that extra is what lets the next screen show tabs.
 */
package cn.ralrotra.client2407215;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.concurrent.Callable;

import unnamed.ActionItem;
import unnamed.InnerItem;

public class HomeGroupsTest extends AppTestBase {

	private static Intent openGroup(main home, int row) {
		ListView groups = (ListView) home.findViewById(R.id.grouplist);
		// The row index serves as both position and id of the click.
		groups.performItemClick(groups.getChildAt(row), row, row);
		return shadowOf(home).getNextStartedActivity();
	}

	@Test
	public void groupsOpenTheirFirstItemWithTabsOrAlone() throws Exception {
		main home = startHome();
		ListView groups = (ListView) home.findViewById(R.id.grouplist);
		assertEquals("[News / Shops]", texts(groups.getChildAt(0)).toString());
		Intent intent = openGroup(home, 0);
		// The two-item group starts its first item, action 101, and carries the group along.
		assertEquals(101, ((ActionItem) intent.getSerializableExtra("ActionItem")).actionId);
		assertEquals(2, ((InnerItem) intent.getSerializableExtra("InnerItem")).group.items.size());
		intent = openGroup(home, 1);
		// A single-item row starts action 102 with no InnerItem.
		assertEquals(102, ((ActionItem) intent.getSerializableExtra("ActionItem")).actionId);
		assertNull(intent.getSerializableExtra("InnerItem"));
	}

	@Test
	public void pageMessagesSwapTheBars() throws Exception {
		main home = startHome();
		main.PageBridge bridge = (main.PageBridge) shadowOf((WebView) home.findViewById(R.id.webview)).getJavascriptInterface("zhuievent");
		bridge.sendMessage("hide");
		// The bar changes only happen once the main looper runs its queued work.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals(View.GONE, home.findViewById(R.id.loadingbar).getVisibility());
		assertEquals(View.VISIBLE, home.findViewById(R.id.toolbar).getVisibility());
		bridge.sendMessage("show");
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, home.findViewById(R.id.loadingbar).getVisibility());
		assertEquals(View.GONE, home.findViewById(R.id.toolbar).getVisibility());
	}

	/** The tab marker moves to the chosen tab in steps, forward and back, and loading ends. */
	@Test
	public void tabMarkerMovesInSteps() throws Exception {
		Intent intent = openGroup(startHome(), 0);
		// Moving to tab 1 must end with the marker at margin 160.
		moveTab(intent, 1, 160);
		// Starting a new screen on the second item means moving to tab 0 goes back to margin 0.
		intent.putExtra("ActionItem", (ActionItem) ((InnerItem) intent.getSerializableExtra("InnerItem")).group.items.get(1));
		moveTab(intent, 0, 0);
	}

	private static void moveTab(Intent intent, int tab, final int margin) throws Exception {
		final BaseActivity screen = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
		((ViewGroup) screen.findViewById(R.id.tabbar)).getChildAt(tab).performClick();
		waitFor("the marker", new Callable<Boolean>() {
			public Boolean call() {
				// The marker moves in steps, so the wait lasts until it reaches the target margin
				// and the progress bar has gone.
				return ((RelativeLayout.LayoutParams) screen.findViewById(R.id.tabindicator).getLayoutParams()).leftMargin == margin
						&& screen.findViewById(R.id.progressbar).getVisibility() == View.GONE;
			}
		});
	}
}
