/*
 * Parcelable pair of a string list and a list of ab values. writeToParcel writes the strings first
 * and then the typed list, and the Parcel constructor reads them back in that same order, so the
 * two must stay in step.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class ad implements Parcelable {
	public static final Parcelable.Creator CREATOR = new ParcelableCreatorFactory(0);
	final List a;
	final List b;

	public ad(Parcel parcel) {
	   super();
	   this.a = parcel.createStringArrayList();
	   this.b = parcel.createTypedArrayList(ab.CREATOR);
	}

	@Override
	public final int describeContents() {
	   return 0;
	}

	@Override
	public final void writeToParcel(Parcel parcel, int flags) {
	   parcel.writeStringList(this.a);
	   parcel.writeTypedList(this.b);
	}

	public ad(List names, List entries) {
	   super();
	   this.a = names;
	   this.b = entries;
	}
}
