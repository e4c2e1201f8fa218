/*
 * Builds a region from server JSON or from a Parcel, and writes it back to a Parcel; absent JSON
 * fields give empty strings and id 0.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A region of the city picker: province, city or district.
 */
public class CartGroup implements Parcelable, Serializable {
	public String name = "";
	public int id;
	public String code = "";

	public CartGroup(JSONObject json) {
		name = json.optString("Name");
		id = json.optInt("ID");
		code = json.optString("Code");
	}

	/**
	 * Fields are read in the order writeToParcel writes them (name, id, code); changing one order
	 * without the other scrambles the values.
	 */
	CartGroup(Parcel in) {
		name = in.readString();
		id = in.readInt();
		code = in.readString();
	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel out, int flags) {
		out.writeString(name);
		out.writeInt(id);
		out.writeString(code);
	}

	/**
	 * The platform uses this raw Creator to rebuild single regions and arrays of them from a
	 * Parcel.
	 */
	public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
		public Object createFromParcel(Parcel in) {
			return new CartGroup(in);
		}

		public Object[] newArray(int size) {
			return new CartGroup[size];
		}
	};
}
