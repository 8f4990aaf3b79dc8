package unnamed;

import android.os.Parcelable;

/**
 * The answer to a read of a range: one page of records and the next page token.
 */
public final class ReadResult extends ProtoParcelable {
    public static final Parcelable.Creator CREATOR = new ParcelableCreatorFactory(15);
    public final ReadRequestProto page;

    public ReadResult(ReadRequestProto page) {
        page.getClass();
        this.page = page;
    }

    @Override
    public final ProtoValue getValue() {
        return this.page;
    }
}
