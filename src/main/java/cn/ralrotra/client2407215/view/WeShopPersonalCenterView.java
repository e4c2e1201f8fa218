package cn.ralrotra.client2407215.view;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2407215.BaseActivity;
import cn.ralrotra.client2407215.R;
import cn.ralrotra.client2407215.component.XListView;

import unnamed.ActionItem;
import unnamed.HomePage;
import unnamed.LoadingDialog;
import unnamed.PersonalCenterAdapter;
import unnamed.PersonalCenterItem;
import unnamed.PersonalCenterKid2Task;
import unnamed.PersonalCenterKid3Task;
import unnamed.PersonalCenterKid4Task;
import unnamed.PersonalCenterRefreshTask;

import java.util.ArrayList;

/**
 * The personal center: the user's card with its buttons, and three tabs of paged lists (kid 2, 3
 * and 4).
 */
public class WeShopPersonalCenterView extends LinearLayout {
	/**
	 * TABS[i] is the tab for kid i + 2.
	 */
	private static final int[] TABS = { R.id.pc_tab2, R.id.pc_tab3, R.id.pc_tab4 };

	private BaseActivity activity;
	private Handler handler = new Handler();
	private LoadingDialog progressDialog;
	private XListView listView;
	private View emptyView;
	private PersonalCenterItem currentItem;
	/** the selected tab: 2, 3 or 4 */
	private int kid;
	/**
	 * Page numbers start at 1, which is the page that selectTab and loadData load.
	 */
	private int kid2PageIndex, kid2PageCount, kid3PageIndex, kid3PageCount, kid4PageIndex, kid4PageCount;
	private ArrayList kid2Items, kid3Items, kid4Items;
	private PersonalCenterAdapter kid2Adapter, kid3Adapter, kid4Adapter;
	private HomePage kid2Result, kid3Result, kid4Result;
	private boolean refreshing;
	/** a row opened another screen: reload when this one shows again */
	private boolean needsRefresh;

