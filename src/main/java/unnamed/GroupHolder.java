/*
 * Holds a GroupProto and hands it to the ProtoParcelable base through getValue; its CREATOR is a
 * ParcelableCreatorFactory built with code 20.
 */
package unnamed;

import android.os.Parcelable;

public final class GroupHolder extends ProtoParcelable {
	public static final Parcelable.Creator CREATOR = new ParcelableCreatorFactory(20);
	public final GroupProto group;

	public GroupHolder(GroupProto value) {
	   super();
	   this.group = value;
	}

	@Override
	public final ProtoValue getValue() {
	   return this.group;
	}
}
