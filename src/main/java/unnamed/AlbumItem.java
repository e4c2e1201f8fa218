/*
 * Parcelable picture entry that lets its kind, id, path, progress and retry flag travel in an
 * Intent or Bundle; writeToParcel and CREATOR handle the five fields in one shared order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** A chosen picture: kind 1 is a file on the phone, kind 3 the "add" cell that ends the list. */
public class AlbumItem implements Parcelable {
	public int kind;
	public String id;
	public String path;
	public int progress;
	public int showRetry;

	public AlbumItem(int kind, String path) {
		this.kind = kind;
		// The id starts equal to the path; CREATOR passes null here and then sets both from the
		// parcel.
		this.id = path;
		this.path = path;
	}

	public int describeContents() {
		return 0;
	}

	/**
	 * The write order must match createFromParcel exactly, or values land in the wrong fields.
	 */
	public void writeToParcel(Parcel out, int flags) {
		out.writeInt(kind);
		out.writeString(id);
		out.writeString(path);
		out.writeInt(progress);
		out.writeInt(showRetry);
	}

	public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
		public Object createFromParcel(Parcel in) {
			AlbumItem item = new AlbumItem(in.readInt(), null);
			item.id = in.readString();
			item.path = in.readString();
			item.progress = in.readInt();
			item.showRetry = in.readInt();
			return item;
		}

		public Object[] newArray(int size) {
			return new AlbumItem[size];
		}
	};
}
