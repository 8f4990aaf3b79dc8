/*
 * Holds an AggregateRequestProto and exposes it to the ProtoParcelable base through getValue; its
 * CREATOR is a ParcelableCreatorFactory built with code 16.
 */
package unnamed;

import android.os.Parcelable;

public final class ConfigHolder extends ProtoParcelable {
	public static final Parcelable.Creator CREATOR = new ParcelableCreatorFactory(16);
	public final AggregateRequestProto config;

	public ConfigHolder(AggregateRequestProto value) {
	   super();
	   this.config = value;
	}

	@Override
	public final ProtoValue getValue() {
	   return this.config;
	}
}
