/*
 * Wraps one record proto so it can be parceled; getValue hands back that same record.
 */
package unnamed;

import android.os.Parcelable;

/**
 * The answer to a read of one record.
 */
public final class InsertRequest extends ProtoParcelable {
    public static final Parcelable.Creator CREATOR = new ParcelableCreatorFactory(14);
    public final DataPointRecordProto record;

    public InsertRequest(DataPointRecordProto record) {
        // Fails at once with a NullPointerException when record is null.
        record.getClass();
        this.record = record;
    }

    @Override
    public final ProtoValue getValue() {
        return this.record;
    }
}
