/*
 * Shows a searchable, category-filtered list of shops fed by a loader thread that starts in the
 * constructor. The loader and the listeners share state here through static accessors. That state
 * covers the page number and total, the loading and refreshing flags, the shop list, the last
 * result, the keyword and the filter. Results are applied on the UI thread by posting an
 * AroundShopsUpdater through refreshUi. The first result also fills the category list used by the
 * category dialog.
 */
package cn.ralrotra.client2407215.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.ralrotra.client2407215.BaseActivity;
import cn.ralrotra.client2407215.R;

import unnamed.AroundShopAdapter;
import unnamed.AroundShopItemClickListener;
import unnamed.AroundShopsLoadRunnable;
import unnamed.AroundShopsUpdater;
import unnamed.CartGroup;
import unnamed.CategoryItemClickListener;
import unnamed.AroundDialogDismissListener;
import unnamed.ScrollStateListener;
import unnamed.SearchBoxClickListener;
import unnamed.SearchEditorActionListener;
import unnamed.SearchTextWatcher;
import unnamed.ShopAroundAdapter;
import unnamed.ShopInfo;
import unnamed.ShopListResult;
import unnamed.ShopListScrollListener;

import java.util.ArrayList;

/**
 * The shops around: ten a page, the next page at the list's end, filtered by a category picked in
 * a dialog and by a keyword; a row opens the shop's detail.
 */
public class WeShopAroundView extends LinearLayout {
	/**
	 * Static, so it is shared by every instance; it holds the dialog shown last, for
	 * getCategoryDialog.
	 */
	private static Dialog categoryDialog;

	public InputMethodManager inputManager;
	private BaseActivity activity;
	/**
	 * Tied to the looper of the constructing thread, where refreshUi's updates run.
	 */
	private Handler handler = new Handler();
	private ArrayList<CartGroup> categories = new ArrayList<CartGroup>();
	private CartGroup selectedCategory;
	private TextView categoryText;
	private EditText searchBox;
	private View hintView;
	private ListView listView;
	private ScrollStateListener scrollListener;
	private AroundShopAdapter adapter;
	/**
	 * Created with the field, so it exists before the constructor starts it.
	 */
	private Runnable pageLoader = new AroundShopsLoadRunnable(this);
	private ArrayList<ShopInfo> shops = new ArrayList<ShopInfo>();
	private ShopListResult result;
	private Filter filter = new Filter();
	private String keyword = "";
	/**
	 * Pages count from 1; incrementPageNo moves 1 to 2 for the next page.
	 */
	private int pageNo = 1;
	private int totalPages;
	private int lastScrollIndex = -1;
	private boolean loading;
	private boolean refreshing;

	/** The query of the list's filter. */
	public static class Filter {
		public String query = "";
	}

