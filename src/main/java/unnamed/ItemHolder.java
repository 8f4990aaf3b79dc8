/*
 * Holds an ItemProto and hands it to the ProtoParcelable base through getValue; its CREATOR is a
 * ParcelableCreatorFactory built with code 19.
 */
package unnamed;

import android.os.Parcelable;

public final class ItemHolder extends ProtoParcelable {
	public static final Parcelable.Creator CREATOR = new ParcelableCreatorFactory(19);
	public final ItemProto item;

	public ItemHolder(ItemProto value) {
	   super();
	   this.item = value;
	}

	@Override
	public final ProtoValue getValue() {
	   return this.item;
	}
}
