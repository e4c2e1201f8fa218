/*
 * Holds one receiver address, either blank for a new address or filled from the server's JSON.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * One receiver address of the user.
 */
public class ReceiverInfo implements Serializable {
	public int id;
	public int provinceId;
	public int cityId;
	public int districtId;
	/**
	 * String fields start empty, so an address made with the no-argument constructor has no null
	 * text.
	 */
	public String address = "";
	public String receiverName = "";
	public String mobileNumber = "";
	public String postCode = "";
	public String fullAddress = "";
	public boolean isDefault;
	public String areaCode = "";
	public String phoneNumber = "";
	public String phoneExt = "";

	public ReceiverInfo() {
	}

	/**
	 * optInt gives 0 and optString gives "" for missing keys, so a partial object yields zero ids
	 * and empty strings rather than nulls.
	 */
	public ReceiverInfo(JSONObject json) {
		id = json.optInt("ReceiverID");
		provinceId = json.optInt("ProvinceID");
		cityId = json.optInt("CityID");
		districtId = json.optInt("DistrictID");
		address = json.optString("Address");
		receiverName = json.optString("ReceiverName");
		mobileNumber = json.optString("MobileNumber");
		postCode = json.optString("PostCode");
		fullAddress = json.optString("FullAddress");
		isDefault = json.optBoolean("IsDefault");
		areaCode = json.optString("AreaCode");
		phoneNumber = json.optString("PhoneNumber");
		phoneExt = json.optString("PhoneExt");
	}
}
