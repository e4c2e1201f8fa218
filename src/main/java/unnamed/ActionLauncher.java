package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import cn.ralrotra.client2407215.BaseActivity;
import cn.ralrotra.client2407215.R;

/**
 * Opens an action: its type decides the screen, which opens in a BaseActivity.
 */
public final class ActionLauncher {
	public static Handler handler = new Handler(Looper.getMainLooper());

	public static void launch(Context context, ActionItem item, InnerItem innerItem) {
		switch (item.type) {
		case 1100:
			new ItemDetailTask(context, item, 0, innerItem, null, null).execute();
			return;
		case 1800: // my coupons
			context.startActivity(hostIntent(context, item, innerItem).setClass(context, cn.ralrotra.client2407215.MyCouponActivity.class));
			return;
		case 1301:
			new FriendDynamicLoadTask(context, item, 0, innerItem, null, null).execute();
			return;
		case 1302:
			new FavListLoadTask(context, item, 0, innerItem, null, null).execute();
			return;
		case 260:
			new ActionLaunchTask(context, item, "", 0, innerItem, null, null).execute();
			return;
		case 1000:
			context.startActivity(hostIntent(context, item, innerItem).putExtra("PhoneLogin", true));
			return;
		case 1001:
			new HomePageLoader(context, item, 0, innerItem, null, null).execute();
			return;
		case 2103:
			new ActionOpenTask(context, item, "", 0, innerItem, null, null).execute(new Object[0]);
			return;
		case 2400:
			new ActionLoadTask(context, item, "", 0, 0, innerItem, null, null).execute(new Object[0]);
			return;
		case 240:
			new ToUserRequestTask(context, item, context instanceof Activity ? 1 : 0, innerItem, null, null).execute();
			return;
		case 2301: // the shop map on Google's map
			context.startActivity(hostIntent(context, item, innerItem).setClass(context, cn.ralrotra.client2407215.view.CListGMapView.class));
			return;
		case 10: // a web page, in the HTML browser
			new WebModeLoadTask(context, item, false).start();
			return;
		case 2501: // advert splash, then a page
			new WebModeLoadTask(context, item, true).start();
			return;
		case 2502: // image viewer
			context.startActivity(new Intent(context, cn.ralrotra.client2407215.ImageViewerActivity.class).putExtra("SourceID", item.sourceId));
			return;
		case 2503: // media player
			context.startActivity(new Intent(context, cn.ralrotra.client2407215.MediaPlayerActivity.class).putExtra("MediaUrl",
					ApiClient.getImageUrl(context, item.actionParam, 0, 0)));
			return;
		case 250: // the cart
			new ShopCartLoadTask(context, item, 0, innerItem, null, null).execute();
			return;
		case 230: // buy now
			new OrderSubmitTask(context, item, 0, innerItem, null, null).execute();
			return;
		case 1501: // the coupons that an order may use
			new CouponListLoadTask(context, item, 0, innerItem, null, null).execute();
			return;
		case 1201: // an order's evaluation, detail and logistics: the opener reloads on 60235
		case 1701:
		case 1702:
			if (context instanceof Activity)
				((Activity) context).startActivityForResult(hostIntent(context, item, innerItem), 60234);
			else
				context.startActivity(hostIntent(context, item, innerItem));
			return;
		case 1703: // a complaint about an order
			((Activity) context).startActivityForResult(new Intent(context, cn.ralrotra.client2407215.WeShopArgueActivity.class)
					.putExtra("ActionParam", item.actionParam), 60234);
			return;
		case 1704: // pay an order (SourceID: its TID, Data: its pay types) on the pay screen
			((Activity) context).startActivityForResult(new Intent(context, cn.ralrotra.client2407215.WeShopPayActivity.class)
					.putExtra("TID", item.sourceId).putExtra("PayTypeList", item.data), 60234);
			return;
		case 3: // the pay list
			context.startActivity(hostIntent(context, item, innerItem).setClass(context, cn.ralrotra.client2407215.PaylistActivity.class));
			return;
		default:
			context.startActivity(hostIntent(context, item, innerItem));
		}
	}

	/** The flag is the "PlusParams" of the user-info action (type 260). */
	public static void launchWithFlag(Activity activity, ActionItem item, String flag, InnerItem innerItem, Object container) {
		Intent intent = hostIntent(activity, item, innerItem);
		intent.putExtra("PlusParams", flag);
		activity.startActivity(intent);
	}

	static Intent hostIntent(Context context, ActionItem item, InnerItem innerItem) {
		Intent intent = new Intent(context, BaseActivity.class);
		intent.putExtra("ActionItem", item);
		intent.putExtra("ZID", item.zid);
		intent.putExtra("ActionID", item.actionId);
		intent.putExtra("SourceID", item.sourceId);
		intent.putExtra("ActionParam", item.actionParam);
		intent.putExtra("InnerItem", innerItem);
		if (!item.keepHistory)
			intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
		return intent;
	}

	/** Offers the text and link to the apps that can send it. */
	public static void share(Activity activity, String text, String url) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
		intent.putExtra(Intent.EXTRA_TEXT, text + " " + url);
		activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.option_share)));
	}

	/** Shows the server's message; it may be called from any thread. */
	public static void showError(final Activity activity, final String message, LoadResult status) {
		handler.post(new Runnable() {
			public void run() {
				if (!activity.isFinishing())
					new AlertDialog.Builder(activity).setIcon(R.drawable.dialog_icon).setTitle(R.string.AppName)
							.setMessage(message).setPositiveButton(R.string.ok, null).show();
			}
		});
	}
}