	public WeShopAroundView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		LayoutInflater.from(activity).inflate(R.layout.weshop_around, this);
		categoryText = (TextView) findViewById(R.id.around_category);
		searchBox = (EditText) findViewById(R.id.around_search_box);
		hintView = findViewById(R.id.around_search_hint);
		// These widgets come from the inflated layout, so inflate must run before the lookups.
		listView = (ListView) findViewById(R.id.around_shop_list);
		searchBox.setOnClickListener(new SearchBoxClickListener(this));
		searchBox.setOnEditorActionListener(new SearchEditorActionListener(this));
		searchBox.addTextChangedListener(new SearchTextWatcher(this));
		scrollListener = new ScrollStateListener(new ShopListScrollListener(this));
		listView.setOnScrollListener(scrollListener);
		listView.setOnItemClickListener(new AroundShopItemClickListener(this));
		categoryText.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				showCategoryDialog();
			}
		});
		// The first page is requested as soon as the view exists, before any category or keyword
		// is chosen. The view should be built on the UI thread so the handler and listeners belong
		// to it.
		new Thread(pageLoader).start();
	}

	private void showCategoryDialog() {
		ListView list = new ListView(activity);
		// The category list is shown as it stands; before the first result arrives it is empty.
		list.setAdapter(new ShopAroundAdapter(this, activity, categories));
		list.setOnItemClickListener(new CategoryItemClickListener(this));
		// Each opening builds a new dialog and overwrites the shared field.
		categoryDialog = new AlertDialog.Builder(activity).setTitle(R.string.around_category).setView(list)
				.setNegativeButton(R.string.common_cancel, new AroundDialogDismissListener(this)).show();
	}

	/** Applies the last result on the UI thread. */
	public static void refreshUi(WeShopAroundView view) {
		// Callable from the loader thread, since only the post happens here.
		view.handler.post(new AroundShopsUpdater(view));
	}

	public static void showError(WeShopAroundView view, BaseActivity activity, String message) {
		// Unlike refreshUi this does not post, so it must run on the UI thread.
		new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(R.string.ok, new AroundDialogDismissListener(view)).show();
	}

	public static BaseActivity getActivity(WeShopAroundView view) {
		return view.activity;
	}

	/**
	 * Null until the first category dialog is shown.
	 */
	public static Dialog getCategoryDialog() {
		return categoryDialog;
	}

	public static ArrayList<CartGroup> getCategories(WeShopAroundView view) {
		return view.categories;
	}

	public static void setCategory(WeShopAroundView view, CartGroup category) {
		view.selectedCategory = category;
	}

	public static CartGroup getSelectedCategory(WeShopAroundView view) {
		return view.selectedCategory;
	}

	public static TextView getCategoryText(WeShopAroundView view) {
		return view.categoryText;
	}

	public static Runnable getPageLoader(WeShopAroundView view) {
		return view.pageLoader;
	}

	public static int getPageNo(WeShopAroundView view) {
		return view.pageNo;
	}

	public static void setPageNo(WeShopAroundView view, int pageNo) {
		view.pageNo = pageNo;
	}

	public static void incrementPageNo(WeShopAroundView view) {
		view.pageNo++;
	}

	public static int getTotalPages(WeShopAroundView view) {
		return view.totalPages;
	}

	public static void setTotal(WeShopAroundView view, int totalPages) {
		view.totalPages = totalPages;
	}

	public static boolean isLoading(WeShopAroundView view) {
		return view.loading;
	}

	public static void setLoading(WeShopAroundView view, boolean loading) {
		view.loading = loading;
	}

	public static void setRefreshing(WeShopAroundView view, boolean refreshing) {
		view.refreshing = refreshing;
	}

	public static int getLastScrollIndex(WeShopAroundView view) {
		return view.lastScrollIndex;
	}

	public static void setLastScrollIndex(WeShopAroundView view, int index) {
		view.lastScrollIndex = index;
	}

	public static ArrayList<ShopInfo> getShops(WeShopAroundView view) {
		return view.shops;
	}

	public static ShopListResult getResult(WeShopAroundView view) {
		return view.result;
	}

	/** The first result also brings the categories. */
	public static void setResult(WeShopAroundView view, ShopListResult result) {
		view.result = result;
		// Categories come from the first result that brings any; once filled, later results leave
		// them unchanged.
		if (view.categories.isEmpty())
			view.categories.addAll(result.categories);
	}

	public static Filter getFilter(WeShopAroundView view) {
		return view.filter;
	}

	public static String getKeyword(WeShopAroundView view) {
		return view.keyword;
	}

	public static void setKeyword(WeShopAroundView view, String keyword) {
		view.keyword = keyword;
	}

	public static EditText getSearchBox(WeShopAroundView view) {
		return view.searchBox;
	}

	public static View getHintView(WeShopAroundView view) {
		return view.hintView;
	}

	public static ScrollStateListener getScrollListener(WeShopAroundView view) {
		return view.scrollListener;
	}

	public static ListView getListView(WeShopAroundView view) {
		return view.listView;
	}

	public static AroundShopAdapter getAdapter(WeShopAroundView view) {
		return view.adapter;
	}

	/**
	 * Null until a caller sets it here; getAdapter returns null before that.
	 */
	public static void setAdapter(WeShopAroundView view, AroundShopAdapter adapter) {
		view.adapter = adapter;
	}
}
