package unnamed;

import android.os.Parcelable;

/**
 * A read of one record, as the client sends it.
 */
public final class ReadDataRequest extends ProtoParcelable {
    public static final Parcelable.Creator CREATOR = new ParcelableCreatorFactory(4);
    public final ReadDataRequestProto readSpec;

    public ReadDataRequest(ReadDataRequestProto readSpec) {
        readSpec.getClass();
        this.readSpec = readSpec;
    }

    @Override
    public final ProtoValue getValue() {
        return this.readSpec;
    }
}
