/*
 * Shows one level of the region picker as a full-size ListView that CityListAdapter fills from the
 * cities of the intent's CityListResponse. The level and the regions already picked come from
 * intent extras. After the constructor, preCities is never null: an absent extra gives an empty
 * list. The adapter and the result handler receive this view, and the static getters expose its
 * activity, level, picked regions and loading dialog.
 */
package cn.ralrotra.client2407215.view;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.ralrotra.client2407215.BaseActivity;
import cn.ralrotra.client2407215.R;

import unnamed.CityListAdapter;
import unnamed.CityListResponse;
import unnamed.CitySelectResultHandler;
import unnamed.LoadingDialog;

import java.util.ArrayList;

/**
 * One level of the region picker (extras cityListInfo, level and the regions picked above, preCity).
 */
public class WeShopSelectCityView extends LinearLayout {
	private BaseActivity activity;
	private int level;
	private ArrayList preCities;
	private LoadingDialog loadingDialog;

	public WeShopSelectCityView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		Intent intent = activity.getIntent();
		// An absent extra gives level 0.
		level = intent.getIntExtra("level", 0);
		preCities = intent.getParcelableArrayListExtra("preCity");
		if (preCities == null)
			preCities = new ArrayList();
		loadingDialog = LoadingDialog.create(activity);
		// The cityListInfo extra is required; if it is absent, response is null and
		// response.cities throws.
		CityListResponse response = (CityListResponse) intent.getSerializableExtra("cityListInfo");
		ListView list = new ListView(activity);
		list.setAdapter(new CityListAdapter(this, activity, response.cities));
		// -1 is MATCH_PARENT, so the list fills the view in both directions.
		addView(list, new LinearLayout.LayoutParams(-1, -1));
		activity.setTitleText(getResources().getString(R.string.city_select));
		// This replaces the activity's previous result listener, so results of later picker levels
		// come to this handler.
		activity.activityResultListener = new CitySelectResultHandler(this);
	}

	public static BaseActivity getActivity(WeShopSelectCityView v) {
		return v.activity;
	}

	public static int getLevel(WeShopSelectCityView v) {
		return v.level;
	}

	public static ArrayList getPreCities(WeShopSelectCityView v) {
		return v.preCities;
	}

	public static LoadingDialog getLoadingDialog(WeShopSelectCityView v) {
		return v.loadingDialog;
	}
}