	public WeShopPersonalCenterView(Context context) {
		super(context);
		inflate(context, R.layout.weshop_personal_center, this);
		listView = (XListView) findViewById(R.id.pc_list);
		emptyView = findViewById(R.id.pc_empty);
		for (int i = 0; i < TABS.length; i++) {
			// A final copy per pass, so each listener captures its own kid.
			final int tab = i + 2;
			findViewById(TABS[i]).setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					selectTab(tab);
				}
			});
		}
		TextView more = new TextView(context);
		more.setText(R.string.weshop_center_more);
		more.setPadding(0, 20, 0, 20);
		more.setGravity(Gravity.CENTER);
		more.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// For example, on tab 3 at page 2 a tap loads page 3, and nothing happens once the
				// list reports its last page.
				if (!listView.isLastPage)
					load(getPageIndex() + 1);
			}
		});
		listView.addFooterView(more);
	}

	public WeShopPersonalCenterView bindData(BaseActivity activity, ActionItem request, HomePage homePage) {
		this.activity = activity;
		// The dialog must exist before selectTab runs, because load shows it. Until bindData has
		// run, a tab or footer click would find progressDialog null.
		progressDialog = LoadingDialog.create(activity);
		currentItem = homePage.item;
		// The header is built only when the home page carries an item. The adapter created here
		// serves only to build it.
		if (currentItem != null)
			((FrameLayout) findViewById(R.id.pc_header)).addView(new PersonalCenterAdapter(this, activity, homePage.items).createHeader(currentItem));
		selectTab(2);
		return this;
	}

	private void selectTab(int kid) {
		this.kid = kid;
		for (int i = 0; i < TABS.length; i++)
			findViewById(TABS[i]).setSelected(i + 2 == kid);
		load(1);
	}

	private int getPageIndex() {
		// Any kid other than 2 or 3 reads the kid 4 index, the same as the else branch in load.
		return kid == 2 ? kid2PageIndex : kid == 3 ? kid3PageIndex : kid4PageIndex;
	}

	/** Loads the selected tab's page; page 1 replaces the list, later pages add to it. */
	private void load(int pageIndex) {
		Runnable task;
		if (kid == 2) {
			kid2PageIndex = pageIndex;
			task = new PersonalCenterKid2Task(this);
		} else if (kid == 3) {
			kid3PageIndex = pageIndex;
			task = new PersonalCenterKid3Task(this);
		} else {
			kid4PageIndex = pageIndex;
			task = new PersonalCenterKid4Task(this);
		}
		progressDialog.show();
		new Thread(task).start();
	}

	@Override
	protected void onWindowVisibilityChanged(int visibility) {
		super.onWindowVisibilityChanged(visibility);
		// The flag is cleared before posting, so each return to visibility with the flag set
		// triggers one refresh.
		if (visibility == VISIBLE && needsRefresh) {
			needsRefresh = false;
			handler.post(new PersonalCenterRefreshTask(this));
		}
	}

	/** Reloads the first page of the selected tab in place. */
	public static void loadData(WeShopPersonalCenterView view) {
		// Sets the refreshing flag before loading; the tasks can read and clear it through
		// isRefreshing and setRefreshing.
		view.refreshing = true;
		view.load(1);
	}

	public static BaseActivity getActivity(WeShopPersonalCenterView view) {
		return view.activity;
	}

	public static Handler getHandler(WeShopPersonalCenterView view) {
		return view.handler;
	}

	public static LoadingDialog getProgressDialog(WeShopPersonalCenterView view) {
		return view.progressDialog;
	}

	public static XListView getListView(WeShopPersonalCenterView view) {
		return view.listView;
	}

	public static View getEmptyView(WeShopPersonalCenterView view) {
		return view.emptyView;
	}

	public static PersonalCenterItem getCurrentItem(WeShopPersonalCenterView view) {
		return view.currentItem;
	}

	public static boolean isRefreshing(WeShopPersonalCenterView view) {
		return view.refreshing;
	}

	public static void setRefreshing(WeShopPersonalCenterView view, boolean refreshing) {
		view.refreshing = refreshing;
	}

	public static void setNeedsRefresh(WeShopPersonalCenterView view, boolean needsRefresh) {
		view.needsRefresh = needsRefresh;
	}

	public static int getKid2PageIndex(WeShopPersonalCenterView view) {
		return view.kid2PageIndex;
	}

	public static void setKid2PageIndex(WeShopPersonalCenterView view, int pageIndex) {
		view.kid2PageIndex = pageIndex;
	}

	public static int getKid2PageCount(WeShopPersonalCenterView view) {
		return view.kid2PageCount;
	}

	public static void setKid2PageCount(WeShopPersonalCenterView view, int pageCount) {
		view.kid2PageCount = pageCount;
	}

	public static ArrayList getKid2Items(WeShopPersonalCenterView view) {
		return view.kid2Items;
	}

	public static void setKid2Items(WeShopPersonalCenterView view, ArrayList items) {
		view.kid2Items = items;
	}

	public static PersonalCenterAdapter getKid2Adapter(WeShopPersonalCenterView view) {
		return view.kid2Adapter;
	}

	public static void setKid2Adapter(WeShopPersonalCenterView view, PersonalCenterAdapter adapter) {
		view.kid2Adapter = adapter;
	}

	public static void setKid2Result(WeShopPersonalCenterView view, HomePage result) {
		view.kid2Result = result;
	}

	public static int getKid3PageIndex(WeShopPersonalCenterView view) {
		return view.kid3PageIndex;
	}

	public static void setKid3PageIndex(WeShopPersonalCenterView view, int pageIndex) {
		view.kid3PageIndex = pageIndex;
	}

	public static int getKid3PageCount(WeShopPersonalCenterView view) {
		return view.kid3PageCount;
	}

	public static void setKid3PageCount(WeShopPersonalCenterView view, int pageCount) {
		view.kid3PageCount = pageCount;
	}

	public static ArrayList getKid3Items(WeShopPersonalCenterView view) {
		return view.kid3Items;
	}

	public static void setKid3Items(WeShopPersonalCenterView view, ArrayList items) {
		view.kid3Items = items;
	}

	public static PersonalCenterAdapter getKid3Adapter(WeShopPersonalCenterView view) {
		return view.kid3Adapter;
	}

	public static void setKid3Adapter(WeShopPersonalCenterView view, PersonalCenterAdapter adapter) {
		view.kid3Adapter = adapter;
	}

	public static void setKid3Result(WeShopPersonalCenterView view, HomePage result) {
		view.kid3Result = result;
	}

	public static int getKid4PageIndex(WeShopPersonalCenterView view) {
		return view.kid4PageIndex;
	}

	public static void setKid4PageIndex(WeShopPersonalCenterView view, int pageIndex) {
		view.kid4PageIndex = pageIndex;
	}

	public static int getKid4PageCount(WeShopPersonalCenterView view) {
		return view.kid4PageCount;
	}

	public static void setKid4PageCount(WeShopPersonalCenterView view, int pageCount) {
		view.kid4PageCount = pageCount;
	}

	public static ArrayList getKid4Items(WeShopPersonalCenterView view) {
		return view.kid4Items;
	}

	public static void setKid4Items(WeShopPersonalCenterView view, ArrayList items) {
		view.kid4Items = items;
	}

	public static PersonalCenterAdapter getKid4Adapter(WeShopPersonalCenterView view) {
		return view.kid4Adapter;
	}

	public static void setKid4Adapter(WeShopPersonalCenterView view, PersonalCenterAdapter adapter) {
		view.kid4Adapter = adapter;
	}

	public static void setKid4Result(WeShopPersonalCenterView view, HomePage result) {
		view.kid4Result = result;
	}
}
