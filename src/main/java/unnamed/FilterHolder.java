/*
 * Holds a FilterProto and hands it to the ProtoParcelable base through getValue; its CREATOR is a
 * ParcelableCreatorFactory built with code 17.
 */
package unnamed;

import android.os.Parcelable;

public final class FilterHolder extends ProtoParcelable {
	public static final Parcelable.Creator CREATOR = new ParcelableCreatorFactory(17);
	public final FilterProto filter;

	public FilterHolder(FilterProto value) {
	   super();
	   this.filter = value;
	}

	@Override
	public final ProtoValue getValue() {
	   return this.filter;
	}
}
