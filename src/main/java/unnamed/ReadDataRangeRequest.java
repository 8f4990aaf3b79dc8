package unnamed;

import android.os.Parcelable;

/**
 * A read of a range of records (type, time range, filters, paging), as the client sends it.
 */
public final class ReadDataRangeRequest extends ProtoParcelable {
    public static final Parcelable.Creator CREATOR = new ParcelableCreatorFactory(5);
    public final ProfileSnapshot range;

    public ReadDataRangeRequest(ProfileSnapshot range) {
        range.getClass();
        this.range = range;
    }

    @Override
    public final ProtoValue getValue() {
        return this.range;
    }
}
