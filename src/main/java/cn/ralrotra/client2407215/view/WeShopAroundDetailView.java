/*
 * Lays out one shop's detail from an inflated layout and keeps each widget in a field, reached
 * through the static getters. setData stores the shop and wires the dial button to that shop. It
 * then installs the web view's client, chrome client and download handler. Last, it posts a
 * DetailUpdater, so the fields are filled on a later pass of the UI loop rather than inside the
 * call.
 */
package cn.ralrotra.client2407215.view;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2407215.BaseActivity;
import cn.ralrotra.client2407215.R;

import unnamed.AroundDetailWebViewClient;
import unnamed.DetailUpdater;
import unnamed.DialClickListener;
import unnamed.AroundDetailDownloadListener;
import unnamed.JsAlertChromeClient;
import unnamed.ShopInfo;

/**
 * A shop's detail: name, picture, hours, address, description, phone with a dial button, the
 * shop's web page and its discount badge.
 */
public class WeShopAroundDetailView extends LinearLayout {
	private BaseActivity activity;
	/**
	 * Posts run on the looper of the thread that constructs the view.
	 */
	private Handler handler = new Handler();
	private ShopInfo shopInfo;
	private TextView nameView;
	private TextView hoursView;
	private TextView addressView;
	private TextView descView;
	private TextView phoneView;
	private TextView textView;
	private TextView discountView;
	private ImageView imageView;
	private WebView webView;

	public WeShopAroundDetailView(Context context) {
		super(context);
		// Inflating into this view makes the layout's views its children, so the findViewById
		// calls below can find them.
		LayoutInflater.from(context).inflate(R.layout.weshop_around_detail, this);
		nameView = (TextView) findViewById(R.id.shop_name);
		hoursView = (TextView) findViewById(R.id.shop_hours);
		addressView = (TextView) findViewById(R.id.shop_address);
		descView = (TextView) findViewById(R.id.shop_description);
		phoneView = (TextView) findViewById(R.id.shop_phone);
		textView = (TextView) findViewById(R.id.shop_text);
		discountView = (TextView) findViewById(R.id.shop_discount);
		imageView = (ImageView) findViewById(R.id.shop_image);
		webView = (WebView) findViewById(R.id.shop_web);
	}

	public void setData(BaseActivity activity, ShopInfo info) {
		this.activity = activity;
		shopInfo = info;
		// The listener gets the info directly, so a later setData installs a new one for the new
		// shop.
		findViewById(R.id.shop_dial).setOnClickListener(new DialClickListener(this, info));
		webView.setWebViewClient(new AroundDetailWebViewClient(this));
		webView.setWebChromeClient(new JsAlertChromeClient(this, new WebChromeClient()));
		webView.setDownloadListener(new AroundDetailDownloadListener(this));
		// Posted after shopInfo and the handlers are set, so the updater sees them when it runs.
		handler.post(new DetailUpdater(this));
	}

	public static BaseActivity getActivity(WeShopAroundDetailView view) {
		return view.activity;
	}

	public static Context getContext(WeShopAroundDetailView view) {
		// Returns the activity as the Context; this static overload takes the view and does not
		// replace View.getContext().
		return view.activity;
	}

	public static Handler getHandler(WeShopAroundDetailView view) {
		return view.handler;
	}

	public static ShopInfo getShopInfo(WeShopAroundDetailView view) {
		return view.shopInfo;
	}

	public static TextView getNameView(WeShopAroundDetailView view) {
		return view.nameView;
	}

	public static TextView getHoursView(WeShopAroundDetailView view) {
		return view.hoursView;
	}

	public static TextView getAddressView(WeShopAroundDetailView view) {
		return view.addressView;
	}

	public static TextView getDescView(WeShopAroundDetailView view) {
		return view.descView;
	}

	public static TextView getPhoneView(WeShopAroundDetailView view) {
		return view.phoneView;
	}

	public static TextView getTextView(WeShopAroundDetailView view) {
		return view.textView;
	}

	public static TextView getDiscountView(WeShopAroundDetailView view) {
		return view.discountView;
	}

	public static ImageView getImageView(WeShopAroundDetailView view) {
		return view.imageView;
	}

	public static WebView getWebView(WeShopAroundDetailView view) {
		return view.webView;
	}
}
