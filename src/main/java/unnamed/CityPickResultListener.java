/*
 * Receives the result of the city picker that CityListLoader opens and copies the picked levels
 * into the address-add view. It handles only request code 60234 together with result code 10000.
 * The preCity list is stored on the view first. Its first three entries, in order, then fill
 * province, city and district: each entry's name goes into the matching text view and its id into
 * the receiver info.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client2407215.view.WeShopReceiverAddressAddView;

public final class CityPickResultListener implements ActivityResultListener
{
	private WeShopReceiverAddressAddView view;

	public CityPickResultListener(WeShopReceiverAddressAddView paramWeShopReceiverAddressAddView)
	{
		this.view = paramWeShopReceiverAddressAddView;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		if ((requestCode == 60234) && (resultCode == 10000))
		{
			WeShopReceiverAddressAddView.setSelectedCities(this.view, data.getParcelableArrayListExtra("preCity"));
			// A null or empty list leaves every field unchanged. A list of two sets province and
			// city and leaves the district as it was; any entries past the third are ignored.
			if ((WeShopReceiverAddressAddView.getSelectedCities(this.view) != null) && (WeShopReceiverAddressAddView.getSelectedCities(this.view).size() > 0))
			{
				WeShopReceiverAddressAddView.getProvinceText(this.view).setText(((CartGroup)WeShopReceiverAddressAddView.getSelectedCities(this.view).get(0)).name);
				WeShopReceiverAddressAddView.getReceiverInfo(this.view).provinceId = ((CartGroup)WeShopReceiverAddressAddView.getSelectedCities(this.view).get(0)).id;
				if (WeShopReceiverAddressAddView.getSelectedCities(this.view).size() > 1)
				{
					WeShopReceiverAddressAddView.getCityText(this.view).setText(((CartGroup)WeShopReceiverAddressAddView.getSelectedCities(this.view).get(1)).name);
					WeShopReceiverAddressAddView.getReceiverInfo(this.view).cityId = ((CartGroup)WeShopReceiverAddressAddView.getSelectedCities(this.view).get(1)).id;
					if (WeShopReceiverAddressAddView.getSelectedCities(this.view).size() > 2)
					{
						WeShopReceiverAddressAddView.getDistrictText(this.view).setText(((CartGroup)WeShopReceiverAddressAddView.getSelectedCities(this.view).get(2)).name);
						WeShopReceiverAddressAddView.getReceiverInfo(this.view).districtId = ((CartGroup)WeShopReceiverAddressAddView.getSelectedCities(this.view).get(2)).id;
					}
				}
			}
		}
	}
}
